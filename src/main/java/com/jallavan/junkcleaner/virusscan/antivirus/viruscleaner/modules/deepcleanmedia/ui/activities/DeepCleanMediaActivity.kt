/*
 * Opens a deep-clean media screen only for users with the purchase flag, and only after storage
 * access is granted; it then hosts a navigation graph of media fragments. onCreate sends other
 * users to the premium screen and finishes. It registers back handling and observes permCallBack
 * on PermissionViewModel. On each emission it checks storage access: the legacy runtime
 * permissions below Android 11, or all-files access from Android 11 on. If access is missing it
 * opens a permission dialog; if granted it calls setViews. The two result launchers store
 * IS_ALL_FILE_ACCESS and call updatePermCallBack on the same view model the observer watches. Back
 * presses and the toolbar home button share one routine that either pops a media sub-screen or
 * finishes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityDeepCleanMediaBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.PermissionViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.StoragePermissionHandler

class DeepCleanMediaActivity : BaseActivity() {
    private val binding by lazy { ActivityDeepCleanMediaBinding.inflate(layoutInflater) }
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private val permViewModel: PermissionViewModel by viewModels()
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonUtils.addToolBarSection(this@DeepCleanMediaActivity, binding.mainTB)
        val context = this@DeepCleanMediaActivity
        // Without the in-app purchase flag, the premium screen is started and this activity is
        // finished.
        if (!SharedPref.getInAppPurchaseValue(context)) {
            startActivity(Intent(context, PremiumScreenActivity::class.java))
            finish()
        }
        backPress()
        // Re-check storage access each time the permission state changes
        permViewModel.permCallBack.observe(this) { status ->
            val isAllFileAccess = SharedPref.getBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS")
            // Both branches on the stored flag run the same checks. They differ only in the dialog
            // title used from Android 11 on: msg_all_files_access when the flag is false,
            // scan_all_files_from_phone when it is true.
            if (!isAllFileAccess) {
                // Below Android 11 (API 30), both runtime storage permissions must be granted. The
                // first missing one opens the dialog and ends this emission, so setViews runs only
                // when every entry in the array is granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    for (perm in permissions) {
                        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                            StoragePermissionHandler.openPermissionDialog(
                                this, settingsLauncher, permissionsLauncher,
                                resources.getString(R.string.msg_deep_clean_media_perm_msg),
                                resources.getString(R.string.storage_permission),
                                "Deep Clean Media Perm Dialog",
                                DeepCleanMediaActivity::class.java
                            )
                            return@observe
                        }
                    }
                    setViews()
                } else {
                    // From Android 11, isExternalStorageManager reports the all-files access
                    // special permission. That permission is granted through a settings screen,
                    // whose return is handled by settingsLauncher.
                    val manager = Environment.isExternalStorageManager()
                    if (!manager) {
                        StoragePermissionHandler.openPermissionDialog(
                            this, settingsLauncher, permissionsLauncher,
                            resources.getString(R.string.msg_deep_clean_media_perm_msg),
                            resources.getString(R.string.msg_all_files_access),
                            "Deep Clean Media Perm Dialog",
                            DeepCleanMediaActivity::class.java
                        )
                        return@observe
                    } else setViews()
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    for (perm in permissions) {
                        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                            StoragePermissionHandler.openPermissionDialog(
                                this, settingsLauncher, permissionsLauncher,
                                resources.getString(R.string.msg_deep_clean_media_perm_msg),
                                resources.getString(R.string.storage_permission),
                                "Deep Clean Media Perm Dialog",
                                DeepCleanMediaActivity::class.java
                            )
                            return@observe
                        }
                    }
                    setViews()
                } else {
                    val manager = Environment.isExternalStorageManager()
                    if (!manager) {
                        StoragePermissionHandler.openPermissionDialog(
                            this, settingsLauncher, permissionsLauncher,
                            resources.getString(R.string.msg_deep_clean_media_perm_msg),
                            resources.getString(R.string.scan_all_files_from_phone),
                            "Deep Clean Media Perm Dialog",
                            DeepCleanMediaActivity::class.java
                        )
                        return@observe
                    } else setViews()
                }
            }
        }
    }

    /**
     * Finds the NavHostFragment in fcv_junk and navigates to deepMediaMainFragment. It then wires
     * the toolbar to the nav controller. deepMediaMainFragment is the only top-level destination,
     * so no up arrow appears there. The fallback listener returning false means an up action that
     * the controller cannot handle is reported as unhandled.
     */
    private fun setViews() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_junk) as NavHostFragment
        navController = navHostFragment.findNavController()
        navController.navigate(R.id.deepMediaMainFragment)
        val topLevel = setOf(
            R.id.deepMediaMainFragment
        )
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevel).setOpenableLayout(binding.dlMain)
                .setFallbackOnNavigateUpListener {
                    false
                }.build()
        setSupportActionBar(binding.mainTB)
        // setSupportActionBar must come first, because setupActionBarWithNavController drives the
        // support action bar it installs.
        setupActionBarWithNavController(navController, appBarConfiguration)
        title = getString(R.string.deep_clean)
        // The up arrow is hidden here, and popBackStack hides it again after returning from a
        // media sub-screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button follows the same path as the system back button. The
            // superclass result is still returned for every item.
            android.R.id.home -> backPressAction()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun backPress() {
        // The callback is created enabled and is never disabled, so every system back press goes
        // to backPressAction instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressAction()
            }
        })
    }

    private fun backPressAction() {
        // navHostFragment is set only in setViews, which does not run while storage access is
        // missing. Reading it earlier would throw UninitializedPropertyAccessException, so the
        // activity just closes.
        if (!::navHostFragment.isInitialized) {
            finish()
            return
        }
        // The video, audio, image and trash destinations pop one step back toward the main media
        // screen. A null destination leaves everything unchanged. Any other destination, such as
        // deepMediaMainFragment, finishes the activity.
        when (navHostFragment.findNavController().currentDestination?.id) {
            R.id.videoMediaFragment -> {
                popBackStack()
            }
            R.id.audioMediaFragment -> {
                popBackStack()
            }
            R.id.imageMediaFragment -> {
                popBackStack()
            }
            R.id.trashMediaFragment -> {
                popBackStack()
            }
            null -> {}
            else -> {
                finish()
            }
        }
    }

    private fun popBackStack() {
        navController.popBackStack()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * This launcher is registered in a property initializer, so it exists before the activity is
     * started, as registerForActivityResult requires. Access is granted only if every returned
     * value is true. For example, WRITE true and READ false counts as denied: the flag is stored
     * false, a toast is shown and no callback update is made.
     */
    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String?, Boolean?> ->
            if (permissions.isNotEmpty()) {
                // The loop stops at the first false value, because one denial is enough to decide
                // the result.
                val resultList = ArrayList(permissions.values)
                var isGranted = true
                for (result in resultList) {
                    if (!result!!) {
                        isGranted = false
                        break
                    }
                }
                if (isGranted) {
                    SharedPref.setBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS", true)
                    permViewModel.updatePermCallBack(true)
                } else {
                    SharedPref.setBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS", false)
                    Toast.makeText(
                        this@DeepCleanMediaActivity,
                        resources.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else SharedPref.setBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS", true)
        }

    /**
     * This launcher runs when the all-files access settings screen returns. It ignores the result
     * code and reads the current isExternalStorageManager state instead. Below Android 11 it does
     * nothing.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val manager = Environment.isExternalStorageManager()
                if (manager) {
                    SharedPref.setBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS", true)
                    // A grant stores the flag and sends true; a refusal stores false, sends false
                    // and shows the permission-denied toast.
                    permViewModel.updatePermCallBack(true)
                } else {
                    SharedPref.setBoolean(this@DeepCleanMediaActivity, "IS_ALL_FILE_ACCESS", false)
                    permViewModel.updatePermCallBack(false)
                    Toast.makeText(
                        this@DeepCleanMediaActivity,
                        resources.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

}
