/*
 * Binds TrashFileCleaner items of the caller's list to trash rows, reading the name, size and date
 * from each item's File at bind time. Checkbox changes are written into the shared items and
 * reported through OnTrashFileClickListener.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeepMediaTrashItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.DeepCleanUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.TrashFileCleaner

/**
 * Rows of the trash list: thumbnail, name, size and file date; the checkbox writes the item's
 * isSelected and then reports it.
 */
class DeepCleanTrashAdapter(
    private val activity: Activity,
    private val mainList: ArrayList<TrashFileCleaner>,
    private var listener: OnTrashFileClickListener
) :
    RecyclerView.Adapter<DeepCleanTrashAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DeepMediaTrashItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cleaner = mainList[position]
        holder.binding.apply {
            // Glide loads the file itself; icon_files shows while loading and whenever the file
            // cannot be decoded as an image, such as a document.
            Glide.with(activity)
                .load(cleaner.file)
                .apply(RequestOptions().placeholder(R.drawable.icon_files).error(R.drawable.icon_files))
                .into(videoItemIV)
            actvName.text = cleaner.file.name
            // length() is read from disk on every bind; File.length gives 0 for a missing file,
            // which shows as 0 B.
            actvSize.text =
                "${activity.resources.getString(R.string.size)}: ${
                    Formatter.formatFileSize(activity, cleaner.file.length())
                }"
            // An exception from getDate is caught so the checkbox still gets bound.
            try {
                actvDate.text = DeepCleanUtils.getDate(cleaner.file)
            } catch (_: Exception) {

            }
            // The listener is detached while isChecked is set from the model, so rebinding a
            // recycled row reports nothing and leaves the earlier item's isSelected alone.
            cbSelected.setOnCheckedChangeListener(null)
            cbSelected.isChecked = cleaner.isSelected
            cbSelected.setOnCheckedChangeListener { _, isChecked ->
                cleaner.isSelected = isChecked
                listener.onTrashFileClick(cleaner, cleaner.isSelected)
            }
            // Tapping the row flips the checkbox, which writes and reports through the listener
            // above.
            root.setOnClickListener { cbSelected.isChecked = cbSelected.isChecked.not() }
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(val binding: DeepMediaTrashItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnTrashFileClickListener {
        fun onTrashFileClick(trashFileCleaner: TrashFileCleaner, isSelected: Boolean)
    }
}
