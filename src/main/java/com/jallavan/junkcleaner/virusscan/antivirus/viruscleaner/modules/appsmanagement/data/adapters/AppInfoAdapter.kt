/*
 * Fills each row_uninstall_apps row from an AppInfo in convert, which the adapter calls for each
 * row it binds. Every field is set on each call, so recycled rows show no stale state, including
 * the check box taken from isChecked.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.AppInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row_uninstall_apps row per app: icon, name, size, install date and the check box that
 * mirrors isChecked.
 */
class AppInfoAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.row_uninstall_apps) {
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setImageDrawable(R.id.iv_image, item.icon)
        holder.setText(R.id.tv_name, item.label)
        holder.setText(R.id.tv_size, item.size)
        // firstInstallTime is read as ms since the epoch and shown as day, short month and
        // four-digit year in the device locale. A new formatter is built on each bind.
        holder.setText(
            R.id.tv_date,
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(item.firstInstallTime))
        )
        holder.getView<CheckBox>(R.id.check_box).isChecked = item.isChecked
    }
}
