/*
 * Shows a two-tab screen in which the tab strip and the ViewPager2 pager stay in step, with one
 * page per tab. The host Activity saved in onAttach is used for inflation, colors, analytics and
 * the ad call, so it must be set before onCreateView runs. onViewCreated logs an event, creates a
 * view model scoped to this fragment and exposes it through the companion. It then reports the
 * screen type, builds the tabs, watches the uninstall flag and requests a native ad.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDetectAppsMainBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters.AppsManagementFragmentAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.models.DetectAppModels
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

class DetectAppsMainFragment : Fragment() {
    private lateinit var binding: FragmentDetectAppsMainBinding
    private lateinit var adapter: AppsManagementFragmentAdapter
    private var TAG = "_detect_Apps_Main"
    /**
     * Assigned only in onAttach, and only when the context is an Activity; otherwise any later use
     * throws because the lateinit is still unassigned.
     */
    private lateinit var activity: Activity


    companion object {
        /**
         * Replaced on each onViewCreated with that fragment's view model. Reading it before the
         * first assignment throws UninitializedPropertyAccessException.
         */
        lateinit var uninstallCallBackModel: DetectAppModels

    }


    private fun darkTheme() {
        // The night-mode check has no effect; the same tab colors are used in both modes.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        }
        var tabLayoutColors = R.color.black
        var tabIndicatorColor = R.color.white

        // The first color is for unselected tabs and the second for the selected one, so the
        // selected label is white and the rest are black.
        binding.mainTL.setTabTextColors(
            ContextCompat.getColor(activity, tabLayoutColors),
            ContextCompat.getColor(activity, tabIndicatorColor)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // activity is usable here because onAttach runs before onCreateView.
        binding = FragmentDetectAppsMainBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        CommonUtils.setFireBaseEvents(activity, "Detect_Apps_Started")

        uninstallCallBackModel = ViewModelProvider(this)[DetectAppModels::class.java]
        MyApp.mainViewModel.updateFragmentType("IS_MANAGE_APP_ACTIVE")

        setUpViews()

        // Show the "before deleting" layout while an uninstall is in progress
        uninstallCallBackModel.unInstallBack.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
            // distinctUntilChanged drops repeated equal values, so visibility changes only when
            // the flag flips.
            if (it) {
                binding.beforeDeletingLL.visibility = View.VISIBLE
            } else {
                binding.beforeDeletingLL.visibility = View.GONE
            }
        })
        loadAd()
    }


    private fun setUpViews() {
        darkTheme()
        // Tab 0 is third-party apps and tab 1 is system apps; tab positions go straight to the
        // pager, so the adapter's page order must match.
        binding.mainTL.addTab(binding.mainTL.newTab().setText(getString(R.string.msg_third_party_app)))
        binding.mainTL.addTab(binding.mainTL.newTab().setText(getString(R.string.lbl_system_apps)))

        adapter = AppsManagementFragmentAdapter(this@DetectAppsMainFragment)
        binding.mainVP.adapter = adapter
        binding.mainTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.mainVP.setCurrentItem(
                    tab.position
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // Mirrors swipes back to the tab strip. Selecting a tab calls setCurrentItem with the page
        // the pager has just selected, and reselecting a tab reaches only the empty
        // onTabReselected, so the two listeners do not keep calling each other.
        binding.mainVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.mainTL.selectTab(binding.mainTL.getTabAt(position))
            }
        })

    }

    private fun loadAd() {
        // When no ad is available, the ad and shimmer containers stay as inflated.
        if (AdConstantsClass.isAdAvailable(activity)) {
            AdManagerNativeAd.showLoadedAdvanceNativeAd(
                activity,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_without_media,
                false
            )
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }


}
