/*
 * Supplies the pages of a two-page ViewPager2 for apps management: position 1 gives a
 * SystemAppsFragment, and position 0 a PlayStoreAppsFragment.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.PlayStoreAppsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.SystemAppsFragment

class AppsManagementFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Fixed at two, so createFragment only receives positions 0 and 1.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> SystemAppsFragment()
            else -> PlayStoreAppsFragment()
        }
    }
}
