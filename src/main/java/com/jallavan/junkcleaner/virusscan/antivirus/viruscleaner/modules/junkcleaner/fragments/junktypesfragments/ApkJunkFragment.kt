/*
 * Shows the APK entries found by the junk scan in a three-column grid and lets the user select or
 * clear all of them at once. Rows come from the Room view model, filtered by the "ApkJunk" title,
 * and reach the list adapter through LiveData. The select-all checkbox writes its state to the
 * database, to shared preferences and to the activity-wide junk list in
 * JunkCleanerMainActivity.viewModel. The host activity captured in onAttach is used to inflate the
 * layout, and onViewCreated builds junkViewModel before initData hands it to the adapter.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentCacheJunkBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.ApkJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.launch

class ApkJunkFragment : Fragment() {

    /**
     * Set in onAttach only when the context is an Activity. Inflation and all later steps read it,
     * so it must be set before onCreateView runs.
     */
    lateinit var hostActivity: Activity
    lateinit var binding: FragmentCacheJunkBinding
    lateinit var junkViewModel: JunkRoomViewModel
    private lateinit var listAdapter: ApkJunkListAdapter
    val TAG = "Apk_Junk_Frag"
    /**
     * Holds the latest ApkJunk rows from the initData observer. The select-all handler adds beans
     * to the shared list only while this is non-empty.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()

    companion object {
        var APK_Junk_Fragment = false
        // Key for the stored select-all state. When nothing has been stored yet, the state is read
        // as true.
        var apkJunkSelectValue = "apkJunkSelectValue"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(hostActivity, "Apk_Junk_Frag_Started")

        binding.fragmentTextTv.text = hostActivity.resources.getString(R.string.apk_junk_fragment)
        // Created here, ahead of initData, because the adapter is built with this view model.
        junkViewModel = ViewModelProvider(this).get(JunkRoomViewModel::class.java)

        initData()
        // The saved state is restored before the listener is attached, so restoring it does not
        // run the select-all handler.
        binding.selectAllCB.isChecked = SharedPref.getBoolean(hostActivity, apkJunkSelectValue, true)
        binding.selectAllCB.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {

                junkViewModel.updateIsSelectedByTitle(isChecked, "ApkJunk")
                SharedPref.setBoolean(hostActivity, apkJunkSelectValue, isChecked)
                try {
                    // Each bean is added only if absent and removed only if present, so repeated
                    // toggles leave no duplicates in the shared list.
                    for (i in JunkChildBeanClass.apkBeans.indices) {
                        if (isChecked) {
                            if (!(JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.apkBeans[i])) && !mList.isNullOrEmpty()) {
                                JunkCleanerMainActivity.viewModel.setJunkList(JunkChildBeanClass.apkBeans[i])
                            }
                        } else {
                            if (JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.apkBeans[i])) {
                                JunkCleanerMainActivity.viewModel.removeJunkItem(JunkChildBeanClass.apkBeans[i])
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        junkViewModel.getAllDataUsingName("ApkJunk")
            .observe(viewLifecycleOwner, Observer {

                listAdapter.submitList(it)
                // When the box was checked, unchecking it here fires the checked-change listener.
                // That clears the selection in Room, stores false and removes the beans from the
                // shared list.
                if (it.isEmpty()) {
                    binding.selectAllCB.isChecked = false
                }
            })
        // The empty-state layout is chosen from the in-memory bean list, not from the database
        // rows.
        if (JunkChildBeanClass.apkBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(hostActivity), container, false)
        return binding.root
    }

    private fun initData() {
        listAdapter = ApkJunkListAdapter(hostActivity, JunkCleanerMainActivity.viewModel, junkViewModel)
        junkViewModel.getAllDataUsingName("ApkJunk")
            .observe(viewLifecycleOwner, Observer {
                mList = it

                listAdapter.submitList(it)
            })
        // Three items per grid row.
        binding.allJunkRV.layoutManager = GridLayoutManager(hostActivity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            hostActivity = context
        }
    }
}
