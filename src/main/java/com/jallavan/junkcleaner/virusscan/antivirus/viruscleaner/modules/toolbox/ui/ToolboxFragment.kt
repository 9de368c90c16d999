/*
 * Runs a toolbox screen that turns taps on its tool rows into analytics events and launches of the
 * matching feature activity. The host Activity is captured in onAttach and used as the context for
 * every event, preference write, dialog and Intent, so onInitialized and setUpClicks rely on
 * onAttach having run first. onInitialized hands the fragment arguments to the view model, binds
 * it to the layout and hides the premium card when a purchase flag is stored. setUpClicks wires
 * each row, and some rows also write a boolean preference around the launch. The deep antivirus
 * row checks connectivity on a background coroutine, then switches to the main thread for all UI
 * work.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityToolboxBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.BatteryHistoryActivityJava
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.activities.LargeFilesActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities.DeepCleanMediaActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.ui.DuplicateImagesScanActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.NotificationsMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.viewmodel.ToolboxVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inflates activity_toolbox through BaseFragment, which supplies the typed binding and calls the
 * two overridden setup hooks.
 */
class ToolboxFragment : BaseFragment<ActivityToolboxBinding>(R.layout.activity_toolbox) {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the
     * fragment stays in the back stack.
     */
    private val viewModel: ToolboxVM by viewModels()
    /**
     * Assigned only in onAttach; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    companion object {
        /**
         * A null bundle leaves arguments null, and that null is what onInitialized passes on to
         * the view model.
         */
        fun getInstance(bundle: Bundle?): ToolboxFragment {
            return ToolboxFragment().apply { arguments = bundle }
        }
    }

    override fun onInitialized() {
        // Arguments are handed over before the view model is bound to the layout.
        viewModel.navArguments = arguments
        binding.toolboxVM = viewModel

        CommonUtils.setFireBaseEvents(
            activity,
            "ToolBox_Frag_Started"
        )

        // Only the purchased case changes visibility; otherwise the card keeps whatever visibility
        // the layout declares.
        if (SharedPref.getInAppPurchaseValue(activity)) {
            binding.premiumCV.visibility = View.GONE
        }
    }

    override fun setUpClicks() {

        // Applied to the root container before any listener is set, so it covers every row below.
        CommonUtils.changeLayoutDirection(activity, binding.mainToolBoxFL)

        binding.batteryInfoLL.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Battery_Button"
            )
            // The flag is written before the activity starts, so it is already stored when the new
            // screen opens.
            SharedPref.setBoolean(activity,"IsFromBatteryActivity",true)
            startActivity(Intent(activity, BatteryInfoStartingActivity::class.java))
        }

        binding.chargeHistoryLL.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Charge_Button"
            )
            startActivity(Intent(activity, BatteryHistoryActivityJava::class.java))
        }

        binding.deepAntivirusLL.setOnClickListener {
            // The network check and preference read run on the IO dispatcher. Both branches switch
            // back to Main before logging, changing shared state, showing a dialog or calling
            // startActivity.
            CoroutineScope(Dispatchers.IO).launch {
                // Deep scan needs a network connection and internet data; otherwise inform the user
                if (AdConstantsClass.isNetworkAvailable(activity)
                    &&
                    SharedPref.getBoolean(
                        activity,
                        "IS_INTERNET_DATA_AVAILABLE"
                    )
                ) {

                    withContext(Dispatchers.Main) {
                        CommonUtils.setFireBaseEvents(
                            activity,
                            "ToolBox_Frag_Deep_Antivirus_Button"
                        )

                        SharedPref.setBoolean(activity, "IsFromAntivirusActivity", true)
                        // Shared static selector, set before the launch along with the main view
                        // model update below.
                        VirusDetectUtils.VIRUS_TYPE_SELECT = 2
                        val deepAntivirusIntent =
                            Intent(
                                activity,
                                VirusDetectMainActivity::class.java
                            )
                        // Updates the app-wide main view model before the scan activity is
                        // started.
                        MyApp.mainViewModel.updateFragmentType("IS_DEEP_CLEAN_ACTIVE")
                        startActivity(deepAntivirusIntent)
                    }
                } else {
                    // Reached when there is no network or the stored internet-data flag is false;
                    // the user gets an info dialog and nothing is launched.
                    withContext(Dispatchers.Main) {
                        val title =
                            activity.resources.getString(R.string.deep_scan_internet_check)
                        val message =
                            activity.resources.getString(R.string.deep_scan_internet_check_message)
                        CommonUtils.antivirusInfoDialog(activity, title, message)
                    }
                }
            }
        }

        binding.largeFileCleanerLL.setOnClickListener {

            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Large_File_Button"
            )
            startActivity(Intent(activity, LargeFilesActivity::class.java))
        }

        binding.duplicateFileCleanerLL.setOnClickListener {

            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Duplicate_Button"
            )
            startActivity(Intent(activity, DuplicateImagesScanActivity::class.java))
        }

        binding.appManagementLL.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Apps_Management_Button"
            )
            startActivity(
                Intent(
                    activity,
                    DetectAppsActivity::class.java
                )
            )
            // Unlike the battery row, this flag is written after startActivity is called, though
            // still within the same click handler.
            SharedPref.setBoolean(
                activity,
                "IsFromAppDetectsActivity",
                true
            )
        }

        binding.notificationCleanerLL.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Notification_Button"
            )
            startActivity(Intent(activity, NotificationsMainActivity::class.java))
        }

        // The premium card and the subscribe button log the same event name and open the same
        // screen, so analytics cannot tell the two apart.
        binding.premiumCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Get_Premium_Button"
            )
            startActivity(Intent(activity, PremiumScreenActivity::class.java))
        }
        binding.subscribePremiumBtn.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Get_Premium_Button"
            )
            startActivity(Intent(activity, PremiumScreenActivity::class.java))
        }
        binding.deepCleanLL.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                activity,
                "ToolBox_Frag_Deep_Clean_Media_Button"
            )
            startActivity(Intent(activity, DeepCleanMediaActivity::class.java))
        }

    }

    /**
     * The context is stored only when it is an Activity; for any other context the lateinit field
     * stays unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }
}
