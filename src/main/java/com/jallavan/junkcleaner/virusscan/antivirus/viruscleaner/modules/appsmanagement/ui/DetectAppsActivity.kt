/*
 * Hosts a two-step apps screen: a fresh launch shows AnalyzeAppsFragment, and moveToSecondFragment
 * replaces it with DetectAppsMainFragment on the back stack. The toolbar home button and the
 * system back button both go through moveToBackScreen, which either finishes or opens MainActivity
 * depending on a stored flag. The companion flag isMoveToNextScreen is static state shared across
 * the process: it is set true on either back route and cleared again in every onResume.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityUninstallBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.AnalyzeAppsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.DetectAppsMainFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class DetectAppsActivity : BaseActivity() {

    private val binding by lazy { ActivityUninstallBinding.inflate(layoutInflater) }
    companion object {
        var isMoveToNextScreen = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.lockScreenToLandScape(this)
        setContentView(binding.root)
        CommonUtils.addToolBarSection(this, binding.mainTB)
        binding.mainTB.title = resources.getString(R.string.all_apps)
        // Only on first creation, because after recreation the FragmentManager restores the
        // current fragment itself and replacing it would reset the flow.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.detectAppFragmentContainer, AnalyzeAppsFragment())
                .commit()
        }
        registerBackPressedCallback()
    }

    fun moveToSecondFragment() {
        // Committing after state is saved would throw IllegalStateException, so the navigation is
        // silently skipped in that case.
        if (!supportFragmentManager.isStateSaved) {  // Ensure fragment manager is not in a saved state
            supportFragmentManager.beginTransaction()
                .replace(R.id.detectAppFragmentContainer, DetectAppsMainFragment())
                .addToBackStack(null)  // Add to back stack for navigation
                .commit()
        }
    }
    /**
     * Home is handled here but the super result is still returned, so this method does not itself
     * report the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            moveToBackScreen()
            isMoveToNextScreen = true
            CommonUtils.setFireBaseEvents(this@DetectAppsActivity, "Detect_Apps_Back_Press")
        }
        return super.onOptionsItemSelected(item)
    }

    private fun registerBackPressedCallback() {
        // Registered with enabled set to true and tied to this activity's lifecycle, so it handles
        // every system back press until the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveToBackScreen()
                isMoveToNextScreen = true
            }
        })
    }

    private fun moveToBackScreen() {
        CommonUtils.setFireBaseEvents(this, "Battery_Info_Act_Back")
        // When the flag is true, the antivirus flag is cleared and this activity finishes.
        // Otherwise MainActivity is started and this activity is not finished.
        if (SharedPref.getBoolean(this, "IsFromAppDetectsActivity")) {
            SharedPref.setBoolean(this, "IsFromAntivirusActivity", false)
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        isMoveToNextScreen = false
    }
}
