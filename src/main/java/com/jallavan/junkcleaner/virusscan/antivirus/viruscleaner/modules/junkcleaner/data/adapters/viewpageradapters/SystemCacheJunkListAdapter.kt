/*
 * Displays system cache junk entries in a RecyclerView, each row showing a name, a formatted size,
 * an icon and a selection checkbox. onBindViewHolder stores the holder in mainViewHolder before
 * calling bind, because bind's icon lookup reads that field to find the row to update. Ticking or
 * unticking a row writes the selection to the Room view model by file path. It also mirrors the
 * selection in the junk view model, using the systemBeans entry at the row's adapter position.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemCacheJunkListAdapter(private val activity: Activity, private val viewModel: JunkViewModel, private val vm: JunkRoomViewModel) :
    ListAdapter<JunkRoomDataClass, SystemCacheJunkListAdapter.ViewHolder>(DiffUtil()) {

    /**
     * Rows are matched by id, and a matched row is redrawn only when equals reports a change.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
        override fun areItemsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)!!
        private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)!!
        val fileIV: ImageView = view.findViewById(R.id.junkIV)!!
        val itemCB: CheckBox = view.findViewById(R.id.itemCB)!!
        /**
         * The generic file icon is set first; if an installed app's label equals fileName,
         * getPackageNameFromAppName later swaps in that app's icon.
         */
        fun bind(item: JunkRoomDataClass) {
            fileTitleTV.text = item.fileName
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())
            getPackageNameFromAppName(item.fileName)

            Glide.with(activity)
                .load(R.drawable.icon_files)
                .placeholder(R.drawable.icon_files)
                .into(fileIV)

            // The listener is installed before onBindViewHolder assigns isChecked, so that
            // assignment runs it whenever the state changes, and the isItemInList checks keep an
            // entry from being added or removed twice. systemBeans is read at the current adapter
            // position, so row 3 uses systemBeans[3], which expects systemBeans to be in the same
            // order as this list.
            itemCB.setOnCheckedChangeListener { _, isChecked ->
                try {
                    if (isChecked) {
                        if (!viewModel.isItemInList(JunkChildBeanClass.systemBeans[this@ViewHolder.adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked,item.filePath)
                            viewModel.setJunkList(JunkChildBeanClass.systemBeans[this@ViewHolder.adapterPosition])
                        }
                    } else {
                        if (viewModel.isItemInList(JunkChildBeanClass.systemBeans[this@ViewHolder.adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked,item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClass.systemBeans[this@ViewHolder.adapterPosition])
                        }
                    }
                } catch (_:Exception){}
            }
        }
    }

    lateinit var mainViewHolder: ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.junk_item_layout, parent, false)
        return ViewHolder(view)
    }

    val TAG = "System_Cache_List_Ada"
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must be assigned before bind, since getPackageNameFromAppName reads the field to
        // pick the holder to update.
        mainViewHolder = holder
        val item = getItem(position)
        holder.bind(item)
        holder.itemCB.isChecked = item.isSelect
    }

    // Finds the installed app whose label matches appName and loads its icon off the main thread.
    private fun getPackageNameFromAppName(appName: String) {
        val packageManager = activity.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            val packageName = packageInfo.packageName
            // Packages without application info are skipped.
            val packageLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo ?: continue).toString()
            if (appName == packageLabel) {
                Log.d(TAG, "getPackageNameFromAppName: Package Name: $packageName")
                // The holder is captured now so that the coroutine updates the holder being bound,
                // not whichever one mainViewHolder points to later.
                val holder = mainViewHolder
                CoroutineScope(Dispatchers.IO).launch {
                    val appIcon = CommonUtils.getAppIconByPackageName(activity, packageName)
                    withContext(Dispatchers.Main) {
                        val pos = holder.adapterPosition
                        // By the time the icon loads, the holder may have been recycled for
                        // another row, so the icon is set only if the holder still shows an item
                        // with this name.
                        if (pos != RecyclerView.NO_POSITION && getItem(pos).fileName == appName) {
                            holder.fileIV.setImageDrawable(appIcon)
                        }
                    }
                }
                // Only the first package with a matching label is used.
                break
            }
        }
    }

}
