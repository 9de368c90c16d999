/*
 * Shows stored ad-junk rows with a name, a readable size, a checkbox and an icon. DiffUtil matches
 * rows by id and compares their contents with equals. Binding fills the text, loads a placeholder
 * icon and looks for an installed app whose label equals the row's name to use its icon. Ticking
 * or clearing the checkbox writes the flag to the Room view model by file path. It also adds or
 * removes the JunkChildBeanClass.adBeans entry at the same position in the JunkViewModel list.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdJunkListAdapter(
    private val activity: Activity,
    private val viewModel: JunkViewModel,
    val vm: JunkRoomViewModel
) : ListAdapter<JunkRoomDataClass, AdJunkListAdapter.ViewHolder>(DiffUtil()) {
    val TAG = "Ad_Junk_List_Ada"
    lateinit var mainViewHolder: ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.junk_item_layout,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Must be set before bind, because bind calls getPackageNameFromAppName, which copies this
        // field as the icon's target row.
        mainViewHolder = holder
        getItem(position).let { item ->
            holder.bind(item)
            // Runs after bind has installed the checkbox listener, so restoring the saved state
            // can fire it. The isItemInList checks then stop an entry being added twice or removed
            // when absent.
            holder.itemCB.isChecked = item.isSelect
        }
    }


    /**
     * Compares each installed app's label with appName and stops at the first match. If no label
     * matches, nothing changes. The icon is fetched on the IO dispatcher and then set on the main
     * thread on the holder that was being bound when the lookup started.
     */
    private fun getPackageNameFromAppName(appName: String) {
        val packageManager=activity.packageManager
        // The label scan runs on the caller's thread for every bind; only the icon fetch moves to
        // the IO dispatcher.
        val installedPackages = packageManager.getInstalledPackages(0)
        for (packageInfo in installedPackages) {
            // Packages without applicationInfo have no label to compare, so they are skipped.
            val applicationInfo = packageInfo.applicationInfo ?: continue
            val appLabel = packageManager.getApplicationLabel(applicationInfo).toString()
            if (appName == appLabel) {
                val packageName = packageInfo.packageName
                // Copied to a local so that a later bind reassigning mainViewHolder does not
                // redirect this pending icon.
                val targetHolder = mainViewHolder
                CoroutineScope(Dispatchers.IO).launch {
                  val appIcon = CommonUtils.getAppIconByPackageName(activity, packageName)
                    withContext(Dispatchers.Main) {
                        targetHolder.fileIV.setImageDrawable(appIcon)
                    }
                }
                return
            }
        }

    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)!!
        private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)!!
        val fileIV: ImageView = view.findViewById(R.id.junkIV)!!
        val itemCB: CheckBox = view.findViewById(R.id.itemCB)!!

        fun bind(item: JunkRoomDataClass) {
            fileTitleTV.text = item.fileName
            // junkListSize is treated as a byte count and turned into a size string with units.
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())

            getPackageNameFromAppName(item.fileName)
            Glide.with(activity)
                .load(R.drawable.icon_files)
                .placeholder(R.drawable.icon_files)
                .into(fileIV)

            // The listener is replaced on each bind, so a recycled holder reacts only for its
            // newest item, whose filePath goes to the Room view model.
            itemCB.setOnCheckedChangeListener { _, isChecked ->
                try {
                    if (isChecked) {
                        // The adBeans entry is picked by adapterPosition, so the Room row and the
                        // in-memory entry stay paired only while both lists share one order.
                        if (!viewModel.isItemInList(JunkChildBeanClass.adBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClass.adBeans[adapterPosition])
                        }
                    } else {
                        if (viewModel.isItemInList(JunkChildBeanClass.adBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClass.adBeans[adapterPosition])
                        }
                    }
                } catch (e: Exception) {
                    // the adapter position may not match an entry in adBeans
                }
            }

        }
    }


    /**
     * Rows with the same id count as the same item, and equals decides whether a kept row needs
     * rebinding.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
        override fun areItemsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass) =
            oldItem == newItem


    }


}
