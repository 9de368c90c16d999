/*
 * Shows one row per app package with the app's label, its icon and a switch for its blocked state,
 * fed by lists submitted through ListAdapter. Each bind reads the label and icon from the
 * activity's PackageManager and loads the icon with Glide. Flipping the switch writes the new
 * state into the row's model object, then passes the package name and state to
 * NotificationViewModel.updatePackage. When a new list is diffed, rows are matched by package name
 * and compared with ==.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.AppsPackagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel

class AppsNotificationAdapter(
    private val activity: Activity,
    private val notificationVM: NotificationViewModel,
) : ListAdapter<AppsPackagesModel, AppsNotificationAdapter.ViewHolder>(DiffUtil()) {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! assertions make holder creation throw if the inflated layout lacks any of these
         * three views.
         */
        val icon = itemView.findViewById<ImageView>(R.id.appIconIV)!!
        private val packageNameTV = itemView.findViewById<TextView>(R.id.packageNameTV)!!
        private val packageNameCB = itemView.findViewById<SwitchCompat>(R.id.packageNameCB)!!

        fun bind(md: AppsPackagesModel) {
            // The listener of the row this holder showed before must not see the state set here
            packageNameCB.setOnCheckedChangeListener(null)
            packageNameCB.isChecked = md.isBlocked
            packageNameCB.setOnCheckedChangeListener { _, b ->
                md.isBlocked = b
                notificationVM.updatePackage(md.packageName, b)
            }
            // For a package that is not installed getAppName returns null, which leaves the text
            // view empty.
            packageNameTV.text = getAppName(md.packageName,activity.packageManager)
            Glide.with(activity).load(
                getAppIconFromPackageName(
                    md.packageName,
                    activity.packageManager
                )
            ).into(icon)
        }
    }

    /**
     * Returns null instead of throwing when the package is not installed, and that null is what
     * bind hands to Glide.
     */
    private fun getAppIconFromPackageName(packageName: String, packageManager: PackageManager): Drawable? {
        return try {
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Same lookup as the icon helper but yields the user-visible label; a missing package falls
     * through the empty catch to null.
     */
    private fun getAppName(packageName: String, packageManager: PackageManager): String? {
        try {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, 0)
            return packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.item_all_apps_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int) = position

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<AppsPackagesModel>() {
        override fun areItemsTheSame(oldItem: AppsPackagesModel, newItem: AppsPackagesModel): Boolean {
            // Identity is the package name alone, so a changed blocked flag counts as the same
            // item with different contents, and the row is rebound rather than removed and
            // reinserted.
            return oldItem.packageName == newItem.packageName
        }

        override fun areContentsTheSame(oldItem: AppsPackagesModel, newItem: AppsPackagesModel): Boolean {
            return oldItem == newItem
        }
    }
}
