/*
 * Binds JunkDataModel rows through data binding and shows the line view on the row matching the
 * view model's selectedPosition. Each bind adds an observer on selectedPosition tied to
 * lifecycleOwner, so the highlight follows later changes to that value. A tap forwards the bound
 * position to clickItemInterface.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.JunkScanItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.interfaces.JunkItemInterface
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel

class JunkSelectionAdapter(
    private val activity: Activity,
    private val mainList: ArrayList<JunkDataModel>,
    private val vm: JunkViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val clickItemInterface: JunkItemInterface,
    ) : RecyclerView.Adapter<JunkSelectionAdapter.ViewHolder>() {
    val TAG = "Recycler_View_Adapter"
    var mPosition = 0
    /**
     * Holds whichever holder was bound most recently, because each onBindViewHolder call
     * overwrites it.
     */
    lateinit var mainViewHolder: ViewHolder
    /**
     * Replaced with the newest inflated binding on every onCreateViewHolder call.
     */
    lateinit var binding: JunkScanItemLayoutBinding




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JunkSelectionAdapter.ViewHolder {
        val inflater = LayoutInflater.from(activity)
         binding = JunkScanItemLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mainList[position], vm, lifecycleOwner)
        mainViewHolder=holder


        // The position is captured when the row binds, so if rows shift without a rebind the
        // callback still reports the old index.
        holder.itemView.setOnClickListener() { clickItemInterface.getItemPosition(position) }

    }


    inner class ViewHolder(val binding: JunkScanItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: JunkDataModel, vm: JunkViewModel, lifecycleOwner: LifecycleOwner) {
            binding.setItem(item)

            vm.selectedPosition.observe(lifecycleOwner, Observer { selectedPosition ->
                if (selectedPosition != null && selectedPosition == adapterPosition) {
                    binding.itemLineView.visibility=View.VISIBLE

                } else {
                    binding.itemLineView.visibility=View.INVISIBLE

                }
            })
            binding.executePendingBindings()
        }
    }


    override fun getItemCount(): Int {
        return mainList.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so a holder created for one
     * position is never recycled into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }




}
