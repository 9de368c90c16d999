/*
 * Binds ImageCleaner items of the caller's list to grid cells with a Glide thumbnail, file name
 * and size. Checkbox changes are written into the shared items and reported to the listener, so
 * the owner of mainList sees the selection.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeepMediaImagesItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.ImageCleaner

/**
 * Grid cells of the image list; the checkbox writes the item's isSelected and then reports it.
 */
class DeepCleanImageAdapter(
    private val activity: Activity,
    private val mainList: ArrayList<ImageCleaner>,
    private var listener: OnClickListener
) :
    RecyclerView.Adapter<DeepCleanImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DeepMediaImagesItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cleaner = mainList[position]
        holder.binding.apply {
            Glide.with(activity)
                .load("file://${cleaner.path}")
                .apply(RequestOptions().placeholder(R.drawable.images_files))
                .into(acivFolder)
            actvName.text = cleaner.path.substringAfterLast("/")
            // A size string that does not parse as a Long shows as 0 B.
            actvSize.text = Formatter.formatFileSize(activity, cleaner.size.toLongOrNull() ?: 0L)
            // Clearing the listener first keeps the programmatic isChecked from firing for the
            // item this recycled cell showed before.
            cbSelected.setOnCheckedChangeListener(null)
            cbSelected.isChecked = cleaner.isSelected
            cbSelected.setOnCheckedChangeListener { _, isChecked ->
                cleaner.isSelected = isChecked
                listener.onClick(cleaner, cleaner.isSelected)
            }
            // A tap on the cell toggles the checkbox and so goes through the same listener.
            root.setOnClickListener { cbSelected.isChecked = cbSelected.isChecked.not() }
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(val binding: DeepMediaImagesItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onClick(imageCleaner: ImageCleaner, isSelected: Boolean)
    }
}
