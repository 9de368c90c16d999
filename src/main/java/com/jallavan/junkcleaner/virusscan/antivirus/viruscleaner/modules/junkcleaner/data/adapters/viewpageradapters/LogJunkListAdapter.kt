/*
 * Lists log-file junk entries with a name, a formatted size, a generic icon and a checkbox per
 * row. It is built the same way as the download-cache list, but a toggle finds its bean in
 * logBeans. onBindViewHolder binds the row and then sets the checkbox from isSelect. A change to
 * the box updates the Room flag through vm by file path and the selection list in viewModel. New
 * lists are compared by id and then by equality.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.text.format.Formatter
import android.util.Log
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

class LogJunkListAdapter(private val activity: Activity, private val viewModel: JunkViewModel,private val vm: JunkRoomViewModel) :
        ListAdapter<JunkRoomDataClass, LogJunkListAdapter.ViewHolder>(DiffUtil()) {
        val TAG ="Log_Junk_List_Ada"
        lateinit var mainViewHolder: LogJunkListAdapter.ViewHolder

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.junk_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: LogJunkListAdapter.ViewHolder, position: Int) {
            mainViewHolder = holder
            val item = getItem(position)
            holder.bind(item)
            // This comes after bind, so the new listener reacts when the restored state differs
            // from the recycled view's state; the membership checks make that reaction harmless
            // when nothing really changed.
            holder.itemCB.isChecked = item.isSelect


        }


        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)!!
            private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)!!
            private val fileIV: ImageView = view.findViewById(R.id.junkIV)!!
            val itemCB : CheckBox = view.findViewById(R.id.itemCB)!!
            fun bind(item: JunkRoomDataClass) {
                // Writes a debug line with the name and path each time a row is bound, including
                // on every scroll that rebinds.
                Log.d(TAG, "bind: FileName: ${item.fileName} FilePath: ${item.filePath}")
                fileTitleTV.text = item.fileName
                // The stored size becomes a Long byte count shown with units; for example, 1500 is
                // shown as about 1.5 kB.
                fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())
                Glide.with(activity).load(R.drawable.icon_files).placeholder(R.drawable.icon_files).into(fileIV)
                // Attached again on every bind, which drops the listener left by the row's
                // previous item.
                itemCB.setOnCheckedChangeListener { view, isChecked ->
                    try {
                        if (isChecked){
                            // The bean is read from logBeans at this holder's adapter position, so
                            // that list must follow this adapter's order; the flag and list are
                            // updated only if the bean is not yet selected.
                            if(!viewModel.isItemInList(JunkChildBeanClass.logBeans[adapterPosition])){
                                vm.updateIsSelectedWithPath(isChecked, item.filePath)
                                viewModel.setJunkList(JunkChildBeanClass.logBeans[adapterPosition])
                            }
                        }else{
                            // Unchecking writes false and removes the bean, but only if the bean
                            // is currently in the selection.
                            if(viewModel.isItemInList(JunkChildBeanClass.logBeans[adapterPosition])){
                                vm.updateIsSelectedWithPath(isChecked, item.filePath)
                                viewModel.removeJunkItem(JunkChildBeanClass.logBeans[adapterPosition])
                            }
                        }
                    }catch (_:Exception){

                    }


                }
            }

        }


        /**
         * The id decides whether two rows are the same entry, and equals decides whether the row
         * must be bound again.
         */
        class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
            override fun areItemsTheSame(
                oldItem: JunkRoomDataClass,
                newItem: JunkRoomDataClass
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: JunkRoomDataClass,
                newItem: JunkRoomDataClass
            ): Boolean {
                return oldItem == newItem
            }

        }

    }
