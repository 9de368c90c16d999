/*
 * Adapter for groups of duplicate images, where each row shows a numbered title, a whole-group
 * check box and a nested three-column grid backed by its own DuplicateImageAdapter. Groups are
 * copied in through the secondary constructor, and setOnClickListener must be called before any
 * row is created because each ViewHolder reads imageListener when it is built. Group check-box
 * toggles go to the listener together with that row's nested adapter. While binding,
 * DuplicateUtils.fromClick is lowered, and the check box is set from
 * DuplicateUtils.selectedGroups.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DuplicateImagesGroupItemBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.adapters.DuplicateImageAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils

/**
 * The empty primary constructor leaves context, showDelete and acbDeleteImages unset, so only the
 * secondary constructor gives a usable adapter.
 */
class DuplicateGroupAdapter() : RecyclerView.Adapter<DuplicateGroupAdapter.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var acbDeleteImages: AppCompatButton
    private lateinit var showDelete:(Boolean) -> Unit
    /**
     * Overwritten by every onCreateViewHolder; each holder keeps its own binding, so this field
     * only holds the latest one.
     */
    private lateinit var binding: DuplicateImagesGroupItemBinding
    private var listener: OnClickListener? = null
    private lateinit var imageListener: DuplicateImageAdapter.OnClickListener
    private val groups = ArrayList<DuplicateGroupCleaner>()

    constructor(context:Context,groups: ArrayList<DuplicateGroupCleaner>,acbDeleteImages: AppCompatButton,showDelete:(Boolean) -> Unit) : this() {

        this.context = context
        // Copies the elements into the adapter's own list, so later adds or removes on the
        // caller's list are not seen here.
        this.groups.clear()
        this.groups.addAll(groups)
        this.showDelete = showDelete
        this.acbDeleteImages = acbDeleteImages

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateGroupAdapter.ViewHolder {

        binding = DuplicateImagesGroupItemBinding.inflate(
            LayoutInflater.from(
                context
            ),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DuplicateGroupAdapter.ViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    inner class ViewHolder(private val binding: DuplicateImagesGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, created once and reused on every rebind; it is given this
         * outer adapter and the shared delete button.
         */
        private val adapter = DuplicateImageAdapter(context,showDelete,this@DuplicateGroupAdapter,acbDeleteImages)

        init {
            // imageListener is lateinit, so building a holder before setOnClickListener has run
            // throws.
            adapter.setOnClickListener(imageListener)
            binding.cbSelected.setOnCheckedChangeListener { _, isChecked ->
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION && position < groups.size) {
                    val group = groups[position]
                    listener?.onGroupChecked(position, group, isChecked,adapter)
                }
            }
        }

        fun getAdapter(): DuplicateImageAdapter {
            return adapter
        }

        fun bind(group: DuplicateGroupCleaner) {
            binding.apply {
                // fromClick stays false while this row is set up from code, including the
                // cbSelected change below, and returns to true afterwards, so readers of
                // DuplicateUtils.fromClick can tell these changes from taps.
                DuplicateUtils.fromClick = false
                // indexOf gives a 1-based number, so the third group shows the label followed by
                // 3; groups that compare equal all show the first match's number.
                actvGroupName.text = context.getString(R.string.lbl_group) + " " + (groups.indexOf(group) + 1)
                rvDuplicateImages.setHasFixedSize(true)
                rvDuplicateImages.itemAnimator = null

                rvDuplicateImages.layoutManager = GridLayoutManager(context, 3)
                rvDuplicateImages.adapter = adapter

                // The first image of each group always stays unselected
                group.duplicateImageCleaners[0].isChecked = false
                adapter.submitList(group.duplicateImageCleaners)
                // Taken from the shared selection set instead of the holder, so a recycled row
                // does not keep the previous group's check state.
                cbSelected.isChecked = DuplicateUtils.selectedGroups.contains(group)
                DuplicateUtils.fromClick = true
            }

        }
    }

    interface OnClickListener {
        fun onGroupChecked(position: Int, group: DuplicateGroupCleaner, isChecked: Boolean,duplicateImageAdapterCleaner: DuplicateImageAdapter)
    }

    /**
     * Both listeners are stored; call this before the adapter's rows are created.
     */
    fun setOnClickListener(listener: OnClickListener,imageListener: DuplicateImageAdapter.OnClickListener) {
        this.listener = listener
        this.imageListener = imageListener
    }
}
