/*
 * Binds AudiosCleaner items of the caller's list to audio rows with a fixed icon. The list is held
 * by reference, so items changed through the checkbox are seen by whoever owns mainList, and each
 * change is also pushed to the listener.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeepMediaAudioItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.AudiosCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.DeepCleanUtils
import java.io.File

/**
 * Rows of the audio list: name, size and file date; the checkbox writes the item's isSelected and
 * then reports it.
 */
class DeepCleanAudioAdapter(
    private val activity: Activity,
    private val mainList: ArrayList<AudiosCleaner>,
    private var listener: OnClickListener
) :
    RecyclerView.Adapter<DeepCleanAudioAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DeepMediaAudioItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cleaner = mainList[position]
        holder.binding.apply {
            videoItemIV.setImageResource(R.drawable.icon_audio)
            // The name is the part after the last '/', or the whole path when there is none.
            actvName.text = cleaner.path.substringAfterLast("/")
            // size is a string; any value that does not parse as a Long shows as 0 B.
            actvSize.text =
                "${activity.resources.getString(R.string.size)}: ${
                    Formatter.formatFileSize(activity, cleaner.size.toLongOrNull() ?: 0L)
                }"
            // Any exception from getDate is caught so the rest of the row still binds.
            try {
                actvDate.text = DeepCleanUtils.getDate(File(cleaner.path))
            } catch (_: Exception) {

            }
            // The old listener is removed before isChecked is set, so binding a recycled row
            // neither reports nor overwrites the item that row showed before.
            cbSelected.setOnCheckedChangeListener(null)
            cbSelected.isChecked = cleaner.isSelected
            cbSelected.setOnCheckedChangeListener { _, isChecked ->
                cleaner.isSelected = isChecked
                listener.onClick(cleaner, cleaner.isSelected)
            }
            // A tap anywhere on the row flips the checkbox, which goes through the listener above.
            root.setOnClickListener { cbSelected.isChecked = cbSelected.isChecked.not() }
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(val binding: DeepMediaAudioItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onClick(audiosCleaner: AudiosCleaner, isSelected: Boolean)
    }
}
