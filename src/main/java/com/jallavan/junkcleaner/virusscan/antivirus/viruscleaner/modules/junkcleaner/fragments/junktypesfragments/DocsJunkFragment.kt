/*
 * Shows the documents junk category as a three-column grid and lets the user select or clear all
 * of it at once. Rows titled "DocsJunk" come from the Room view model, reaching the adapter both
 * through a Flow collected in initData and through LiveData observed in onViewCreated. The
 * select-all checkbox saves its state in SharedPref, marks rows selected in the database and
 * mirrors the choice into the activity-wide junk list built from JunkChildBeanClass.docBeans.
 * onAttach must assign activity before onCreateView, which inflates and reads resources through
 * it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junktypesfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentCacheJunkBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.DocsJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.launch

class DocsJunkFragment : Fragment() {

    lateinit var binding: FragmentCacheJunkBinding
    lateinit var junkViewModel: JunkRoomViewModel
    lateinit var listAdapter: DocsJunkListAdapter
    lateinit var activity: Activity
    /**
     * Latest rows from the Flow; while still empty, checking select-all adds nothing to the shared
     * junk list.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()

    companion object {
        // SharedPref key for the checkbox state, shared by every instance through the companion.
        var docsSelectValue = "docsSelectValue"
        var Docs_Junk_Fragment: Boolean = false

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Every later use of activity relies on this assignment, since the lateinit field is
            // set nowhere else.
            activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Docs_Junk_Frag_Started")
        binding.fragmentTextTv.setText(
            activity.resources.getString(R.string.docs_junk_fragment)
        )
        // Scoped to this fragment, so the Room view model lives as long as the fragment does.
        junkViewModel = ViewModelProvider(this)[JunkRoomViewModel::class.java]
        listAdapter = DocsJunkListAdapter(
            activity,
            JunkCleanerMainActivity.viewModel,
            junkViewModel
        )
        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter
        initData()
        // The saved state is restored before the listener is attached, so restoring it does not
        // rerun the database update or list sync.
        binding.selectAllCB.isChecked = SharedPref.getBoolean(activity, docsSelectValue, false)

        binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                SharedPref.setBoolean(activity, docsSelectValue, isChecked)
                binding.selectAllCB.isChecked = isChecked
                try {
                    // The database rows change first; the loop then syncs the in-memory selection.
                    // With three doc beans and one already listed, checking adds only the other
                    // two, and unchecking removes only those that are present, so no bean is added
                    // twice.
                    junkViewModel.updateIsSelectedByTitle(isChecked, "DocsJunk")
                    // Add or remove every doc item in the shared junk selection to match the checkbox
                    val allItems = JunkChildBeanClass.docBeans.size
                    for (i in 0 until allItems) {
                        if (isChecked) {
                            if (!JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.docBeans[i]) && mList.isNotEmpty()) {
                                JunkCleanerMainActivity.viewModel.setJunkList(JunkChildBeanClass.docBeans[i])

                            }
                        } else {
                            if (JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.docBeans[i])) {
                                JunkCleanerMainActivity.viewModel.removeJunkItem(JunkChildBeanClass.docBeans[i])
                            }
                        }
                    }

                } catch (_: Exception) {

                }

            }

        }
        // Both this LiveData and the Flow submit the same rows; distinctUntilChanged drops repeat
        // emissions, and viewLifecycleOwner stops delivery once the view is destroyed.
        val resultLiveData = junkViewModel.getAllDataUsingName("DocsJunk")
        resultLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                listAdapter.submitList(it)
            }
        // The mainLCL view is shown when no doc beans were found; nothing here hides it again.
        if (JunkChildBeanClass.docBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        // lifecycleScope follows the fragment rather than its view, so collection runs until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            junkViewModel.getAllDataUsingNameF("DocsJunk").collect {
                mList = it
                listAdapter.submitList(it)
            }
        }
    }
}
