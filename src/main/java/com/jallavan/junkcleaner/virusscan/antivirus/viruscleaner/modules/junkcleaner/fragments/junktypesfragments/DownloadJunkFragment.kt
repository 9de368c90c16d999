/*
 * Shows the stored download-cache junk rows in a three-column grid and keeps a select-all checkbox
 * in step with a saved preference, the Room rows' selected flags and the shared junk selection in
 * JunkCleanerMainActivity.viewModel. onAttach must run first, since it stores the host Activity
 * that inflation, resources, preferences and the adapter all use. onViewCreated builds the
 * adapter, observes rows named "DownloadJunk" (initData also caches them in mList) and wires the
 * checkbox. Checking adds each entry of JunkChildBeanClass.downloadCacheBeans that is not yet
 * selected, and unchecking removes each selected one.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentCacheJunkBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.DownloadCacheJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadJunkFragment : Fragment() {
    lateinit var binding: FragmentCacheJunkBinding

    /**
     * Set only in onAttach, and only when the context is an Activity; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    private lateinit var listAdapter: DownloadCacheJunkListAdapter
    private val TAG = "Download_Junk_Fragment"

    lateinit var junkViewModel: JunkRoomViewModel
    /**
     * Holds the latest rows from initData's observer and starts empty, so select-all adds nothing
     * until a non-empty emission arrives.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the stored activity rather than the passed inflater, so it depends on
        // onAttach having run.
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Download_Junk_Frag_Started")
        binding.fragmentTextTv.text = activity.resources.getString(R.string.cache_junk_fragment)
        junkViewModel = ViewModelProvider(this)[JunkRoomViewModel::class.java]

        // The adapter receives both the activity-wide selection model and this fragment's Room
        // model.
        listAdapter = DownloadCacheJunkListAdapter(activity, JunkCleanerMainActivity.viewModel, junkViewModel)
        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter
        initData()
        // The saved state is restored before the listener is attached, so restoring it does not
        // fire the listener.
        binding.selectAllCB.isChecked = SharedPref.getBoolean(activity, cacheSelectValue, false)
        // Select-all toggles every download cache entry in the shared junk selection
        binding.selectAllCB.setOnCheckedChangeListener { _, checked ->
            lifecycleScope.launch {
                binding.selectAllCB.isChecked = checked
                SharedPref.setBoolean(activity, cacheSelectValue, checked)
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Row flags are updated first, then the shared list is synced entry by
                        // entry; the isItemInList check keeps an entry from being added twice.
                        junkViewModel.updateIsSelectedByTitle(checked,"DownloadJunk")
                        for (i in  JunkChildBeanClass.downloadCacheBeans.indices) {
                            if (checked) {
                                if(!JunkCleanerMainActivity.viewModel.isItemInList(
                                        JunkChildBeanClass.downloadCacheBeans[i])
                                    &&mList.isNotEmpty()){
                                    JunkCleanerMainActivity.viewModel.setJunkList(
                                        JunkChildBeanClass.downloadCacheBeans[i])
                                }
                            } else {
                                if(
                                    JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.downloadCacheBeans[i])){
                                    JunkCleanerMainActivity.viewModel.removeJunkItem(
                                        JunkChildBeanClass.downloadCacheBeans[i])

                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                }
            }

        }



        // This is a second observer on the same query, so each emission is submitted twice; only
        // initData's observer updates mList.
        junkViewModel.getAllDataUsingName("DownloadJunk").observe(viewLifecycleOwner) {

            listAdapter.submitList(it)
            Log.d(TAG, "onViewCreated: it size: ${it.size}")

        }


        for (i in JunkChildBeanClass.downloadCacheBeans){
            Log.d(TAG, "onViewCreated: fileName: ${i.name}")

        }
        Log.d(TAG, "onViewCreated: ${JunkChildBeanClass.downloadCacheBeans.size}" )
        // The empty-state layout is shown only when the bean list is empty, and this code never
        // hides it again.
        if (JunkChildBeanClass.downloadCacheBeans.size==0) {
            binding.mainLCL.visibility = View.VISIBLE
        }

    }

    private fun initData() {
        junkViewModel.getAllDataUsingName("DownloadJunk").observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: mList: ${it.size}")

            mList = it
            listAdapter.submitList(it)


        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            activity = context
        }
    }

    companion object {
        var Cache_Junk_Fragment = false
        /**
         * Used as the SharedPref key for the select-all state read and written above.
         */
        var cacheSelectValue = "cacheSelectValue"

    }
}
