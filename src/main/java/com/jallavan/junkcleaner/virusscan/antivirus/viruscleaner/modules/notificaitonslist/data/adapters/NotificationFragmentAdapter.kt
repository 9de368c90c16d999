package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.fragments.AppsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.fragments.NotificationsFragment

class NotificationFragmentAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2 // Two tabs: one for notifications and one for apps
    }

    /**
     * Position 1 is the apps tab. Any other position, including 0, shows notifications. A new
     * instance is returned because FragmentStateAdapter manages and restores the fragments itself.
     */
    override fun createFragment(position: Int): Fragment {
        // Return a new instance of the corresponding fragment for each tab position
        return if (position == 1) {
            AppsFragment()
        } else {
            NotificationsFragment()
        }
    }
}
