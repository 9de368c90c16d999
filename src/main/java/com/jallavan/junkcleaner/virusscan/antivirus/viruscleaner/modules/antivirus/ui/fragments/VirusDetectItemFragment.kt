/*
 * Shows a scan summary screen. It derives app and file threat totals from the shared
 * VirusDetectUtils values, fills the labels, hides empty sections and sends taps to the result or
 * deep-detect destinations. onAttach must run before the view is created, because attachedActivity
 * is used for inflation, strings and analytics events. The file count label follows a LiveData of
 * stored virus files, while section visibility follows the computed totalEffectedFile. The
 * companion flag isVirusDeepDetectFragment is set true when the view is created and cleared on
 * pause, on detach and on every result tap.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentVirusDetectItemBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.apkInValidApkSize
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.apkMalwareValue
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.fileInValidApkSize
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.fileMalwareValue
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.totalEffectedApps
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils.totalEffectedFile
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectResultFragment.Companion.IS_VIRUS_DETECT_RESULT_FRAGMENT
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

class VirusDetectItemFragment : Fragment() {

    /**
     * Public, process-wide flag: true from onViewCreated until the next pause, detach or
     * result-navigation tap.
     */
    companion object {
        var isVirusDeepDetectFragment: Boolean = false
    }

    /**
     * Set in onAttach only when the context is an Activity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attachedActivity: Activity
    lateinit var virusFilesVM: VirusDetectViewModel
    lateinit var binding: FragmentVirusDetectItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the attached activity's inflater; attachToRoot is false so the fragment
        // manager adds the root itself.
        binding = FragmentVirusDetectItemBinding.inflate(LayoutInflater.from(attachedActivity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(attachedActivity, "VDI_Item_Frag_Started")
        // Scoped to this fragment's own ViewModelStore, so it lives as long as this fragment
        // instance.
        virusFilesVM =
            ViewModelProvider(this).get(VirusDetectViewModel::class.java)
        // requireArguments throws IllegalStateException when no arguments were passed; the catch
        // swallows it and leaves the card as the layout defines it.
        try {
            if (requireArguments().getBoolean("IS_ANTIVIRUS_ACTIVE")) {
                binding.mcvAntivirusDeep.visibility = View.GONE
            } else {
                binding.mcvAntivirusDeep.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

        // The deep-detect card passes fragment_Value 0 to the deep detect destination.
        binding.mcvAntivirusDeep.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(VirusDetectUtils.fragment_Value, 0)
            CommonUtils.setFireBaseEvents(attachedActivity, "VDI_To_Deep_Clean_Frag")
            findNavController().navigate(
                R.id.virusDeepDetectFragment, bundle
            )
        }


        // Set before the listeners are wired; each result tap below resets it to false before
        // navigating.
        isVirusDeepDetectFragment = true
        initData()
        showTransitionWhenBothItemsAreNotEmpty()

    }


    private fun initData() {
        // Coming back from the result screen keeps the stored file total and consumes the flag, so
        // the next entry recomputes it. Otherwise the total is malware plus invalid-APK files,
        // e.g. 2 + 3 = 5.
        if (IS_VIRUS_DETECT_RESULT_FRAGMENT) {
            totalEffectedFile = totalEffectedFile
            IS_VIRUS_DETECT_RESULT_FRAGMENT = false
        } else {
            totalEffectedFile = fileMalwareValue + fileInValidApkSize
        }
        // The app total is always recomputed, e.g. 1 malware app + 2 invalid APKs = 3, shown as "3
        // " followed by the risky-apps string.
        totalEffectedApps = apkMalwareValue + apkInValidApkSize

        binding.apply {
            if (totalEffectedApps == 0) {
                actvThreatsCount.text =
                    attachedActivity.resources.getString(R.string.no_risky_app_found)
            } else {
                actvThreatsCount.text =
                    "${totalEffectedApps} ${attachedActivity.resources.getString(R.string.risky_apps_found)}"
            }
        }
        // Fires on each change of the stored list while the view lifecycle is active; the label
        // shows the list size, not totalEffectedFile, so the two may differ.
        virusFilesVM.getAllVirusFiles().observe(
            viewLifecycleOwner
        ) {
            if (it.isEmpty()) {
                binding.actvFilesThreatsCount.text =
                    resources.getString(R.string.no_risky_files_found)
            } else {
                binding.actvFilesThreatsCount.text =
                    "${it.size} ${attachedActivity.resources.getString(R.string.risky_files_found)}"
            }

        }

        binding.apply {
            // The app entries (this card and btnAppsInvestigate) pass fragment_Value 0, and the
            // file entries (mcvSensitiveApps and btnFilesInvestigate) pass 1, all through the same
            // action.
            mcvInfectedApps.setOnClickListener {
                CommonUtils.setFireBaseEvents(
                    attachedActivity,
                    "VDI_Item_Infected_Apps_To_VR"
                )
                isVirusDeepDetectFragment = false
                val infectedAppsbundle = Bundle()
                infectedAppsbundle.putInt(VirusDetectUtils.fragment_Value, 0)
                findNavController()
                    .navigate(
                        R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                        infectedAppsbundle
                    )
            }
            mcvSensitiveApps.setOnClickListener {
                CommonUtils.setFireBaseEvents(
                    attachedActivity,
                    "VDI_Item_Sensitive_Apps_To_VR"
                )
                isVirusDeepDetectFragment = false
                val sensitiveAppsbundle = Bundle()
                sensitiveAppsbundle.putInt(VirusDetectUtils.fragment_Value, 1)
                findNavController()
                    .navigate(
                        R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                        sensitiveAppsbundle
                    )
            }
            btnAppsInvestigate.setOnClickListener {
                CommonUtils.setFireBaseEvents(
                    attachedActivity,
                    "VDI_Item_Apps_Investigate_Apps_To_VR"
                )
                isVirusDeepDetectFragment = false
                val infectedRiskyAppsbundle = Bundle()
                infectedRiskyAppsbundle.putInt(VirusDetectUtils.fragment_Value, 0)
                findNavController()
                    .navigate(
                        R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                        infectedRiskyAppsbundle
                    )
            }
            btnFilesInvestigate.setOnClickListener {
                CommonUtils.setFireBaseEvents(
                    attachedActivity,
                    "VDI_Item_Files_Infected_Apps_To_VR"
                )
                isVirusDeepDetectFragment = false
                val infectedRiskyAppsbundle = Bundle()
                infectedRiskyAppsbundle.putInt(VirusDetectUtils.fragment_Value, 1)
                findNavController()
                    .navigate(
                        R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                        infectedRiskyAppsbundle
                    )
            }

            // Visibility follows the computed totals, not the observed list, and is only hidden
            // here, never set back to VISIBLE.
            if (totalEffectedFile == 0) {
                mcvSensitiveApps.visibility = View.GONE
                actvFilesThreatsCount.visibility = View.GONE
            }
            if (totalEffectedApps == 0) {
                mcvInfectedApps.visibility = View.GONE
                actvThreatsCount.visibility = View.GONE
            }
        }

    }


    /**
     * Plays slide_up_cleaner on the results container; the container is invisible while the
     * animation runs and visible once it ends.
     */
    private fun showTransitionWhenBothItemsAreNotEmpty() {
        val slideUpAnim = AnimationUtils.loadAnimation(attachedActivity, R.anim.slide_up_cleaner)
        slideUpAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.foundRiskyItemsNs.visibility = View.INVISIBLE

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.foundRiskyItemsNs.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.foundRiskyItemsNs.startAnimation(slideUpAnim)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-Activity context leaves attachedActivity unset, so later use in onCreateView would
        // throw.
        if (context is Activity) attachedActivity = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here and in onPause so the flag does not stay true after the screen goes away.
        isVirusDeepDetectFragment = false
    }

    override fun onPause() {
        super.onPause()
        isVirusDeepDetectFragment = false
    }

}
