/*
 * Shows the temp junk rows stored in the Room database under the "TempJunk" title as a
 * three-column grid, and lets the user select or clear them all at once. onAttach captures the
 * host Activity, which the later callbacks read. onViewCreated then builds a fragment-scoped
 * JunkRoomViewModel and a TempJunkListAdapter that also receives the shared
 * JunkCleanerMainActivity.viewModel. The select-all checkbox saves its state in SharedPref,
 * updates the database rows, and mirrors the choice into the shared junk list through
 * JunkChildBeanClass.tmpBeans.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.TempJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.launch

class TempJunkFragment : Fragment() {

    /**
     * The JVM getter is renamed so this property does not clash with Fragment.getActivity().
     */
    @get:JvmName("getActivity_2")
    lateinit var activity: Activity
    lateinit var binding: FragmentCacheJunkBinding
    lateinit var listAdapter: TempJunkListAdapter

    internal lateinit var junkViewModel: JunkRoomViewModel;
    /**
     * Holds the latest rows from the observer in setAdapter and is empty until that observer first
     * emits; while it is empty, checking select-all adds nothing to the shared list.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()

    companion object {
        val tempSelectValue = "tempSelectValue"
        var Temp_Junk_Fragment = false
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity is assigned only when the host context is an Activity, and every later callback
        // reads it.
        if (context is Activity) {
            activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "Temp_Junk_Frag_Started")
        binding.fragmentTextTv.text = activity.resources.getString(R.string.temp_junk_fragment)
        // ViewModelProvider(this) scopes this view model to the fragment rather than to the
        // activity.
        junkViewModel = ViewModelProvider(this)[JunkRoomViewModel::class.java]
        listAdapter = TempJunkListAdapter(activity, junkViewModel, JunkCleanerMainActivity.viewModel, getViewLifecycleOwner())

        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter

        setAdapter()

        // The stored value defaults to true, so the box starts checked on first run. It is set
        // before the listener is attached, so this assignment does not run the handler.
        binding.selectAllCB.isChecked = SharedPref.getBoolean(activity, tempSelectValue, true)


        // Select or deselect all temp junk items, in the database and in the shared junk list
        binding.selectAllCB.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {
                SharedPref.setBoolean(activity, tempSelectValue, isChecked)
                try {
                    // The database rows change first, then the shared list is synced. Each
                    // isItemInList check keeps duplicates out: with three beans of which one is
                    // already listed, checking adds two.
                    junkViewModel.updateIsSelectedByTitle(isChecked, "TempJunk")
                    for (i in 0 until JunkChildBeanClass.tmpBeans.size) {
                        if (isChecked) {
                            if (!JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.tmpBeans[i])) {
                                if (!mList.isEmpty()) JunkCleanerMainActivity.viewModel.setJunkList(JunkChildBeanClass.tmpBeans[i])
                            }
                        } else {
                            if (JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.tmpBeans[i])) {
                                JunkCleanerMainActivity.viewModel.removeJunkItem(JunkChildBeanClass.tmpBeans[i])
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }

        // This query is the same one observed in setAdapter, but only that observer also refreshes
        // mList.
        junkViewModel.getAllDataUsingName("TempJunk").observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
        }
        // The empty-state layout is shown only when tmpBeans is empty at view creation, and
        // nothing here hides it again.
        if (JunkChildBeanClass.tmpBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }
    }

    /**
     * Must run after listAdapter and junkViewModel are set, because the observer uses both.
     */
    private fun setAdapter() {
        binding
        junkViewModel.getAllDataUsingName("TempJunk").observe(viewLifecycleOwner) {
            mList = it
            listAdapter.submitList(mList)
        }
    }

}
