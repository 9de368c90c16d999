/*
 * Shows residual junk records as a RecyclerView list, each row with name, formatted size, icon and
 * a checkbox. Binding fills the text, then looks for an installed app whose label equals the file
 * name; on a match, that app's icon is loaded on the IO dispatcher and set on the main thread.
 * Ticking a box stores the selection in Room by file path and mirrors it into JunkViewModel's junk
 * list. The mirrored entry is the bean at the same adapter position in
 * JunkChildBeanClass.residualBeans, so that list must line up with the submitted list.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters

import android.app.Activity
import android.content.pm.PackageInfo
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

class ResidualJunkListAdapter(private val activity: Activity, private val viewModel: JunkViewModel, private val vm: JunkRoomViewModel) :
    ListAdapter<JunkRoomDataClass, ResidualJunkListAdapter.ViewHolder>(DiffUtil()) {
    /**
     * Holder most recently bound; getPackageNameFromAppName reads it to know which row's icon to
     * replace.
     */
    lateinit var mainViewHolder: ViewHolder
    val TAG: String = "Residual_Junk_List_Ada"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.junk_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // Must be set before bind, since the lateinit field is read during the icon lookup.
      mainViewHolder=holder
        val getJunkItem=getItem(position)
        holder.bind(getJunkItem)
        // Runs after bind has attached the new listener, so a state change here fires it; the
        // isItemInList checks keep the junk list free of duplicates and missing removals.
        holder.itemCB.isChecked=getJunkItem.isSelect

    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)!!
        private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)!!
        val fileIV: ImageView = view.findViewById(R.id.junkIV)!!
        val itemCB: CheckBox = view.findViewById(R.id.itemCB)!!

        fun bind(item: JunkRoomDataClass) {
            fileTitleTV.text = item.fileName
            // junkListSize is widened to Long and rendered as a human-readable size for the
            // current locale.
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())

            getPackageNameFromAppName(item.fileName)
            Glide.with(activity).load(R.drawable.icon_files).placeholder(R.drawable.icon_files).into(fileIV)

            // Setting a new listener replaces the one a recycled holder kept from its previous
            // item.
            itemCB.setOnCheckedChangeListener { buttonView, isChecked ->
                try {
                    if (isChecked){
                        // adapterPosition can be NO_POSITION (-1) during layout changes; the
                        // resulting index error is caught below and the toggle then updates
                        // nothing.
                        if (!viewModel.isItemInList(JunkChildBeanClass.residualBeans.get(adapterPosition))){
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClass.residualBeans.get(adapterPosition))
                        }
                    }else{
                        if (viewModel.isItemInList(JunkChildBeanClass.residualBeans.get(adapterPosition))){
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClass.residualBeans.get(adapterPosition))
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Compares appName with the label of every installed package, stopping at the first match.
     */
    private fun getPackageNameFromAppName(appName: String) {
        val pm: PackageManager = activity.packageManager
        val packs: List<PackageInfo> = pm.getInstalledPackages(0)

        for (pi in packs) {
            // Packages with no applicationInfo have no label to compare and are skipped.
            val applicationInfo = pi.applicationInfo ?: continue
            val name = pm.getApplicationLabel(applicationInfo).toString()

            if (appName == name) {
                val packageName = pi.packageName
                // Fetch app icon
                Log.d(TAG, "getPackageNameFromAppName: Package Name: " + packageName)
                val holder = mainViewHolder
                // Position captured now, so the later check can tell whether the holder was
                // rebound to another row meanwhile.
                val position = holder.adapterPosition
                CoroutineScope(Dispatchers.IO).launch {
                    val icon = CommonUtils.getAppIconByPackageName(activity, packageName)
                    withContext(Dispatchers.Main) {
                        // Update UI on the main thread
                        if (holder.adapterPosition == position) {
                            holder.fileIV.setImageDrawable(icon)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Rows are matched by id, and a matched row is redrawn only when data-class equality finds a
     * changed field.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<JunkRoomDataClass>() {
        override fun areItemsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JunkRoomDataClass, newItem: JunkRoomDataClass): Boolean {
            return oldItem == newItem
        }
    }
}
