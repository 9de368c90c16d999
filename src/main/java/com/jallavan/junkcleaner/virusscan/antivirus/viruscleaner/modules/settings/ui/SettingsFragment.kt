/*
 * Settings screen that shows notification-related flags stored in SharedPref as switches and
 * writes them back when the user toggles them. It also schedules or cancels the daily reminder
 * through DailReminderObj and starts or stops NotificationManagerService. The remaining rows open
 * language selection, feedback, rating, sharing, more apps, update check and the privacy policy.
 * The activity field is assigned only in onAttach, and every handler reads it, so it must be set
 * before onInitialized runs. The SharedPref keys are the shared state; the toolbar key also
 * records whether this screen started the service.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentSettingsBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.activities.LanguageActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationManagerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.DailReminderObj
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel.SettingsVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.AppRattingObj
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MainViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {
    /**
     * Assigned only in onAttach when the context is an Activity. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Both view models come from viewModels(), so they are owned by this fragment, not shared with
     * the host activity.
     */
    private val viewModel by viewModels<SettingsVM>()
    private val mainVM by viewModels<MainViewModel>()

    override fun setUpClicks() {}

    /**
     * Logs the start event, passes the fragment arguments to the view model and binds it to the
     * layout, then loads the switch states.
     */
    override fun onInitialized() {
        CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Started")
        viewModel.navArguments = arguments
        binding.setSettingsVM(viewModel)

        // Switch states are loaded before onClick attaches listeners, so the initial isChecked
        // assignments do not trigger any listener.
        initAssignValues()
        onClick()
    }

    private fun initAssignValues() {
        CommonUtils.changeLayoutDirection(activity, binding.mainSettingLL)

        binding.allNotificationSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_ALL_NOTIFICATION")

        binding.junkReminderSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_JUNK_REMINDER")

        binding.appUninstallSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_UNINSTALL_REMINDER")

          // This switch shows the same flag that is set when the service is started and cleared
          // when it is stopped.
          binding.toolbarSwitch.isChecked =
            SharedPref.getBoolean(activity, "SHOW_HIDE_NOTIFICATION_MANAGER")

    }

    private fun onClick() {

        binding.apply {

            allNotificationSwitch.setOnCheckedChangeListener { view, checked ->
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_All_Notification")
                SharedPref.setBoolean(activity, "IS_FIRS_TIME_NOTIFICATION_SHOWED", false)
                // setAllNotifications sets the other switches in code. Any switch whose state
                // changes calls its own listener again, so reminder scheduling and service start
                // or stop can run a second time.
                setAllNotifications(checked)
            }

            appUninstallSwitch.setOnCheckedChangeListener { view, checked ->
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_App_Uninstall")
                // Only the flag is stored here. No service or reminder is started or stopped by
                // this switch.
                SharedPref.setBoolean(activity, "SETTING_UNINSTALL_REMINDER", checked)
            }

            junkReminderSwitch.setOnCheckedChangeListener { view, checked ->
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Junk_Reminder")
                SharedPref.setBoolean(activity, "SETTING_JUNK_REMINDER", checked)

                // The stored flag and the daily reminder schedule change together, so a later load
                // of this screen matches what is scheduled.
                if (checked) {
                    DailReminderObj.startDailyReminder(requireActivity())
                } else {
                    DailReminderObj.stopDailyReminder(requireActivity())
                }

            }

            // All exceptions in this block are caught and ignored. If starting the service throws,
            // the flag is not written, even though the switch still shows checked.
            toolbarSwitch.setOnCheckedChangeListener { view, isChecked ->

                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_ToolBar_Switch")

                try {
                    val intent = Intent(activity, NotificationManagerService::class.java)

                    if (isChecked) {
                        // This guard skips a second start when the flag is already true. For
                        // example, setAllNotifications(true) sets the flag and then checks this
                        // switch, which calls this listener without starting the service again.
                        if (!SharedPref.getBoolean(
                                activity,
                                "SHOW_HIDE_NOTIFICATION_MANAGER"
                            )
                        ) {
                            // The action string lets the service tell a start request apart from a
                            // stop request.
                            intent.action =
                                "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.START"
                            // On API 26 and above, a service started with startForegroundService
                            // must call startForeground soon after it starts. Older versions use a
                            // plain startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ContextCompat.startForegroundService(activity, intent)
                            } else {
                                activity.startService(intent)
                            }
                            // The flag is written only after the start call returns normally.
                            SharedPref.setBoolean(
                                activity,
                                "SHOW_HIDE_NOTIFICATION_MANAGER",
                                true
                            )
                        }
                    } else {
                        intent.action =
                            "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.STOP"
                        activity.stopService(intent)
                        SharedPref.setBoolean(
                            activity,
                            "SHOW_HIDE_NOTIFICATION_MANAGER",
                            false
                        )
                    }
                } catch (e: Exception) {
                }

            }

            languageLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Language_Button")
                startActivity(
                    Intent(
                        activity,
                        LanguageActivity::class.java
                    )
                )
            }
            feedBackLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_FeedBack_Button")
                AppRattingObj.feedBackDialog(activity)
            }

            // This visibility is checked only once, when the listeners are set up. After the user
            // rates, the row stays visible until the screen is rebuilt.
            if (SharedPref.getBoolean(activity, "userAddRatting", false)) {
                rateUsLL.visibility = View.GONE
            } else {
                rateUsLL.visibility = View.VISIBLE
            }

            rateUsLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Rate_Us_Button")
                // Passes the fragment and its own MainViewModel to the rating dialog.
                AppRattingObj.setRatingBarDialogue(activity, this@SettingsFragment, mainVM)
            }

            shareAppLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Share_App_Button")
                CommonUtils.shareApp(activity)
            }
            moreAppsLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_More_Apps_Button")
                CommonUtils.showMoreApps(activity)
            }
            updateCheckLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Update_Button")
                // Any exception from the update check is caught and ignored.
                try {
                    CommonUtils.updateAppLatestVersion(activity)
                } catch (e: Exception) {
                }
            }

            privacyPolicyLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(activity, "Setting_Frag_Privacy_Policy_Button")
                CommonUtils.launchPrivacyPolicyUrl(activity)
            }

        }

    }

    /**
     * Writes all four notification flags to the same value, then starts or stops the reminder and
     * the service, then reloads every switch from the stored values. Example for false while the
     * service is running: all flags become false, the reminder is cancelled, the service is
     * stopped and its flag is cleared. Unchecking the junk and toolbar switches then calls their
     * listeners, which cancel the reminder and stop the service again.
     */
    private fun setAllNotifications(allNotification: Boolean) {

        SharedPref.setBoolean(activity, "SETTING_ALL_NOTIFICATION", allNotification)
        SharedPref.setBoolean(activity, "SETTING_UNINSTALL_REMINDER", allNotification)
        SharedPref.setBoolean(activity, "SETTING_JUNK_REMINDER", allNotification)
        SharedPref.setBoolean(activity, "IS_FIRS_TIME_NOTIFICATION_SHOWED", allNotification)

        val intent = Intent(activity, NotificationManagerService::class.java)

        try {
            if (allNotification) {
                DailReminderObj.startDailyReminder(requireActivity())
                // As in the toolbar listener, the service is started only when the flag says it is
                // not already running.
                if (!SharedPref.getBoolean(
                        activity,
                        "SHOW_HIDE_NOTIFICATION_MANAGER"
                    )
                ) {
                    intent.action = "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.START"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(activity, intent)
                    } else {
                        activity.startService(intent)
                    }
                    SharedPref.setBoolean(
                        activity,
                        "SHOW_HIDE_NOTIFICATION_MANAGER", true
                    )
                }
            } else {
                DailReminderObj.stopDailyReminder(requireActivity())
                intent.action = "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.STOP"
                activity.stopService(intent)
                SharedPref.setBoolean(
                    activity,
                    "SHOW_HIDE_NOTIFICATION_MANAGER", false
                )
            }
        } catch (e: Exception) {
        }

        // The switches are reloaded from SharedPref rather than set from the argument. The toolbar
        // switch therefore stays off if starting the service threw an exception.
        binding.allNotificationSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_ALL_NOTIFICATION")
        binding.junkReminderSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_JUNK_REMINDER")
        binding.appUninstallSwitch.isChecked =
            SharedPref.getBoolean(activity, "SETTING_UNINSTALL_REMINDER")
        binding.toolbarSwitch.isChecked =
            SharedPref.getBoolean(activity, "SHOW_HIDE_NOTIFICATION_MANAGER")

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // For any context that is not an Activity, the field stays unset and a later read fails.
        when (context) {
            is Activity -> {
                activity = context
            }
        }

    }

    companion object {

        /**
         * The bundle may be null. In that case arguments is null and the view model receives null
         * as navArguments.
         */
        fun getInstance(
            bundle: Bundle?
        ): SettingsFragment {
            val settingsFragment = SettingsFragment()
            settingsFragment.arguments = bundle
            return settingsFragment
        }
    }

}
