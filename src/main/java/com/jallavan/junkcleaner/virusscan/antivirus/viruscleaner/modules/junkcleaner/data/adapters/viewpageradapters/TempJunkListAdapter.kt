/*
 * Shows junk files from Room-backed JunkRoomDataClass items as RecyclerView rows with name,
 * thumbnail, readable size and a selection checkbox. Checking or unchecking a row writes the
 * selected flag back to Room by file path. It also adds or removes the JunkChildBeanClass.tmpBeans
 * entry at the same adapter position in the JunkViewModel list, so tmpBeans must follow the same
 * order as the submitted list.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TempJunkListAdapter(
    private val activity: Activity,
    private val roomViewModelCleaner: JunkRoomViewModel,
    val viewModel: JunkViewModel,
    private val lifecycleOwner: LifecycleOwner,

    ) :
    ListAdapter<JunkRoomDataClass, TempJunkListAdapter.MyViewHolder>(TempJunkListAdapter.DiffUtil()) {

    /**
     * Rebuilt on every bind before loadImageInBackground reads it, so it is always initialised
     * when used.
     */
    private lateinit var requestOptions: RequestOptions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.junk_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * bind attaches the listener before isChecked is restored, so a recycled row whose stored
     * state differs also runs the listener; the isItemInList guards stop it adding or removing
     * twice.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: JunkRoomDataClass = getItem(position)
        holder.bind(item)
        holder.itemCB.isChecked = item.isSelect
    }

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout missing any of these ids fail at holder creation rather than on
         * first use.
         */
        private val junkTitleTv = itemView.findViewById<TextView>(R.id.junkTitleTV)!!
        private val junkSizeTv = itemView.findViewById<TextView>(R.id.junkSizeTV)!!
        private val junkIV = itemView.findViewById<ImageView>(R.id.junkIV)!!
        val itemCB: AppCompatCheckBox = itemView.findViewById(R.id.itemCB)!!
        val isNewFileCV: CardView = itemView.findViewById(R.id.isNewFileCV)!!


        fun bind(item: JunkRoomDataClass) {
            junkTitleTv.text = item.fileName
            // The 100x100 override makes Glide decode small thumbnails instead of full-size
            // images.
            requestOptions = RequestOptions()
                .placeholder(R.drawable.icon_image)
                .override(100, 100)
            loadImageInBackground(activity, item.filePath, requestOptions, junkIV)
            // The byte count becomes a unit-labelled string, for example 1500 shows as about 1.5
            // kB on current Android.
            junkSizeTv.text = Formatter.formatFileSize(
                activity,
                item.junkListSize.toLong()
            )
            // A new listener replaces the previous one on each bind, so a recycled holder never
            // keeps the last item's path.
            itemCB.setOnCheckedChangeListener { buttonView, isChecked ->
                try {
                    if (isChecked) {

                        // The bean is looked up by adapter position, which only matches this item
                        // while tmpBeans and the adapter list share indexes.
                        val bean = JunkChildBeanClass.tmpBeans[this.adapterPosition]
                        // The Room update and list add run only when the bean is not already
                        // listed, which avoids duplicate entries.
                        if (!viewModel.isItemInList(bean)) {

                            roomViewModelCleaner.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClass.tmpBeans[this.adapterPosition])
                        }
                    } else {

                        val bean = JunkChildBeanClass.tmpBeans[this.adapterPosition]
                        if (viewModel.isItemInList(bean)) {
                            roomViewModelCleaner.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClass.tmpBeans[this.adapterPosition])
                        }
                    }
                } catch (exception: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Glide loads asynchronously into the ImageView; the coroutine only posts the request on the
     * main dispatcher.
     */
    fun loadImageInBackground(
        activity: Activity,
        filePath: String,
        requestOptions: RequestOptions,
        imageView: ImageView,
    ) {
        try {

            CoroutineScope(Dispatchers.Main).launch {
                Glide.with(activity)
                    .load(filePath)
                    .apply(requestOptions)
                    .into(imageView)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * ListAdapter uses these checks to work out minimal row updates when a new list is submitted.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
        override fun areItemsTheSame(
            oldItem: JunkRoomDataClass,
            newItem: JunkRoomDataClass,
        ): Boolean {
            // A matching id keeps the row in place, so it is rebound rather than removed and
            // reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: JunkRoomDataClass,
            newItem: JunkRoomDataClass,
        ): Boolean {
            // Unequal contents under the same id trigger a rebind, which refreshes the checkbox
            // from isSelect.
            return oldItem == newItem
        }
    }
}
