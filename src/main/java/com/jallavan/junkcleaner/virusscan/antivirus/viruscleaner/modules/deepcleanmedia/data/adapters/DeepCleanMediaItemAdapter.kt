/*
 * Shows the deep-clean categories from the caller's list with their icon, background, name and
 * detail, and sends every tap to the DeepCleanMediaCallBack with the row's position.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeepCleanMediaItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.interfaces.DeepCleanMediaCallBack
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.DeepCleanItemModel

/**
 * Rows of the deep-clean main list; a tap on a row or its arrow reports the row position.
 */
class DeepCleanMediaItemAdapter(
    private val activity: Activity,
    private val mainList: ArrayList<DeepCleanItemModel>,
    private val callBack: DeepCleanMediaCallBack
) :
    RecyclerView.Adapter<DeepCleanMediaItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DeepCleanMediaItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mainList[position]
        holder.binding.apply {
            deepMediaIV.setBackgroundResource(item.imgBG)
            deepMediaIV.setImageResource(item.imgSrc)
            deepMediaNameTV.text = item.itemName
            deepMediaDetailTV.text = item.itemDetails
            // holder.adapterPosition is read when the tap happens rather than when the row is
            // bound, so it gives the row's place at click time even if the list shifted without a
            // rebind.
            root.setOnClickListener { callBack.itemCLick(holder.adapterPosition) }
            // The arrow button gets its own listener because a clickable button takes its own taps
            // instead of passing them to the root; both listeners report the same position.
            deepMediaNextBtn.setOnClickListener { callBack.itemCLick(holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(val binding: DeepCleanMediaItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
