/*
 * Hosts the virus scan screens and gates them behind storage access. onCreate inflates the layout,
 * builds the shared cloud scan client and view model, and seeds the permission flag. On each
 * onResume a permission observer decides whether to show the permission dialog or to set up
 * navigation. Navigation setup happens once per onCreate. Up and back presses go through the same
 * ordered scan and screen checks, reading static flags that the fragments keep.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivitySmartScanBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.interfaces.ToolbarColorChangeListener
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.viewmodel.VirusViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDeepDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectItemFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectResultFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.PermissionViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.StoragePermissionHandler
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.Region

/**
 * Also acts as the ToolbarColorChangeListener, so the toolbar colour can be set from outside as
 * well as from the theme observer in onCreate.
 */
class VirusDetectMainActivity : BaseActivity(), ToolbarColorChangeListener {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivitySmartScanBinding
    private lateinit var navController: NavController

    private val permViewModel: PermissionViewModel by viewModels()

    companion object {
        // Companion members are static, so a new activity instance overwrites the client, the flag
        // and the view model that the previous instance set.
        lateinit var cloudScanClient: CloudScanClient
        var onResumeCalled = false
        // Fragments reach the activity-scoped view model through this reference; it is assigned in
        // onCreate before any fragment is navigated to.
        lateinit var sharedVM: VirusViewModel//shared viewmodel between activity and fragments
    }
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The settings-screen result is only read on Android 11 and above. It only stores the
        // flag: the observer that onResume registers runs the permission check again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Permission granted
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
            } else {
                // Permission denied
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", false)
                // The toast only reports the denial; no new dialog is shown from here.
                Toast.makeText(
                    this,
                    R.string.permission_denied,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Receives the runtime permission result, writes the same stored flag that the settings
     * launcher writes, and shows a toast when anything is denied.
     */
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
        if(permissionsMap.isNotEmpty()){
            // Handle individual permission results
            var allGranted = true
            // A single denied entry clears allGranted. For example, {WRITE: granted, READ: denied}
            // stores false and shows the toast.
            permissionsMap.forEach { (permission, isGranted) ->
                if (!isGranted) {
                    allGranted = false
                }
            }
            if (allGranted) {
                // All permissions granted
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
            } else {
                // Some permissions denied
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", false)
                Toast.makeText(this, resources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
            }

        } else {
            // An empty result map, which the permission API can return when the request is cut
            // short, is stored as full access.
            SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartScanBinding.inflate(layoutInflater)
        // The orientation is locked before setContentView, so the layout is first set up in the
        // locked orientation.
        CommonUtils.lockScreenToLandScape(this)
        setContentView(binding.root)
        // This clears the shared flag so that initViews runs setupViews again for this new
        // instance, even if an earlier instance had set the flag.
        onResumeCalled = false

        // This seeds the permission LiveData with the stored flag, so the observer registered in
        // onResume gets a value as soon as it starts observing.
        permViewModel.updatePermCallBack(SharedPref.getBoolean(this, "IS_ALL_FILE_ACCESS"))

        //init virus client
        cloudScanClient = CloudScanClient.Builder(this)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()

        // Observe the LiveData
        sharedVM = ViewModelProvider(this).get(VirusViewModel::class.java)
        // Each theme change is saved to preferences and then recolours the toolbar: dark mode
        // gives light_black, and light mode gives blue_A700.
        sharedVM.updateThemeValue.observe(this, Observer { isDarkMode ->

            SharedPref.setDayAndNight(this, isDarkMode)
            val statusBarColor = if (isDarkMode){
                ContextCompat.getColor(this@VirusDetectMainActivity, R.color.light_black)
            } else {
                ContextCompat.getColor(this@VirusDetectMainActivity, R.color.blue_A700)
            }
            // Despite the variable name, the colour is applied to the toolbar view, not to the
            // system status bar.
            binding.tbMain.setBackgroundColor(statusBarColor)
        })

        registerBackPressedCallback()
    }

    /**
     * The value passed in goes straight to setBackgroundColor, so it is treated as a colour value
     * rather than being resolved as a resource.
     */
    override fun onToolbarColorChanged(colorResId: Int) {
        binding.tbMain.setBackgroundColor(colorResId)
    }

    /**
     * Sets up navigation controller for fragment switching and
     * configures the app's action bar.
     */
    private fun setupViews() {
        // The NavController comes from the fcv_main host in the inflated layout, so this step
        // needs setContentView to have run first.
        navController = findNavController(R.id.fcv_main)
        // A value of 1 opens the quick scan screen and a value of 2 opens the deep scan screen.
        // Any other value navigates nowhere, and the graph's start destination stays in place.
        when (VirusDetectUtils.VIRUS_TYPE_SELECT) {
            1 -> {
                navController.navigate(R.id.virusDetectFragment)
            }
            2 -> {
                // The quick-scan running flag is cleared before the deep scan opens, so back and
                // up presses do not take the quick-scan branch.
                VirusDetectFragment.isScanning = false
                navController.navigate(R.id.virusDeepDetectFragment)
            }
        }

        // Both scan screens are top-level destinations, so the navigation UI shows no up arrow on
        // them.
        val cfg = setOf(
            R.id.virusDetectFragment,R.id.virusDeepDetectFragment
        )

        // The fallback listener returns false, so navigating up from a top-level destination does
        // nothing extra.
        appBarConfiguration = AppBarConfiguration.Builder(cfg)
            .setOpenableLayout(binding.dlMain)
            .setFallbackOnNavigateUpListener {
                (false)
            }
            .build()

        setSupportActionBar(binding.tbMain)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The title is set after setupActionBarWithNavController.
        setTitle(getString(R.string.detect_virus))

        val isFirstAppearTrue = navController.currentDestination?.id == R.id.virusDetectFragment

        val isSecondAppearTrue = navController.currentDestination?.id == R.id.virusDeepDetectFragment

        // The up arrow is hidden when the current destination is one of the two scan screens and
        // shown on any other destination.
        if (isFirstAppearTrue || isSecondAppearTrue) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Handles the back button (up navigation) press.
     *
     * If a scan is running, a dialog is shown asking the user whether to
     * stop it, and the scan is paused. On the item and result screens a
     * confirmation dialog is shown instead.
     *
     * Otherwise the activity is closed and a Firebase event is logged with
     * the event "Virus_Activity_Back_Pressed".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The checks run in a fixed order and only the first match acts. A running quick scan
            // takes priority over a deep scan, and either scan takes priority over the item and
            // result screens.
            if (VirusDetectFragment.isScanning) {
                VirusDetectUtils.stopVirusScanningDialogue(
                    this,
                    resources.getString(R.string.msg_scanning_is_in),
                    resources.getString(R.string.do_you_want_to_stop)
                )
                // Setting the pause flag after the dialog is shown lets the scanning fragment see
                // the pause while the user decides.
                VirusDetectFragment.isVirusScanningPause = true
            } else if (VirusDeepDetectFragment.isScanning) {
                VirusDetectUtils.stopVirusScanningDialogue(
                    this,
                    resources.getString(R.string.msg_scanning_is_in),
                    resources.getString(R.string.do_you_want_to_stop)
                )
                // This sets the deep-scan pause flag, which is separate from the quick-scan flag
                // set above.
                VirusDeepDetectFragment.isVirusDeepScanningPause = true
            }
            else if (VirusDetectItemFragment.isVirusDeepDetectFragment) {
                VirusDetectUtils.stopVirusScanningDialogue(
                        this,
                        resources.getString(R.string.msg_are_you_sure_anti_virus),
                        "")
            }
            else if (VirusDetectResultFragment.isVirusDetectResultFragment) {
                VirusDetectUtils.stopVirusScanningDialogue(
                        this,
                        resources.getString(R.string.msg_are_you_sure_anti_virus),
                        "")
            }
            else {
                // The activity is closed only when no scan is running and no confirmation screen
                // is active.
                finish()
                CommonUtils.setFireBaseEvents(
                    this, "Virus_Activity_Back_Pressed")
            }
            // Returning true consumes the up press, so the superclass never handles home.
            return true
        }
        // Menu items other than home are passed to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when the back button is pressed.
     * <p>
     * This method registers an OnBackPressedCallback that is triggered when the back button is pressed.
     * It checks the current state of the application and shows a confirmation dialog if necessary.
     * The behavior of the back press depends on the current fragment and scanning state.
     */
    private fun registerBackPressedCallback() {
        // The callback is always enabled and tied to this activity's lifecycle, so it replaces the
        // default back behaviour for as long as the activity lives.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    // The branch order matches onOptionsItemSelected. Unlike the up handler, each
                    // branch here also sends an event name through CommonUtils.setFireBaseEvents
                    // before acting.
                    when {
                        VirusDetectFragment.isScanning -> {
                            CommonUtils.setFireBaseEvents(
                                this@VirusDetectMainActivity,
                                "Virus Smart Back Press Dialog Showed"
                            )
                            VirusDetectUtils.stopVirusScanningDialogue(
                                this@VirusDetectMainActivity,
                                resources.getString(R.string.msg_scanning_is_in),
                                resources.getString(R.string.do_you_want_to_stop)
                            )
                            // The quick scan is marked as paused while the stop dialog is open.
                            VirusDetectFragment.isVirusScanningPause = true
                        }

                        VirusDeepDetectFragment.isScanning -> {
                            CommonUtils.setFireBaseEvents(
                                this@VirusDetectMainActivity,
                                "Virus Smart Back Press Dialog Showed"
                            )
                            VirusDetectUtils.stopVirusScanningDialogue(
                                this@VirusDetectMainActivity,
                                resources.getString(R.string.msg_scanning_is_in),
                                resources.getString(R.string.do_you_want_to_stop)
                            )
                            // The deep scan is marked as paused in the same way.
                            VirusDeepDetectFragment.isVirusDeepScanningPause = true
                        }

                        // The item screen and the result screen show a dialog with an empty second
                        // message and set no pause flag.
                        VirusDetectItemFragment.isVirusDeepDetectFragment -> {
                            CommonUtils.setFireBaseEvents(this@VirusDetectMainActivity,
                                "Virus Deep Back Press Dialog Showed")
                            VirusDetectUtils.stopVirusScanningDialogue(
                                this@VirusDetectMainActivity,
                                resources.getString(R.string.msg_are_you_sure_anti_virus),
                                "")
                        }

                        // The result screen is checked only after the item screen flag is found
                        // false.
                        VirusDetectResultFragment.isVirusDetectResultFragment -> {
                            CommonUtils.setFireBaseEvents(this@VirusDetectMainActivity,
                                "Virus Detect Back Press Dialog Showed")
                            VirusDetectUtils.stopVirusScanningDialogue(
                                this@VirusDetectMainActivity,
                                resources.getString(R.string.msg_are_you_sure_anti_virus),
                                "")
                        }

                        else -> {
                            // When no scan or confirmation screen applies, this branch logs
                            // the event and closes the activity.
                            CommonUtils.setFireBaseEvents(
                                this@VirusDetectMainActivity,
                                "Virus Activity Back Pressed"
                            )
                            // finish() runs after the event call here, the reverse of the order in
                            // onOptionsItemSelected.
                            finish()
                        }
                    }
                }
            })
    }
    /**
     * The permission gate runs on every resume, including the return from the system settings
     * screen or the permission prompt.
     */
    override fun onResume() {
        super.onResume()

        val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Old observers are removed first, so repeated resumes do not stack several observers that
        // would each open a dialog or set up views.
        permViewModel.permCallBack.removeObservers(this)
        permViewModel.permCallBack.observe(this) { isAllFileAccess ->
            val allFileAccess = SharedPref.getBoolean(this, "IS_ALL_FILE_ACCESS")
            // The true and false branches run the same checks. The result therefore depends on the
            // live permission state, not on the stored flag.
            if (!allFileAccess) {
                // Below Android 11 both runtime storage permissions must be granted. On Android 11
                // and above only all-files access is checked.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // all() needs both entries in the two-item array to be granted, so one missing
                    // permission is enough to show the dialog.
                    if (!storagePermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                        // Both launchers are handed to the dialog helper along with the activity
                        // class and a dialog key.
                        StoragePermissionHandler.openPermissionDialog(this, settingsLauncher, permissionsLauncher
                            , resources.getString(R.string.msg_antivirus_file_clean),
                            resources.getString(R.string.storage_permission),
                            "VIRUS_DETECT_PERM_DIALOG", VirusDetectMainActivity::class.java)
                    } else {
                        initViews()
                    }
                } else {
                    // On Android 11 and above, access depends only on isExternalStorageManager,
                    // not on the runtime permissions.
                    if (!Environment.isExternalStorageManager()) {
                        StoragePermissionHandler.openPermissionDialog(this, settingsLauncher, permissionsLauncher
                            , resources.getString(R.string.msg_antivirus_file_clean),
                            resources.getString(R.string.msg_all_files_access),
                            "VIRUS_DETECT_PERM_DIALOG", VirusDetectMainActivity::class.java)
                    } else {
                        initViews()
                    }

                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (!storagePermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                        StoragePermissionHandler.openPermissionDialog(this, settingsLauncher, permissionsLauncher
                            , resources.getString(R.string.msg_antivirus_file_clean),
                            resources.getString(R.string.storage_permission),
                            "VIRUS_DETECT_PERM_DIALOG", VirusDetectMainActivity::class.java)
                    } else {
                        initViews()
                    }
                } else {
                    if (!Environment.isExternalStorageManager()) {
                        StoragePermissionHandler.openPermissionDialog(this, settingsLauncher, permissionsLauncher
                            , resources.getString(R.string.msg_antivirus_file_clean),
                            resources.getString(R.string.msg_all_files_access),
                            "VIRUS_DETECT_PERM_DIALOG", VirusDetectMainActivity::class.java)
                    } else {
                        initViews()
                    }

                }
            }
        }

    }

    /**
     * This is reached only from the permission observer, once the needed storage access is
     * confirmed.
     */
    private fun initViews() {
        // onResumeCalled lives in the companion object and is cleared in each onCreate. Once
        // setupViews has run for this instance, later resumes skip navigation setup.
        if (!onResumeCalled) {
            // Without the guard, every later resume, such as coming back from settings, would
            // navigate to the scan screen again.
            setupViews()
            onResumeCalled=true
        }

    }

}
