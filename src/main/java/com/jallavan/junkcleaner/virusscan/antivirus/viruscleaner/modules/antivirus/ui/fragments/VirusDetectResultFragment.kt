/*
 * Shows the outcome of a virus scan as one of two lists, chosen by an integer argument. A value of
 * 0 shows CommonList.apkResultsList through VirusDetectionAdapterCleaner. Any other value shows
 * malware files from VirusDetectViewModel's LiveData through VirusDetectFilesAdapter. When the
 * matching list in CommonList is empty, a text view says nothing was found. onAttach stores the
 * host Activity that onViewCreated then uses for events, adapters and resources, and two companion
 * flags record whether the fragment is showing.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentVirusDetectResultBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters.VirusDetectFilesAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters.VirusDetectionAdapterCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonList
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

class VirusDetectResultFragment : Fragment() {
    /**
     * Scoped to this fragment and created in onViewCreated; only the files branch reads it, and it
     * is also handed to the files adapter.
     */
    lateinit var virusFilesVM: VirusDetectViewModel
    private var filesAdaptor: VirusDetectFilesAdapter? = null

    lateinit var activity: Activity
    lateinit var binding: FragmentVirusDetectResultBinding
    private var adaptor: VirusDetectionAdapterCleaner?=null
    /**
     * 0 selects the apps view; every other value selects the files view.
     */
    private var fragmentValue: Int = 0

    companion object {
        /**
         * Set to true in onViewCreated; nothing in this class sets it back to false.
         */
        var IS_VIRUS_DETECT_RESULT_FRAGMENT = false
        /**
         * True from onAttach until onPause or onDetach, so it turns false on pause even while the
         * fragment is still attached.
         */
        var isVirusDetectResultFragment = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentVirusDetectResultBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "VR_Frag_Started")
        virusFilesVM = ViewModelProvider(this)[VirusDetectViewModel::class.java]
        IS_VIRUS_DETECT_RESULT_FRAGMENT = true
        // requireArguments throws if no Bundle was supplied; a missing key reads as 0, which gives
        // the apps view.
        fragmentValue = requireArguments().getInt(VirusDetectUtils.fragment_Value)
        if (fragmentValue == 0) {
            // Malware apps result
            binding.list.visibility = View.VISIBLE
            binding.mainRV.visibility = View.INVISIBLE
            // The adapter below is still set when the list is empty, so an empty list sits under
            // the message.
            if (CommonList.apkResultsList.isEmpty()){
                CommonUtils.setFireBaseEvents(activity, "VR_Frag_No_Malware_Apps")

                binding.noMalwareTV.visibility = View.VISIBLE
                binding.noMalwareTV.text = resources.getString(R.string.no_malware_apps_found)
            }else{
                binding.noMalwareTV.visibility = View.INVISIBLE
            }
            adaptor = VirusDetectionAdapterCleaner(activity, CommonList.apkResultsList)
            adaptor!!.setAppInfoList()
            binding.list.adapter = adaptor

        } else {
            // Malware files result
            binding.list.visibility = View.INVISIBLE
            binding.mainRV.visibility = View.VISIBLE

            // Emptiness is judged from CommonList.fileResultsList, not from the ViewModel data
            // shown in the list.
            if (CommonList.fileResultsList.isEmpty()){
                CommonUtils.setFireBaseEvents(activity, "VR_Frag_No_Malware_Files")

                binding.noMalwareTV.visibility = View.VISIBLE
                binding.noMalwareTV.text = activity.resources.getString(R.string.no_malware_files_found)
            }

            filesAdaptor = VirusDetectFilesAdapter(activity, virusFilesVM)
            // Tied to viewLifecycleOwner so updates stop with the view; each emission submits the
            // list and sets the adapter and a new layout manager again.
            virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner) { files ->
                filesAdaptor!!.submitList(files)
                binding.mainRV.adapter = filesAdaptor
                binding.mainRV.layoutManager = LinearLayoutManager(activity)
            }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is stored only when it is an Activity; otherwise the lateinit field stays
        // unset.
        if (context is Activity) {
            activity = context
        }
        isVirusDetectResultFragment=true
    }

    override fun onDetach() {
        super.onDetach()
        isVirusDetectResultFragment=false
    }

    override fun onPause() {
        super.onPause()
        isVirusDetectResultFragment=false
    }

}
