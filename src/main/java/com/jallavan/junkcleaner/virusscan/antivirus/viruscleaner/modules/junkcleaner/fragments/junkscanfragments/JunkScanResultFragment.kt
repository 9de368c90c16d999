/*
 * Shows the results of a junk scan as a horizontal strip of six category tabs, each with a
 * formatted size, above a ViewPager2 holding the six matching category fragments. Tapping a tab
 * sets the pager page, and each page selection stores the index in SharedPref and the activity
 * view model, then scrolls the strip to that tab. A LiveData observer on the selected junk rows
 * adds up their sizes into the clean button's label and click action. onAttach must store the
 * activity first, because the setup in onViewCreated reads it. The companion flag is true while
 * the result screen is in use.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentJunkScanResultBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.JunkSelectionAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.JunkViewPageAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.interfaces.JunkItemInterface
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkSizeUtil
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkCleanerUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.ApkJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.AudioJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.DocsJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.DownloadJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.ResidualJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments.TempJunkFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class JunkScanResultFragment : Fragment() {
    /**
     * Assigned in onAttach only when the context is an Activity; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Tab entries in display order: temp, download, audio, residual, APK, docs. This order must
     * match the pager list in setUpTutorialViewPager so that tab i and page i show the same
     * category.
     */
    private val mainList = ArrayList<JunkDataModel>()
    private lateinit var itemAdapter: JunkSelectionAdapter
    lateinit var junkViewModel: JunkRoomViewModel
    private lateinit var adapter: JunkViewPageAdapter
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy { FragmentJunkScanResultBinding.inflate(layoutInflater) }
    private val fragmentList: MutableList<Fragment> = ArrayList()
    lateinit var layoutManager: LinearLayoutManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad call and the analytics event both use the activity captured in onAttach.
        loadAd()
        CommonUtils.setFireBaseEvents(activity, "Junk_Scan_Result_Frag_Started")
        addChildFragments()
        isJunkScanResultFragment = true
        // Scoped to this fragment. It must be assigned before updateCleanCacheSize runs, because
        // that method reads it straight away.
        junkViewModel = ViewModelProvider(this)[JunkRoomViewModel::class.java]
        MyApp.mainViewModel.updateFragmentType("IS_JUNK_CLEANER_ACTIVE")
        // Sets the static flags of all six category fragments to true each time this view is
        // created.
        TempJunkFragment.Temp_Junk_Fragment = true
        ApkJunkFragment.APK_Junk_Fragment = true
        AudioJunkFragment.Audio_Junk_Fragment = true
        DownloadJunkFragment.Cache_Junk_Fragment = true
        DocsJunkFragment.Docs_Junk_Fragment = true
        ResidualJunkFragment.Residual_Junk_Fragment = true
        updateCleanCacheSize()
        // The list is filled before the adapter is built, so the adapter receives all the entries
        // that could be built.
        addItemToList()
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        itemAdapter = JunkSelectionAdapter(
            activity,
            mainList,
            JunkCleanerMainActivity.viewModel,
            this,
            object: JunkItemInterface{
                // A tab tap moves the pager, and the pager's onPageSelected then calls
                // scrollToPosition, so the strip and the pager stay in step.
                override fun getItemPosition(position: Int) {
                    binding.viewPager.currentItem = position
                }

            })
        binding.recyclerView.adapter = itemAdapter
        setUpTutorialViewPager()
    }
    /**
     * Clearing first keeps repeated view creation from duplicating entries. If a size getter
     * throws, for example because junkMotherBeens has only six items and index 6 fails on the
     * second add, the catch keeps only the entries added before it, here just the temp entry.
     */
    private fun addItemToList() {
        mainList.clear()
        try {
            mainList.add(JunkDataModel(getString(R.string.lbl_tmp_junk), getTempJunkSize()))
            mainList.add(JunkDataModel(getString(R.string.lbl_download_junk), getAppCacheJunkSize()))
            mainList.add(JunkDataModel(getString(R.string.lbl_audios), getAudioJunkSize()))
            mainList.add(JunkDataModel(getString(R.string.lbl_app_residual), getResidualJunkSize()))
            mainList.add(JunkDataModel(getString(R.string.lbl_apk_files), getApkJunkSize()))
            mainList.add(JunkDataModel(getString(R.string.lbl_doc), getDocJunkSize()))
        } catch (e: Exception) {
        }
    }


    /**
     * Saves the position, publishes it to the activity view model, then scrolls. Position 1 jumps
     * at once. Any other position up to totalCount - 1 smooth-snaps, using the value just saved,
     * which equals position. With totalCount 6, position 6 is saved but not scrolled to. Every row
     * is then rebound for the new selection.
     */
    fun scrollToPosition(position: Int, totalCount: Int) {
        SharedPref.setInt(activity, "FRAGMENT_SELECTED_POSITION", position)
        JunkCleanerMainActivity.viewModel.updateSelectedPositionValue(position)

        if (position == 1) {
            binding.recyclerView.scrollToPosition(position)
        } else if (position <= totalCount - 1) {
            binding.recyclerView.smoothSnapToPosition(
                position = SharedPref.getInt(
                    activity,
                    "FRAGMENT_SELECTED_POSITION",
                    0
                )
            )
        }
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Builds fresh page fragments in the same category order as mainList and attaches them through
     * childFragmentManager and this fragment's lifecycle.
     */
    private fun setUpTutorialViewPager() {
        val tempJunkFragment = TempJunkFragment()
        val downloadJunkFragments = DownloadJunkFragment()
        val audioJunkFragments = AudioJunkFragment()
        val residualJunkFragment = ResidualJunkFragment()
        val appApkFragment = ApkJunkFragment()
        val docsJunkFragment = DocsJunkFragment()
        adapter = JunkViewPageAdapter(
            arrayListOf(
                tempJunkFragment,
                downloadJunkFragments,
                audioJunkFragments,
                residualJunkFragment,
                appApkFragment,
                docsJunkFragment
            ), childFragmentManager, lifecycle
        )
        binding.viewPager.adapter = adapter
        // Only onPageSelected acts. Every page change, including one caused by a tab tap, runs
        // scrollToPosition.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Empty
            }

            override fun onPageSelected(position: Int) {
                scrollToPosition(position, adapter.itemCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Empty
            }
        })
    }
    /**
     * Scrolls so the target item lines up with the strip's start edge on either axis, given the
     * default SNAP_TO_START. Nothing happens if no layout manager is set.
     */
    private fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object: LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }
    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
     * emission sums junkListSize over the selected rows. For example, sizes 1000 and 2500 give
     * 3500, which is formatted for the label as a Long.
     */
    private fun updateCleanCacheSize() {
        junkViewModel.getSelectedJunkData(true).observe(viewLifecycleOwner) {
            junkCaches ->
            var totalCacheSize = 0
            if (junkCaches.isNotEmpty()) {
                for (selectedCaches in junkCaches) {
                    totalCacheSize += selectedCaches.junkListSize
                }
            }
            try {
                // UI updates sit inside a try, so a failure while setting the label or listener is
                // ignored for that emission.
                binding.cleanCacheBtn.text =
                    "${activity.resources.getString(R.string.lbl_clean)}: ${CommonUtils.getFileSize(totalCacheSize.toLong())}"

                if (junkCaches.isEmpty()) {
                    binding.cleanCacheBtn.isClickable = false
                }
                // Each emission replaces the listener, so a click always uses the latest list and
                // total. A total of 0 shows the empty-list dialog instead of the delete dialog.
                binding.cleanCacheBtn.setOnClickListener {
                    isJunkScanResultFragment = false
                    if (totalCacheSize > 0) {
                        CommonUtils.setFireBaseEvents(activity, "Juk Scan Delete Items Dialog Showed")
                        // The dialog is shown only while the fragment still has a view, is added
                        // and is not being removed.
                        if (view != null && isAdded && !isRemoving) {
                            JunkCleanerUtils.showDeletedItemDialogue(activity, junkViewModel, junkCaches)
                        }
                    } else {
                        try {
                            if (view != null && isAdded && !isRemoving) {
                                JunkCleanerUtils.showDialogWhenListIsEmpty(activity, true)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Each getter reads a fixed index of junkMotherBeens and formats its size: temp 0, audio 1,
     * docs 2, system 3, ad 4, APK 5, app cache 6, residual 7, log 8. An index past the list's end
     * throws, and addItemToList catches it.
     */
    private fun getTempJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[0]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getAudioJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[1]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getAppCacheJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[6]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getSystemCacheJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[3]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getAdJunkCacheJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[4]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getApkJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[5]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getDocJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[2]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getResidualJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[7]
        return JunkSizeUtil.formatSize(item.size)
    }
    private fun getLogJunkSize():String{
        val item = JunkChildBeanClass.junkMotherBeens[8]
        return JunkSizeUtil.formatSize(item.size)
    }
    /**
     * Appends three new instances on every call, so fragmentList grows each time the view is
     * created.
     */
    private fun addChildFragments() {
        fragmentList.add(TempJunkFragment())
        fragmentList.add(AudioJunkFragment())
        fragmentList.add(DownloadJunkFragment())
    }

    /**
     * Restores the default category selection: temp, download (cacheSelectValue) and residual on;
     * audio, APK and docs off. It runs from onPause, so the defaults return whenever the screen
     * leaves the foreground.
     */
    private fun setAllCheckboxValue(
    ) {
        SharedPref.setBoolean(activity, TempJunkFragment.tempSelectValue, true)
        SharedPref.setBoolean(activity, AudioJunkFragment.audioSelectValue, false)
        SharedPref.setBoolean(activity, ApkJunkFragment.apkJunkSelectValue, false)
        SharedPref.setBoolean(
            activity,
            DownloadJunkFragment.cacheSelectValue,
            true
        )
        SharedPref.setBoolean(
            activity,
            DocsJunkFragment.docsSelectValue,
            false
        )
        SharedPref.setBoolean(
            activity,
            ResidualJunkFragment.residualSelectValue,
            true
        )
    }

    /**
     * Shows the loaded native ad, without media, only when the ad check passes. The shimmer views
     * are passed in with the ad container.
     */
    private fun loadAd() {
        if (AdConstantsClass.isAdAvailable(activity)) {
            AdManagerNativeAd.showLoadedAdvanceNativeAd(
                context = activity,
                frameLayout = binding.nativeAdFL,
                shimmerLayout = binding.shimmerViewContainer,
                mainShimmerLL = binding.mainShimmerCV,
                adLayout = R.layout.native_ad_without_media,
                isMediaShowed = false
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The flag is cleared on detach as well as on pause and on the clean click, so it is true
        // only while this screen is in use.
        isJunkScanResultFragment = false
    }

    override fun onPause() {
        super.onPause()
        setAllCheckboxValue()
        isJunkScanResultFragment = false
    }
    companion object{
        /**
         * Shared by every instance and readable from other classes. onViewCreated sets it to true.
         */
        var isJunkScanResultFragment = false
    }
}
