/*
 * Shows the APK entries of the junk list in a RecyclerView, each row with a name, a formatted
 * size, a checkbox and an icon. Each bind stores the holder as mainViewHolder, fills the row, and
 * then sets the checkbox from isSelect. The checkbox listener copies each change into the Room
 * view model by file path. It also adds or removes the bean at the same index of
 * JunkChildBeanClass.apkBeans in JunkViewModel. When a row's name equals an installed app's label,
 * that app's icon is loaded in the background and set on the row's image.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.content.pm.PackageManager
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

class ApkJunkListAdapter( private val activity: Activity,private val viewModel: JunkViewModel,val vm: JunkRoomViewModel): ListAdapter<JunkRoomDataClass,ApkJunkListAdapter.ViewHolder>(DiffUtil()){
    /**
     * Holds the holder passed to the latest onBindViewHolder call. getPackageNameFromAppName reads
     * it during bind, so it must be assigned before bind runs, or the lateinit read throws.
     */
    lateinit var mainViewHolder: ViewHolder
    val TAG = "Apk_Junk_List_Ada"

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>(){
        /**
         * Two rows count as the same item when their ids match. Their contents are then compared
         * with equals to decide whether the row is rebound.
         */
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
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        private val fileTitleTV: TextView = itemView.findViewById(R.id.junkTitleTV)!!
        private val fileSizeTV: TextView = itemView.findViewById(R.id.junkSizeTV)!!
         val fileIV: ImageView = itemView.findViewById(R.id.junkIV)!!
         val itemCB: CheckBox = itemView.findViewById(R.id.itemCB)!!
        fun bind(junkRoomDataClass: JunkRoomDataClass) {
            fileTitleTV.text = junkRoomDataClass.fileName
            // junkListSize is widened to Long and turned into a readable size string for the
            // activity's locale.
            fileSizeTV.text = Formatter.formatFileSize(activity,junkRoomDataClass.junkListSize.toLong())
            getPackageNameFromAppName(junkRoomDataClass.fileName)

            // Load the APK placeholder icon using Glide
            Glide.with(activity)
                .load(R.drawable.apk_img)
                .placeholder(R.drawable.apk_img)
                .into(fileIV)

            // The parameter named holder is the new checked state. The listener is attached before
            // onBindViewHolder sets isChecked, so that assignment also fires it. The isItemInList
            // checks make the call do nothing when the view model already agrees, so only a real
            // change updates Room and the list.
            itemCB.setOnCheckedChangeListener { _, holder ->
               try {
                   if (holder){
                       // adapterPosition is used as an index into apkBeans, so that list must be
                       // in the same order as this adapter's items.
                       if (!viewModel.isItemInList(JunkChildBeanClass.apkBeans[adapterPosition])) {
                           vm.updateIsSelectedWithPath(holder, junkRoomDataClass.filePath)
                           viewModel.setJunkList(JunkChildBeanClass.apkBeans[adapterPosition])
                           Log.d(TAG, "bind: Item Added: ${JunkChildBeanClass.apkBeans[adapterPosition].name}")
                       }
                   } else {
                       if (viewModel.isItemInList(JunkChildBeanClass.apkBeans[adapterPosition])) {
                           vm.updateIsSelectedWithPath(holder, junkRoomDataClass.filePath)
                           viewModel.removeJunkItem(JunkChildBeanClass.apkBeans[adapterPosition])
                           Log.d(TAG, "bind: Item Removed: ${JunkChildBeanClass.apkBeans[adapterPosition].name}")
                       }
                   }
               } catch (_: Exception) { }
            }
        }

    }
    /**
     * Runs on the calling thread and scans every installed package, comparing appName with each
     * package's label. Packages without applicationInfo are skipped, and nothing happens if no
     * label matches.
     */
    private fun getPackageNameFromAppName(appName: String) {
        val packageManager: PackageManager = activity.packageManager

        val applications = packageManager.getInstalledPackages(0)
        for (applicationInfo in applications) {
            if (appName == packageManager.getApplicationLabel(applicationInfo.applicationInfo ?: continue).toString()) {
                val packageName = applicationInfo.packageName
                Log.d(TAG, "getPackageNameFromAppName: Package Name: $packageName")
                // The icon is read off the main thread, then set on the main thread into the
                // holder being bound now, if it still shows the same position.
                val holder = mainViewHolder
                val position = holder.adapterPosition
                CoroutineScope(Dispatchers.IO).launch {
                    val appIcon = CommonUtils.getAppIconByPackageName(activity,packageName)
                    withContext(Dispatchers.Main) {
                        if (holder.adapterPosition == position) {
                            holder.fileIV.setImageDrawable(appIcon)
                        }
                    }
                }
                // Only the first matching package is used
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.junk_item_layout,parent,false)
        return ViewHolder(view)
    }

    /**
     * mainViewHolder is set first because bind's icon lookup reads it. isChecked is set after bind
     * so that the freshly attached listener sees the stored selection.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder
        val currentAppName = getItem(position)
        holder.bind(currentAppName)
        holder.itemCB.isChecked = currentAppName.isSelect
    }

}
