/*
 * Shows download-cache junk entries, stored as JunkRoomDataClass rows, in a RecyclerView with a
 * name, a formatted size, a generic icon and a checkbox per row. onCreateViewHolder inflates a
 * row, and onBindViewHolder binds the item and then sets the checkbox from isSelect. Ticking or
 * unticking the box writes the flag back through vm by file path, and adds or removes the matching
 * bean from downloadCacheBeans in viewModel. New lists are compared first by id and then by
 * equality, so only rows that changed are bound again.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.content.Context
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activity is the context for inflating rows, formatting sizes, running Glide and reading the
 * package manager; viewModel and vm are the two stores each checkbox change updates.
 */
class DownloadCacheJunkListAdapter(private val activity: Activity, private val viewModel: JunkViewModel,private val vm: JunkRoomViewModel) :
        ListAdapter<JunkRoomDataClass, DownloadCacheJunkListAdapter.ViewHolder>(DiffUtil()) {
        val TAG ="Cache_Junk_List_Ada"
        /**
         * Holds the holder bound most recently and is overwritten on every bind; as a lateinit
         * field it throws if read before the first onBindViewHolder.
         */
        lateinit var mainViewHolder: DownloadCacheJunkListAdapter.ViewHolder
        /**
         * The item passed to the latest onBindViewHolder, and null until the first bind.
         */
        var currentItem: JunkRoomDataClass? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.junk_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: DownloadCacheJunkListAdapter.ViewHolder, position: Int) {
            mainViewHolder = holder
            val item = getItem(position)
            currentItem = item
            holder.bind(item)
            // Runs after bind, so the listener just attached sees this change; if the state flips,
            // the listener fires for the new item, and its isItemInList checks stop a bean from
            // being added or removed twice.
            holder.itemCB.isChecked = currentItem!!.isSelect
        }

        /**
         * Walks the installed packages and stops at the first whose label equals appName exactly.
         * It loads that package's icon on the IO dispatcher and then sets it on mainViewHolder on
         * the main thread; if no label matches, nothing happens.
         */
        private fun getPackageNameFromAppName(appName: String){

            val packageManager = activity.packageManager
            val installedPackages = packageManager.getInstalledPackages(0)
            for (packageInfo in installedPackages) {
                // A package without application info has no label to compare, so it is skipped.
                val applicationInfo = packageInfo.applicationInfo ?: continue
                val label = packageManager.getApplicationLabel(applicationInfo).toString()
                if (appName == label) {
                    val packageName = packageInfo.packageName
                    Log.d(TAG, "getPackageNameFromAppName: Package Name: $packageName")
                    CoroutineScope(Dispatchers.IO).launch {
                        val appIcon = CommonUtils.getAppIconByPackageName(activity,packageName)
                        withContext(Dispatchers.Main) {
                            // Show the icon on the last bound holder's image view
                            mainViewHolder.fileIV.setImageDrawable(appIcon)
                        }
                    }
                    // Returns at the first match, so apps with the same label get the icon of
                    // whichever package is listed first.
                    return
                }
            }

        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)!!
            private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)!!
            /**
             * Not private, so the icon lookup above can draw into it.
             */
            val fileIV: ImageView = view.findViewById(R.id.junkIV)!!
            val itemCB : CheckBox = view.findViewById(R.id.itemCB)!!
            fun bind(item: JunkRoomDataClass) {
                fileTitleTV.text = item.fileName
                // The size is turned into a Long byte count and shown with a unit; for example,
                // 2500000 is shown as about 2.5 MB.
                fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())
                // Every row gets the same generic files icon, which also serves as its
                // placeholder.
                Glide.with(activity as Context).load(R.drawable.icon_files).placeholder(R.drawable.icon_files).into(fileIV)
                    // Set again on every bind, so a recycled holder never keeps the previous
                    // item's listener; the listener uses item for its path but finds the bean by
                    // adapterPosition.
                    itemCB.setOnCheckedChangeListener { view, isChecked ->
                        try {
                            if (isChecked){
                                // Assumes downloadCacheBeans lines up index for index with this
                                // adapter's list; the database flag and the view model list change
                                // only when the bean is missing, so a repeated check adds no
                                // duplicate.
                                if(!viewModel.isItemInList(JunkChildBeanClass.downloadCacheBeans[adapterPosition])){
                                    vm.updateIsSelectedWithPath(isChecked, item.filePath)
                                    viewModel.setJunkList(JunkChildBeanClass.downloadCacheBeans[adapterPosition])
                                }
                            }else{
                                // Mirrors the check branch: only a bean already in the list is
                                // unmarked and removed.
                                if(viewModel.isItemInList(JunkChildBeanClass.downloadCacheBeans[adapterPosition])){
                                    vm.updateIsSelectedWithPath(isChecked, item.filePath)
                                    viewModel.removeJunkItem(JunkChildBeanClass.downloadCacheBeans[adapterPosition])
                                }
                            }
                        }catch (_:Exception){

                        }


                    }
            }
        }


        /**
         * Two rows count as the same entry when their ids match, and they need no rebind when they
         * are equal under equals.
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
