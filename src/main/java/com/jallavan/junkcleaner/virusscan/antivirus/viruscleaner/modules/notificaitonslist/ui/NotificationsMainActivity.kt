/*
 * Shows two tabs, for notifications and apps, over a ViewPager2 filled by
 * NotificationFragmentAdapter. Each control keeps the other in step. onResume shows or hides the
 * tab strip and header depending on whether the notification listener is enabled.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityNotificaitonsMainBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.NotificationFragmentAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.utils.NotificationConstants
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

class NotificationsMainActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificaitonsMainBinding
    private lateinit var adapter: NotificationFragmentAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any of the calls below touch its
        // views.
        binding = ActivityNotificaitonsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.lockScreenToLandScape(this@NotificationsMainActivity)
        CommonUtils.setFireBaseEvents(
            this@NotificationsMainActivity,
            "Notification_Main_Act_Started"
        )

        CommonUtils.addToolBarSection(this@NotificationsMainActivity, binding.mainTB)

        // Tabs are added in the same order as the pager's pages, because a tab's position is used
        // directly as the page index and the other way round.
        binding.mainTL.addTab(
            binding.mainTL.newTab()
                .setText(getString(R.string.lbl_notifications))
        )
        binding.mainTL.addTab(
            binding.mainTL.newTab()
                .setText(getString(R.string.lbl_apps))
        )

        adapter = NotificationFragmentAdapter(this)
        binding.mainVP.adapter = adapter

        // Selecting a tab moves the pager to the same index.
        binding.mainTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.mainVP.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Listen for page changes in the ViewPager
        binding.mainVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping selects the matching tab. Selecting a tab that is already selected only
            // fires onTabReselected, which is empty, so this callback and the tab listener don't
            // keep calling each other.
            override fun onPageSelected(position: Int) {
                // Update the TabLayout's selected tab based on the selected page
                binding.mainTL.selectTab(binding.mainTL.getTabAt(position))
            }
        })


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Home finishes the activity, but the item is still passed to super, and super's
            // result is returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not once in onCreate, so the tabs and header reappear
        // if the listener was enabled while the activity was in the background.
        if (!NotificationConstants.isNotificationListenerEnabled(this)) {
            binding.mainTL.visibility = View.GONE
            binding.headerLL.visibility = View.GONE
        } else {
            binding.mainTL.visibility = View.VISIBLE
            binding.headerLL.visibility = View.VISIBLE
        }

    }


}
