/*
 * Shows the stored "AudioJunk" rows in a three-column grid and lets a select-all checkbox mark or
 * unmark all of them. The host Activity is kept in onAttach and the binding is inflated in
 * onCreateView. onViewCreated then builds the view model and adapter before initData and the
 * observers, because both need them. Toggling the checkbox updates the rows by title, saves the
 * choice under audioSelectValue, and adds or removes each JunkChildBeanClass.audioBeans item in
 * the shared JunkCleanerMainActivity.viewModel selection.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.adapters.viewpageradapters.AudioJunkListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.launch

class AudioJunkFragment : Fragment() {
    lateinit var binding: FragmentCacheJunkBinding
    /**
     * Set only in onAttach when the context is an Activity, and read by onCreateView and
     * onViewCreated after that.
     */
    lateinit var activity: Activity

    lateinit var junkViewModel: JunkRoomViewModel
    /**
     * Holds the latest rows from initData's observer. It starts empty, so a toggle before the
     * first emission adds nothing to the selection.
     */
    var mList: List<JunkRoomDataClass> = ArrayList()
    companion object {
        var Audio_Junk_Fragment = false
        var audioSelectValue = "audioSelectValue"
    }
    var isCheckboxChecked = false

   private lateinit var listAdapter: AudioJunkListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Audio_Junk_Frag_Started")

        binding.fragmentTextTv.text = activity.resources.getString(R.string.audio_junk_fragment)
        // The view model is scoped to this fragment.
        junkViewModel = ViewModelProvider(this).get(JunkRoomViewModel::class.java)
        listAdapter = AudioJunkListAdapter(activity,JunkCleanerMainActivity.viewModel,junkViewModel)
        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter
        initData()
        // The saved state is restored before the listener is attached, so restoring it does not
        // fire the database and selection updates below.
        binding.selectAllCB.setChecked(SharedPref.getBoolean(activity, audioSelectValue, false))

        // Add OnCheckedChangeListener to selectAllCB
        binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                junkViewModel.updateIsSelectedByTitle(isChecked,"AudioJunk")
                isCheckboxChecked = true
                SharedPref.setBoolean(activity, audioSelectValue, isChecked)

                try {
                    val size = JunkChildBeanClass.audioBeans.size
                    for (i in 0 until size) {
                        if (isChecked) {
                            // When checked, a bean is added only if it is not already selected and
                            // rows exist. For example, with three beans and one already selected,
                            // two are added.
                            if (!JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.audioBeans.get(i)) && mList.isNotEmpty()) {
                                // Add the item to the shared junk selection
                                JunkCleanerMainActivity.viewModel.setJunkList(JunkChildBeanClass.audioBeans.get(i))
                            }
                        } else {
                            // When unchecked, only beans that are currently selected are removed.
                            if (JunkCleanerMainActivity.viewModel.isItemInList(JunkChildBeanClass.audioBeans.get(i))) {
                                JunkCleanerMainActivity.viewModel.removeJunkItem(JunkChildBeanClass.audioBeans.get(i))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // This second observer on the same data also submits each list but leaves mList unchanged.
        junkViewModel.getAllDataUsingName("AudioJunk")
            .observe(viewLifecycleOwner) { list: List<JunkRoomDataClass> ->
                listAdapter.submitList(list)
            }

        // The empty-state layout is shown only when there are no audio beans at view creation.
        // Nothing here hides it again.
        if (JunkChildBeanClass.audioBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the attached Activity's inflater, which is set because onAttach runs before
        // onCreateView.
        binding = FragmentCacheJunkBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    private  fun initData(){
        junkViewModel.getAllDataUsingName("AudioJunk")
            .observe(viewLifecycleOwner) { list: List<JunkRoomDataClass> ->
                mList = list
                listAdapter.submitList(list)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            this.activity = context
        }
    }
}
