/*
 * Shows the images of one duplicate group in a RecyclerView list and lets the user tick them for
 * deletion. Ticks are kept in the shared selectedImages list from DuplicateUtils, not only on the
 * item, so bind and the checkbox handler check that list to set each checkbox. Each selection
 * change rewrites the delete button's label with the count and the total size from
 * getSelectedImagesSize. The first selection also makes the group adapter redraw once. Taps on an
 * image row go to the OnClickListener, which must be set with setOnClickListener before any tap.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.adapters

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DuplicateImageItemBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.DuplicateGroupAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateImageCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils.firstTimeSelection
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils.getSelectedImagesSize
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils.selectedImages

/**
 * showDelete is called with true on each selection made through selectImage, while groupAdapter
 * and acbDeleteImages are updated directly from this adapter.
 */
class DuplicateImageAdapter(private var context: Context,private val showDelete:(Boolean) -> Unit,
    private val groupAdapter: DuplicateGroupAdapter, private val acbDeleteImages: AppCompatButton
) : ListAdapter<DuplicateImageCleaner, DuplicateImageAdapter.DuplicateImageViewHolder>(diffUtilCallback) {

    /**
     * Because this is lateinit, reading it before setOnClickListener has run throws, so the click
     * handlers need it set first.
     */
    private lateinit var listener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateImageViewHolder {
        val binding = DuplicateImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DuplicateImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DuplicateImageViewHolder, position: Int) {
        val duplicateImageRealm = getItem(position)
        if (position != -1) holder.bind(duplicateImageRealm)
    }

    /**
     * Flips the item's isChecked and mirrors it to the checkbox, then adds or removes the item in
     * selectedImages without creating duplicates. For example, with two images selected the button
     * reads the delete label, then 2, then their formatted total size in parentheses. The
     * firstTimeSelection flag is cleared on the first call, so the group adapter redraws only
     * once.
     */
    private fun selectImage(holder: DuplicateImageViewHolder, image: DuplicateImageCleaner) {
        val isSelected = !image.isChecked

        holder.binding.cbSelected.isChecked = isSelected
        image.isChecked = isSelected
        showDelete.invoke(true)
        if (isSelected) {
            if (!selectedImages.contains(image)) selectedImages.add(image)
        } else {
            if (selectedImages.contains(image)) selectedImages.remove(image)
        }
        acbDeleteImages.text = "${context.getString(R.string.lbl_delete)} ${selectedImages.size} (${getSelectedImagesSize(context)})"

        if (firstTimeSelection) {
            firstTimeSelection = false
            groupAdapter.notifyDataSetChanged()
        }
    }

    inner class DuplicateImageViewHolder(val binding: DuplicateImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Holders are never recycled, so each one keeps its own listeners and bound state for
            // its row.
            setIsRecyclable(false)
            // An item already in selectedImages is removed here directly, without selectImage, so
            // showDelete and the first-selection refresh run only when an item is added. The
            // checkbox is then reset from list membership.
            binding.cbSelected.setOnClickListener {
                val position = layoutPosition
                val duplicate = getItem(position)
                if (position == RecyclerView.NO_POSITION || listener == null) return@setOnClickListener
                duplicate?.let {
                    if (selectedImages.contains(duplicate)) {
                        selectedImages.remove(duplicate)
                        duplicate.isChecked = false
                    } else {
                        selectImage(this, duplicate)
                    }
                    binding.cbSelected.isChecked = selectedImages.contains(duplicate)
                    acbDeleteImages.text = "${context.getString(R.string.lbl_delete)} ${selectedImages.size} (${getSelectedImagesSize(context)})"
                }

            }
            // Tapping the row passes the item's name, or an empty string when the name is null,
            // together with the item to the listener.
            binding.root.setOnClickListener {
                val position = layoutPosition
                val duplicate = getItem(position)
                if (position == RecyclerView.NO_POSITION || listener == null) return@setOnClickListener
                duplicate?.let {
                    listener.onImageClick(it.name ?: "",it)
                }

            }
        }

        /**
         * Loads the image from its path with a fallback drawable and a cross-fade, and takes the
         * checkbox state from selectedImages rather than from isChecked.
         */
        fun bind(duplicateImageRealm: DuplicateImageCleaner) = with(binding) {
            Glide.with(context)
                .load(duplicateImageRealm.path)
                .error(R.drawable.images_files)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDuplicateImage)
            val isSelected = selectedImages.contains(duplicateImageRealm)
            binding.cbSelected.isChecked = isSelected
            fileNameTV.text = duplicateImageRealm.name
            fileSizeTV.text = Formatter.formatFileSize(context, duplicateImageRealm.size)
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onImageClick(name: String,image: DuplicateImageCleaner)
    }

    companion object {
        /**
         * Rows match by id, and contents match only when every listed field, including isChecked,
         * is equal, so a change in any of them rebinds the row.
         */
        private val diffUtilCallback = object : DiffUtil.ItemCallback<DuplicateImageCleaner>() {
            override fun areItemsTheSame(
                oldImage: DuplicateImageCleaner,
                newImage: DuplicateImageCleaner
            ): Boolean =
                oldImage.id == newImage.id

            override fun areContentsTheSame(
                oldImage: DuplicateImageCleaner,
                newImage: DuplicateImageCleaner
            ): Boolean =
                (oldImage.id == newImage.id && oldImage.path == newImage.path && oldImage.name == newImage.name
                        && oldImage.mimetype == newImage.mimetype
                        && oldImage.size == newImage.size
                        && oldImage.dateModified == newImage.dateModified
                        && oldImage.dateTaken == newImage.dateTaken
                        && oldImage.finger == newImage.finger && oldImage.isValid == newImage.isValid
                        && oldImage.isSimilar == newImage.isSimilar && oldImage.isChecked == newImage.isChecked)
        }
    }
}
