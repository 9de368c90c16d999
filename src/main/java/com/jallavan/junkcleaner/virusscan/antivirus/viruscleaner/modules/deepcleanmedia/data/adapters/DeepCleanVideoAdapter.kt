/*
 * Binds video files to list rows that show a thumbnail, the file name, a formatted size and the
 * creation date, each with a selection checkbox. Checking a box writes isSelected back into the
 * VideoCleaner held in mainList and reports the item and its new state through OnClickListener.
 * Tapping a row flips the box, so it takes the same path.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeepMediaVideoItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.DeepCleanUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.VideoCleaner
import java.io.File

class DeepCleanVideoAdapter(
    private val activity: Activity,
    private val mainList: MutableList<VideoCleaner>,
    private var listener: OnClickListener
) :
    RecyclerView.Adapter<DeepCleanVideoAdapter.ViewHolder>() {
        /**
         * Reassigned on every onCreateViewHolder call; each ViewHolder keeps its own binding, so
         * the bind code reads holder.binding rather than this field.
         */
        private lateinit var binding: DeepMediaVideoItemLayoutBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            DeepMediaVideoItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position==-1) return
        val cleaner = mainList[position]
        holder.binding.apply {
            Glide.with(activity)
                .load("file://${cleaner.thumbnail}")
                .apply(RequestOptions().placeholder(R.drawable.video_files))
                .into(videoItemIV)
            // The file name is the last "/" segment: "/sdcard/a/clip.mp4" gives "clip.mp4".
            val videoName = cleaner.path.split("/")
            actvName.text = videoName[videoName.size - 1]
            // Size text that does not parse as a whole number falls back to 0, which Formatter
            // shows as zero bytes.
            actvSize.text =
                "${activity.resources.getString(R.string.size)}: ${
                    Formatter.formatFileSize(
                        activity, cleaner.size.toLongOrNull() ?: 0L
                    )
                }"
            // getDate throws when the file attributes can't be read; the date view is then left
            // unchanged.
            try {
                val date = DeepCleanUtils.getDate(File(cleaner.path))
                actvDate.text = date
            } catch (_: Exception){

            }
            // The listener is attached before isChecked is set, so the assignment below fires it
            // for this row's own item whenever the reused checkbox held a different state.
            cbSelected.setOnCheckedChangeListener { _, isChecked ->
                cleaner.isSelected = isChecked
                listener.onClick(cleaner, cleaner.isSelected)
            }
            cbSelected.isChecked = cleaner.isSelected
            root.setOnClickListener { cbSelected.isChecked = cbSelected.isChecked.not() }
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every position its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(val binding: DeepMediaVideoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onClick(videoCleaner: VideoCleaner, isSelected: Boolean)
    }
}
