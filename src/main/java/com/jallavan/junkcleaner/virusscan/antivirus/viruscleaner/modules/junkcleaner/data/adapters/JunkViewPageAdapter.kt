/*
 * Gives ViewPager2 one page per entry of the caller's fragment list and returns the same fragment
 * instance for each index.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class JunkViewPageAdapter(list: ArrayList<Fragment>,fm:FragmentManager,lifecycle: Lifecycle) :
    FragmentStateAdapter(fm,lifecycle) {
    private val fragmentList: ArrayList<Fragment> = list

    override fun getItemCount(): Int =fragmentList.size
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
