/*
 * Shows a list of document junk entries in a RecyclerView, each with its name, formatted size, an
 * icon picked by file extension and a selection checkbox. Items arrive through ListAdapter
 * submission and are diffed by the nested callback. Ticking or unticking a row writes the
 * selection to the Room-backed view model by file path and adds or removes the matching entry of
 * JunkChildBeanClass.docBeans in the JunkViewModel's junk list. That entry is found by adapter
 * position, so the submitted list and docBeans must stay in the same order.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel

/**
 * The activity serves as the inflater context, the Glide scope and the size formatter's context.
 */
class DocsJunkListAdapter(
    private val activity: Activity,
    private val viewModel: JunkViewModel,
    private val vm: JunkRoomViewModel

) : ListAdapter<JunkRoomDataClass, DocsJunkListAdapter.ViewHolder>(DiffUtil()) {

    lateinit var mainViewHolder: ViewHolder
    val TAG = "Docs_Junk_List_Ada"

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV = view.findViewById<TextView>(R.id.junkTitleTV)!!
        private val fileSizeTV = view.findViewById<TextView>(R.id.junkSizeTV)!!
        private val fileIV = view.findViewById<ImageView>(R.id.junkIV)!!
        val itemCB = view.findViewById<CheckBox>(R.id.itemCB)!!

        /**
         * A recycled holder gets a new listener each time, replacing the one installed for its
         * previous item.
         */
        fun bind(item: JunkRoomDataClass) {
            fileTitleTV.text = item.fileName
            // Formatter.formatFileSize turns the byte count into a short human-readable string
            // with a unit.
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())

            // The extension test is case-sensitive and reads the title just set, so "report.pdf"
            // gets the PDF icon but "REPORT.PDF" falls through to the generic file icon.
            if (fileTitleTV.text.toString().endsWith(".apk")) {
                Glide.with(activity)
                    .load(R.drawable.apk_img)
                    .placeholder(R.drawable.apk_img)
                    .into(fileIV)
            } else {
                if (fileTitleTV.text.toString().endsWith(".txt")) {
                    Glide.with(activity)
                        .load(R.drawable.text_img)
                        .placeholder(R.drawable.text_img)
                        .into(fileIV)
                } else {
                    if (fileTitleTV.text.toString().endsWith(".pdf")) {
                        Glide.with(activity)
                            .load(R.drawable.pdf_img)
                            .placeholder(R.drawable.pdf_img)
                            .into(fileIV)
                    } else {
                        Glide.with(activity)
                            .load(R.drawable.icon_files)
                            .placeholder(R.drawable.icon_files)
                            .into(fileIV)
                    }
                }
            }

            // Keep the stored selection and the junk list in step with the checkbox
            itemCB.setOnCheckedChangeListener { returnedView, isCheck ->

                try {
                    // Both branches check membership first, so repeated events for the same state
                    // neither add a duplicate nor remove an absent entry.
                    if (isCheck) {
                        if (!viewModel.isItemInList(
                                JunkChildBeanClass.docBeans[adapterPosition]
                            )
                        ) {
                            // Each branch updates the stored flag before changing the in-memory
                            // list.
                            vm.updateIsSelectedWithPath(
                                isSelected = isCheck,
                                path = item.filePath
                            )
                            viewModel.setJunkList(
                                JunkChildBeanClass.docBeans[adapterPosition]
                            )
                        }
                    } else {
                        // Any exception in either branch, such as a position with no docBeans
                        // entry, is caught and discarded without further handling.
                        if (viewModel.isItemInList(JunkChildBeanClass.docBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(
                                isSelected = isCheck,
                                path = item.filePath
                            )
                            viewModel.removeJunkItem(
                                JunkChildBeanClass.docBeans[adapterPosition]
                            )
                        }
                    }
                } catch (e: Exception) {

                }


            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.junk_item_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder is bound first, so its listener is already installed when the checkbox is set
     * below.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // If this changes the checkbox state, the new listener fires and syncs the lists with the
        // stored isSelect value.
        holder.itemCB.isChecked = item.isSelect
    }

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
        override fun areItemsTheSame(
            oldItem: JunkRoomDataClass,
            newItem: JunkRoomDataClass
        ): Boolean {
            // Rows are matched by id, so an entry whose other fields change is updated in place
            // rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: JunkRoomDataClass,
            newItem: JunkRoomDataClass
        ): Boolean {
            // Contents are compared with equals, so any field change, including isSelect, triggers
            // a rebind.
            return oldItem == newItem
        }

    }
}
