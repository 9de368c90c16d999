/*
 * Shows battery-info rows in a RecyclerView. Each row view is inflated from row_battery_info and
 * wrapped in its data-binding class once. On bind, the row receives its model and its icon
 * drawable. updateData replaces the whole list and redraws every row.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.RowBatteryInfoBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model.BatteryInfoRowModel

class BatteryInfoAdapter(var list: List<BatteryInfoRowModel>) :
    RecyclerView.Adapter<BatteryInfoAdapter.RowBatteryInfoVH>() {
    private var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowBatteryInfoVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.row_battery_info, parent, false)
        return RowBatteryInfoVH(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Passes the model at this position to the binding's variable and sets the icon separately
     * from the model's drawable id; position must be below list.size.
     */
    override fun onBindViewHolder(holder: RowBatteryInfoVH, position: Int) {
        val singleItem = list[position]
        holder.binding.batteryInfoRowModel = singleItem
        holder.binding.iconIV.setImageResource(singleItem.icon)
    }

    /**
     * Keeps the given list reference instead of copying it, then notifyDataSetChanged rebinds all
     * rows because no per-item difference is computed.
     */
    fun updateData(newData: List<BatteryInfoRowModel>) {
        list = newData
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: BatteryInfoRowModel) {
        }
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Binds to itemView once at creation, so onBindViewHolder reuses the binding instead of
     * looking up views on every bind.
     */
    inner class RowBatteryInfoVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding: RowBatteryInfoBinding

        init {
            binding = RowBatteryInfoBinding.bind(itemView)
        }
    }
}
