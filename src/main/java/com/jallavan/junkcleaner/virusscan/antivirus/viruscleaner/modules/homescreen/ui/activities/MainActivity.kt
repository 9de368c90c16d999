/*
 * Hosts the home screen: a bubble tab bar swaps one of three fragments into a single container,
 * and fragmentValue records which tab is shown. onCreate locks the orientation, sets the layout,
 * starts a connectivity observer, logs an analytics event, creates the database object, loads the
 * home fragment, and then wires tab clicks and back handling. Back on a non-home tab returns to
 * home and reselects the first tab; back on home shows the exit dialog. Each resume reapplies the
 * stored language code. A recursive search collects .log files and logs the sizes of folders whose
 * names contain "thumbnails".
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.example.batterymodule.managers.storage.GreenHubDb
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.ConnectionLiveData
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen.AppOpenAdManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityHomeScreenContainerBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.extensions.loadFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.fragments.HomeFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.ui.SettingsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.ui.ToolboxFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils.exitDialog
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils.lockScreenToLandScape
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils.setFireBaseEvents
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    private var mApp: MyApp? = null
    var mDatabase: GreenHubDb? = null
    private val TAG = "Main_Activity"
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses the same binding.
     */
    private val binding: ActivityHomeScreenContainerBinding by lazy {
        ActivityHomeScreenContainerBinding.inflate(layoutInflater)
    }
    /**
     * 1 is home, 2 is toolbox and 3 is settings. The back callback reads this value, so any path
     * that changes the shown fragment must also update it, or back will pick the wrong action.
     */
    private var fragmentValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockScreenToLandScape(this)
        setContentView(binding.root)


        //Check Realtime Internet
        checkInternetRealtime()

        CoroutineScope(Dispatchers.IO).launch {
        }

        setFireBaseEvents(this, "Main_Act_Started")
        AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        mDatabase = GreenHubDb()
        mApp = application as MyApp

        var instance = HomeFragment.getInstance(null)
        loadFragment(
            R.id.fragmentContainer, instance, instance.arguments, TAG, false, false, null, null
        )
        setUpClicks()
        backPressed()
    }

    private fun setUpClicks() {
        // The listener gets the tapped item's id; an id matching none of the three branches
        // changes nothing.
        binding.bubbleTabBar.addBubbleListener { id ->
            var instance = HomeFragment.getInstance(null)
            // This branch uses the HomeFragment built just above; the other branches declare their
            // own instance, which shadows it.
            if (id == R.id.home) {
                setFireBaseEvents(this, "Main_Act_To_Home_Frag")
                fragmentValue = 1
                // The title, fragmentValue and the loaded fragment change together, so the header
                // always names the tab that back-handling believes is shown.
                binding.txtJallaVanA.text = resources.getString(R.string.lbl_phone_cleaner)
                loadFragment(
                    R.id.fragmentContainer,
                    instance,
                    instance.arguments,
                    TAG,
                    false,
                    false,
                    null,
                    null
                )

            } else if (id == R.id.toolbox) {
                setFireBaseEvents(this, "Main_Act_To_ToolBox_Frag")
                fragmentValue = 2
                binding.txtJallaVanA.text = resources.getString(R.string.lbl_toolbox)
                val instance = ToolboxFragment.getInstance(null)
                loadFragment(
                    R.id.fragmentContainer,
                    instance,
                    instance.arguments,
                    TAG,
                    false,
                    false,
                    null,
                    null
                )

            } else if (id == R.id.settings) {
                setFireBaseEvents(this, "Main_Act_To_Settings_Frag")
                fragmentValue = 3
                binding.txtJallaVanA.text = resources.getString(R.string.settings)
                val instance = SettingsFragment.getInstance(null)
                loadFragment(
                    R.id.fragmentContainer,
                    instance,
                    instance.arguments,
                    TAG,
                    false,
                    false,
                    null,
                    null
                )

            }
        }
        binding.premiumLottie.setOnClickListener {
            setFireBaseEvents(this, "Main_Act_To_Premium_Act")
            startActivity(Intent(this, PremiumScreenActivity::class.java))
        }
    }

    /**
     * The callback is registered with this activity as lifecycle owner and enabled from the start,
     * so it handles back presses in place of the default finish.
     */
    private fun backPressed() {
        // This event fires once, when the callback is registered during onCreate, not on each back
        // press.
        setFireBaseEvents(this, "Main_Act_Back_Pressed")
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fragmentValue == 1) {
                        setFireBaseEvents(this@MainActivity, "Main_Act_Exit_Dialog_Show")
                        exitDialog(this@MainActivity, MyApp.mainViewModel, this@MainActivity)
                    } else {
                        fragmentValue = 1
                        // Moves the bar's highlight to the first item so it matches fragmentValue
                        // 1 and the home fragment loaded next.
                        binding.bubbleTabBar.setSelected(0)
                        val instance = HomeFragment.getInstance(null)
                        loadFragment(
                            R.id.fragmentContainer,
                            instance,
                            instance.arguments,
                            TAG,
                            false,
                            false,
                            null,
                            null
                        )
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a language chosen on another screen takes effect when the user
        // comes back here.
        setLocale()
    }

    private fun setLocale() {
        // Read the stored language code from SharedPreferences, else use "en"
        val languageCode = SharedPref.getString(
            this, "languageCode",
            "en"
        )
        // For example, a stored "fr" gives a French locale. If no code was stored, "en" is used
        // and then written back below, so the key exists after the first resume.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        // Create a new Configuration object and set the locale
        val config = Configuration()
        config.locale = locale

        // Update the base context's configuration
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        // Save the selected language code in SharedPreferences
        SharedPref.setString(
            this, "languageCode",
            languageCode
        )

        // Re-read after the configuration update so the text follows the new language. It is set
        // to the phone-cleaner label whichever tab is currently shown.
        binding.txtJallaVanA.text = resources.getString(R.string.lbl_phone_cleaner)

    }

    private fun checkInternetRealtime() {
        Log.d(TAG, "checkInternetRealtime: ")
        // The observer is bound to this activity's lifecycle. On each non-null emission it stores
        // the result of AdConstantsClass.isInternetIsConnected() rather than the emitted value,
        // and it writes that result on an IO thread.
        ConnectionLiveData(this).observe(this) { isConnected: Boolean? ->
            if (isConnected != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    SharedPref.setBoolean(
                        this@MainActivity, "IS_INTERNET_DATA_AVAILABLE",
                        AdConstantsClass.isInternetIsConnected()
                    )
                }
            }
        }
    }

    /**
     * Depth-first search that returns every file under directory whose extension is "log",
     * ignoring case. A non-directory argument returns an empty list, and a folder whose
     * listFiles() returns null is skipped. For example, a folder holding a.log, b.txt and
     * sub/c.LOG yields two files.
     */
    fun findLogFiles(directory: File): List<File> {
        val fileList = mutableListOf<File>()

        // Check if the directory is actually a directory
        if (directory.isDirectory) {
            // List all files and directories within the current directory
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    // If the file is a directory, recursively call findLogFiles
                    fileList.addAll(findLogFiles(file))
                    // Thumbnail folders are still searched for logs like any other folder. The
                    // name check is case-sensitive, and each match triggers a second full walk of
                    // that folder to compute its size for the log line.
                    if (file.name.contains("thumbnails")) {
                        Log.d(TAG, "findLogFiles: Folder: ${file.name} Path: -> ${file.path}")
                        Log.d(TAG, "findLogFiles: Folder Size: ${getFolderSize(file)}")

                    }
                } else {
                    // The extension is the text after the last dot, so "app.log.1" has extension
                    // "1" and is not collected, and a file named "log" with no dot has an empty
                    // extension.
                    if (file.extension.equals("log", ignoreCase = true)) {
                        // If the file is a log file, add it to the list
                        Log.d(TAG, "findLogFiles: Files Name: ${file.name} Path: -> ${file.path}")
                        fileList.add(file)
                    }
                }
            }
        }

        Log.d(TAG, "findLogFiles: Search complete. Found ${fileList.size} files.")
        return fileList
    }

    /**
     * Returns the total length of all files under f, or f's own length when it is a plain file.
     * For example, a folder holding files of 100 and 250 bytes gives 350. A folder that cannot be
     * listed counts as empty.
     */
    private fun getFolderSize(f: File): Long {
        var size: Long = 0
        if (f.isDirectory) {
            for (file in f.listFiles().orEmpty()) {
                size += getFolderSize(file)
            }
        } else {
            size = f.length()
        }
        return size
    }


}
