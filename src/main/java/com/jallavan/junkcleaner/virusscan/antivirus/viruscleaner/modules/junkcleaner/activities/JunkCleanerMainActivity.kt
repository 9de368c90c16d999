/*
 * Hosts the junk cleaner's navigation graph in a landscape screen and opens it only after storage
 * access is confirmed. onCreate sets the layout, resets the shared resume flag, creates both view
 * models in the companion object and starts the theme observer. Every onResume re-checks access
 * and, if it is missing, opens the permission dialog with the two launchers below. Once access is
 * present, setViews builds the navigation and toolbar once per instance. The system back button
 * and the toolbar's home button both lead to the same stop-scan dialogue.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityJunkCleanerMainBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.viewmodel.VirusViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkCleanerUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments.JunkScanFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.PermissionViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.StoragePermissionHandler

class JunkCleanerMainActivity : BaseActivity() {

    /**
     * These fields belong to the class, not the instance, so every instance shares them and the
     * newest onCreate overwrites them. Reading the lateinit view models before the first onCreate
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var sharedVM: VirusViewModel
        lateinit var viewModel: JunkViewModel
        var onResumeCalled = false // Flag to track if onResume has been called before
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private val TAG = "Junk_Cleaner_Main_Act"
    /**
     * Inflated on first access, which is setContentView in onCreate; every later use of binding
     * reuses that same view tree.
     */
    private val binding by lazy { ActivityJunkCleanerMainBinding.inflate(layoutInflater) }
    private val permViewModel: PermissionViewModel by viewModels()

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. When the settings screen returns on Android 11 or later,
     * it saves the all-files state and reports it to permViewModel. Below Android 11 the result is
     * ignored.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
                    // Only this launcher reports to permViewModel; permissionsLauncher updates
                    // just the stored flag.
                    permViewModel.updatePermCallBack(true)
                } else {
                    SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", false)
                    permViewModel.updatePermCallBack(false)
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                }
            }
        }

    /**
     * The stored flag becomes false at the first denied entry, which also stops the loop. For
     * example, {WRITE: true, READ: false} stores false and shows the toast. It becomes true only
     * when every entry is granted, or when the result map is empty.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
            if (permissionsMap.isNotEmpty()) {
                for ((_, grant) in permissionsMap) {
                    if (!grant) {
                        SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", false)

                        Toast.makeText(
                            this,
                            resources.getString(R.string.permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@registerForActivityResult
                    }
                }
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
            } else {
                // An empty map, for instance when the request ends with no answers, is stored as
                // granted.
                SharedPref.setBoolean(this, "IS_ALL_FILE_ACCESS", true)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is first inflated with the landscape lock
        // already requested.
        CommonUtils.lockScreenToLandScape(this)
        setContentView(binding.root)
        // Clearing the flag here lets the first onResume of a new instance, including one
        // recreated after a configuration change, build the navigation again.
        onResumeCalled = false
        // Scoped to this activity's ViewModelStore, so it survives configuration changes. The
        // result is also published through the companion field.
        viewModel = ViewModelProvider(this)[JunkViewModel::class.java]
        CommonUtils.setFireBaseEvents(this, "JC Act Started")

        initClean()
        updateTheme()

        // Back Pressed Click

        backPressed()

    }

    // update theme of app according to user's selected design
    private fun updateTheme() {
        // The observer is tied to this activity's lifecycle, so theme updates apply only while it
        // is started and stop when it is destroyed. A value of true saves night mode and paints
        // the toolbar light_black. A value of false paints it blue_A700.
        sharedVM = ViewModelProvider(this)[VirusViewModel::class.java]
        sharedVM.updateThemeValue.observe(this) {
            SharedPref.setDayAndNight(this, it)
            val color = if (it)
                ContextCompat.getColor(this, R.color.light_black)
            else
                ContextCompat.getColor(this, R.color.blue_A700)

            binding.mainTB.setBackgroundColor(color)

        }
    }

    /**
     * Needs the fcv_junk NavHostFragment to exist, so it may run only after setContentView.
     * Calling it again would navigate to junkScanFragment again, which is why onResume guards it
     * with onResumeCalled.
     */
    private fun setViews() {
        Log.d(TAG, "setViews: ")
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_junk) as NavHostFragment
        navController = navHostFragment.findNavController()

        navController.navigate(R.id.junkScanFragment)

        // Marking junkScanFragment as top level hides the up arrow there and shows the drawer
        // toggle of dlMain. The fallback listener returns false, so up from an unhandled state
        // does nothing extra.
        val topLevelDestinations = setOf(R.id.junkScanFragment)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.dlMain)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setSupportActionBar(binding.mainTB)
        setupActionBarWithNavController(navController, appBarConfiguration)

        title = getString(R.string.lbl_junk_clean)

        // Set the back button navigation behavior
        val currentDestinationId = navController.currentDestination?.id
        // Immediately after the navigate call above, the current destination is junkScanFragment,
        // so in practice this hides the up arrow.
        if (currentDestinationId == R.id.junkScanFragment) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The callback is enabled and bound to this activity's lifecycle, so back never finishes the
     * activity directly. Instead it shows the stop-scan dialogue, passing a new JunkScanFragment
     * rather than the fragment shown in fcv_junk.
     */
    private fun backPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CommonUtils.setFireBaseEvents(
                        this@JunkCleanerMainActivity,
                        "Junk Scan BackPressed"
                    )
                    JunkCleanerUtils.stopJunkScanDialogue(
                        this@JunkCleanerMainActivity,
                        JunkScanFragment()
                    )
                }
            }
        )
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle the action to be performed when the back button is pressed
        if (item.itemId == android.R.id.home) {
            CommonUtils.setFireBaseEvents(this, "Junk Scan Back Pressed")
            JunkCleanerUtils.stopJunkScanDialogue(
                this,
                JunkScanFragment()
            )

        }
        return super.onOptionsItemSelected(item)
    }



    private fun initClean() {


    }

    /**
     * Runs on every resume, including the return from the permission dialog or the settings
     * screen, so access is checked again each time. Both branches of the stored-flag test run the
     * same checks, so the outcome depends on the live permission state.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()

        val permissionsToRequest = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        if (SharedPref.getBoolean(this, "IS_ALL_FILE_ACCESS") == false) {


            when {
                // Below Android 11, both legacy storage permissions are checked in order, and the
                // first one missing opens the dialog and returns early. For example, on API 29
                // with READ granted and WRITE denied, the dialog opens and setViews is skipped.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    for (element in permissionsToRequest) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                element
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            StoragePermissionHandler.openPermissionDialog(
                                this,
                                settingsLauncher,
                                permissionsLauncher,
                                resources.getString(R.string.msg_junk_file_clean),
                                resources.getString(R.string.storage_permission),
                                "Junk Permission Dialog Showed",
                                JunkCleanerMainActivity::class.java
                            )
                            return
                        }
                    }
                    // onResumeCalled lives in the companion object and is cleared in each
                    // onCreate, so only later resumes of this instance skip setViews.
                    if (!onResumeCalled) {
                        setViews()
                        onResumeCalled = true
                    }

                }

                // The when branches are tested in order, so this Android 11 API is only called
                // when SDK_INT is at least R.
                !Environment.isExternalStorageManager() -> {
                    StoragePermissionHandler.openPermissionDialog(
                        this,
                        settingsLauncher,
                        permissionsLauncher,
                        resources.getString(R.string.msg_junk_file_clean),
                        resources.getString(R.string.msg_all_files_access),
                        "Junk Permission Dialog Showed",
                        JunkCleanerMainActivity::class.java
                    )

                }

                else -> {
                    // On Android 11 or later with all-files access, this builds the navigation on
                    // the first eligible resume.
                    if (!onResumeCalled) {
                        setViews()
                        onResumeCalled = true
                    }

                }
            }
        } else {

            when {
                // Same sequence as the branch above: legacy permissions below Android 11,
                // otherwise all-files access, then a one-time setViews.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    for (element in permissionsToRequest) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                element
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            StoragePermissionHandler.openPermissionDialog(
                                this,
                                settingsLauncher,
                                permissionsLauncher,
                                resources.getString(R.string.msg_junk_file_clean),
                                resources.getString(R.string.storage_permission),
                                "Junk Permission Dialog Showed",
                                JunkCleanerMainActivity::class.java
                            )
                            return
                        }
                    }
                    if (!onResumeCalled) {
                        setViews()
                        onResumeCalled = true
                    }

                }

                // As above, this is reached only on Android 11 or later, when all-files access is
                // not yet granted.
                !Environment.isExternalStorageManager() -> {
                    StoragePermissionHandler.openPermissionDialog(
                        this,
                        settingsLauncher,
                        permissionsLauncher,
                        resources.getString(R.string.msg_junk_file_clean),
                        resources.getString(R.string.msg_all_files_access),
                        "Junk Permission Dialog Showed",
                        JunkCleanerMainActivity::class.java
                    )

                }

                else -> {
                    if (!onResumeCalled) {
                        setViews()
                        onResumeCalled = true
                    }

                }
            }
        }


    }


}
