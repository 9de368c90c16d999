/*
 * Shows the audio entries of the junk list in a RecyclerView, each row with a name, a formatted
 * size, a fixed audio icon and a checkbox. Each bind records the holder and the item, fills the
 * row, and then sets the checkbox from isSelect. The checkbox listener keeps two things in step:
 * the Room selection, updated by file path, and the JunkViewModel list, which holds the bean at
 * the same index of JunkChildBeanClass.audioBeans.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import android.widget.ImageView
import android.widget.TextView

class AudioJunkListAdapter(val activity: Activity,private val viewModel: JunkViewModel,val vm:JunkRoomViewModel): ListAdapter<JunkRoomDataClass,AudioJunkListAdapter.ViewHolder>(DiffUtils()){
     /**
      * Holds the item last passed to onBindViewHolder. It is overwritten on every bind, so it does
      * not stay tied to any one row.
      */
     var currentItem: JunkRoomDataClass? = null
    lateinit var mainViewHolder: ViewHolder
    val TAG = "Audio_Junk_List_Adapter"

    /**
     * Rows are matched by id, and their contents are compared with equals to decide whether to
     * rebind.
     */
    class DiffUtils : DiffUtil.ItemCallback<JunkRoomDataClass>(){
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
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val fileTitleTv: TextView =  itemView.findViewById(R.id.junkTitleTV)!!
        private val fileSizeTV: TextView =  itemView.findViewById(R.id.junkSizeTV)!!
          val itemCB: AppCompatCheckBox =  itemView.findViewById(R.id.itemCB)!!
         val fileIV: ImageView =  itemView.findViewById(R.id.junkIV)!!

        fun bind(junkRoomDataClass: JunkRoomDataClass) {
            fileTitleTv.text = junkRoomDataClass.fileName
            fileSizeTV.text = Formatter.formatFileSize(activity,junkRoomDataClass.junkListSize.toLong())
            Glide.with(activity)
                .load(R.drawable.icon_audio)
                .placeholder(R.drawable.icon_audio)
                .into(fileIV)
            // The holder parameter is the new checked state. Because onBindViewHolder sets
            // isChecked after this listener is attached, binding fires it too. The isItemInList
            // guards turn that call into a no-op when the view model already matches.
            itemCB.setOnCheckedChangeListener { _, holder ->
                try {
                    if (holder){
                        // adapterPosition indexes audioBeans, so that list must share this
                        // adapter's order.
                        if (!viewModel.isItemInList(JunkChildBeanClass.audioBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(holder, junkRoomDataClass.filePath)
                            viewModel.setJunkList(JunkChildBeanClass.audioBeans[adapterPosition])
                        }
                    } else {
                        if (viewModel.isItemInList(JunkChildBeanClass.audioBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(holder, junkRoomDataClass.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClass.audioBeans[adapterPosition])
                        }
                    }
                } catch (_: Exception) { }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.junk_item_layout,parent,false)
        return ViewHolder(view)
    }

    /**
     * isChecked is applied after bind so the new listener runs and syncs the stored isSelect state
     * into the view model.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder
        currentItem = getItem(position)
        holder.bind(currentItem!!)
        holder.itemCB.isChecked = currentItem!!.isSelect
    }
}
