/*
 * Shows residual-junk entries in a three-column grid and keeps a select-all checkbox in step with
 * stored selection flags and a shared junk list. onAttach captures the host Activity, which
 * onCreateView and onViewCreated use for inflating, strings, preferences and analytics.
 * onViewCreated logs an event, gets the Room view model, builds the adapter through initData,
 * restores the checkbox from SharedPref and observes rows stored under the title "ResidualJunk".
 * JunkChildBeanClass.residualBeans and the companion viewModel of JunkCleanerMainActivity are
 * state shared with other screens.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity.Companion.viewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.ResidualJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.launch

class ResidualJunkFragment : Fragment(){

    private lateinit var listAdapter: ResidualJunkListAdapter
    /**
     * Assigned only when the attached context is an Activity; otherwise any later access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var junkViewModel: JunkRoomViewModel
    lateinit var binding: FragmentCacheJunkBinding
    /**
     * Holds the latest rows from the observer in initData; it stays empty until the first
     * emission, so the select-all handler adds nothing before data arrives.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(
            activity, "Residual_Junk_Frag_Started"
        )

        binding.fragmentTextTv.text = activity.resources.getString(R.string.residual_junk_fragment)
        junkViewModel = ViewModelProvider(this).get(JunkRoomViewModel::class.java)

        initData()

        // The saved state defaults to true. It is restored before the listener is attached, so
        // restoring it does not run the handler.
        binding.selectAllCB.isChecked = SharedPref.getBoolean(activity, residualSelectValue, true)
        binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                SharedPref.setBoolean(activity, residualSelectValue, isChecked)
                // Any exception here is swallowed after the preference was already written, so the
                // stored flag can differ from the database and the shared list.
                try {
                    // Sync the stored selection and the shared junk list with the select-all state
                    junkViewModel.updateIsSelectedByTitle(isChecked, "ResidualJunk")
                    // When checked, each bean not yet in the shared list is added; when unchecked,
                    // each bean present is removed. The isItemInList checks keep the shared list
                    // free of duplicates.
                    for (i in 0 until JunkChildBeanClass.residualBeans.size) {
                        if (isChecked) {
                            if (!viewModel.isItemInList(JunkChildBeanClass.residualBeans[i])) {
                                if (mList.isNotEmpty()) {
                                    viewModel.setJunkList(JunkChildBeanClass.residualBeans[i])
                                }
                            }
                        } else {
                            if (viewModel.isItemInList(JunkChildBeanClass.residualBeans[i])) {
                                viewModel.removeJunkItem(JunkChildBeanClass.residualBeans[i])
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // This observer on the same query also submits the rows but, unlike the one in initData,
        // does not refresh mList.
        val allDataUsingName = junkViewModel.getAllDataUsingName("ResidualJunk")
        allDataUsingName.observe(viewLifecycleOwner, Observer { junkList ->
            listAdapter.submitList(junkList)
        })

        // Evaluated once at view creation; the empty-state view is not hidden or shown again
        // later.
        if(JunkChildBeanClass.residualBeans.size==0){
            binding.mainLCL.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the Activity's inflater rather than the one passed in, so onAttach must
        // have set activity first.
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) activity = context
    }

    private fun initData() {
        // Needs junkViewModel, so this must run after it is created in onViewCreated.
        listAdapter = ResidualJunkListAdapter(activity, viewModel, junkViewModel)

        val allDataUsingName = junkViewModel.getAllDataUsingName("ResidualJunk")
        allDataUsingName.observe(viewLifecycleOwner, Observer { junkList ->
            mList = junkList
            listAdapter.submitList(junkList)
        })

        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter

    }

    /**
     * Returns true when the view model reports at least one stored row with this item's path.
     */
    private fun isItemExistsInDatabase(item: JunkChildBean): Boolean {
        val junkChildBean = junkViewModel.getItemCountByPath(item.path)
        return junkChildBean > 0
    }


    companion object {
        /**
         * Preference key under which the select-all state is stored.
         */
        var residualSelectValue = "residualSelectValue"
        var Residual_Junk_Fragment = false
    }
}
