/*
 * Shows a battery details screen. On start it fills the header from the current charge, animates
 * the circular gauge toward that value and registers a receiver for battery-changed broadcasts.
 * The first broadcast that reports a battery builds a seven-row list, stores it in the view
 * model's LiveData and shows it through an adapter that follows later LiveData updates. Back
 * navigation either finishes the screen or opens the main screen, depending on a shared-preference
 * flag. A native ad is shown when one is available.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityBatteryInfoBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.adapter.BatteryInfoAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model.BatteryInfoRowModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.viewmodel.BatteryInfoVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class BatteryInfoActivity : BaseActivity<ActivityBatteryInfoBinding>(R.layout.activity_battery_info) {

    /**
     * Scoped to this activity by the viewModels delegate; the receiver writes the built row list
     * into its batteryInfoList LiveData.
     */
    private val viewModel: BatteryInfoVM by viewModels()
    /**
     * Shared by both branches of the receiver; the same instance becomes the LiveData value, so
     * later changes to it are visible through that value.
     */
    private val mainList = ArrayList<BatteryInfoRowModel>()
    /**
     * Starts false and flips to true after the first broadcast that reports a battery, so the
     * list, adapter and observer are set up only once.
     */
    private var isFirstTime = false

    private lateinit var batteryInfoAdapter: BatteryInfoAdapter

    override fun onInitialized() {
        CommonUtils.setFireBaseEvents(this, "Battery_Info_Act_Started")
        CommonUtils.lockScreenToLandScape(this)
        // Reads a bundle nested under the "bundle" extra; it is null when the launching intent
        // carries no such bundle.
        viewModel.navArguments = intent.extras?.getBundle("bundle")

        // Register the BroadcastReceiver
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Battery-changed is a sticky broadcast, so the receiver gets the current state right
        // after registering, not just at the next change.
        this.registerReceiver(batteryStatsReceiver, intentFilter)

        initViews()

        binding.batteryInfoVM = viewModel

        backPressed()

        SharedPref.setBoolean(this, "BatterMCV", true)
        loadAd()
    }

    override fun setUpClicks() {
    }

    private fun initViews() {
        val batteryPercentage = CommonUtils.getBatteryPercentage(this)

        CommonUtils.addToolBarSection(this, binding.mainTB)

        // For example, a reading of 76 gives "76 %  " followed by the localized "available"
        // string.
        binding.batteryPercentageTV.text = "$batteryPercentage %  ${resources.getString(R.string.available)}"
        updateBatteryProgress(batteryPercentage)
        binding.batteryTimeTV.text = CommonUtils.estimateRemainingTime(batteryPercentage)
        // Returning true consumes every touch, so the seek bar cannot be dragged; only the
        // receiver sets its progress.
        binding.seekbar01.setOnTouchListener { _, _ -> true }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                moveToBackScreen()
            }
        }
        // The home case runs the same back logic, and the superclass result is still returned.
        return super.onOptionsItemSelected(item)
    }

    private fun backPressed() {
        // Bound to this activity's lifecycle and enabled from the start, so it replaces the
        // default back behaviour that would just finish the screen.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveToBackScreen()
            }
        })
    }

    private fun moveToBackScreen() {
        CommonUtils.setFireBaseEvents(this, "Battery_Info_Act_Back")
        // The flag is cleared before finishing, so later back presses take the main-screen route
        // unless it is set again. The other route starts MainActivity without finishing this
        // activity.
        if (SharedPref.getBoolean(this, "IsFromBatteryActivity")) {
            SharedPref.setBoolean(this, "IsFromBatteryActivity", false)
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    private fun updateBatteryProgress(targetProgress: Int) {
        val handler = Handler(Looper.getMainLooper())
        var currentProgress = 0f
        // The gauge moves in 20 equal steps 100 ms apart, about two seconds in all. For a target
        // of 75, each step adds 3.75. The 20th step reaches 75 and posts once more; on the 21st
        // run 78.75 exceeds the target, so the value is set to exactly 75 and nothing more is
        // posted.
        val increment = targetProgress.toFloat() / 20

        // Reposts itself on the main looper until the running value passes the target, and the
        // else branch pins the final value.
        val animationRunnable = object : Runnable {
            override fun run() {
                currentProgress += increment

                if (currentProgress <= targetProgress) {
                    binding.circularProgress.setCurrentProgress(currentProgress)
                    handler.postDelayed(this, 100)
                } else {
                    binding.circularProgress.setCurrentProgress(targetProgress.toFloat())
                }
            }
        }

        handler.post(animationRunnable)
    }

    /**
     * Builds the detail rows from the battery-changed intent's extras. Missing extras fall back to
     * -1 or 0, so the level guard below leaves the level at 0 when the level or scale is absent.
     */
    private val batteryStatsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                batteryManager.computeChargeTimeRemaining()
            }
            val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val scale = intent.getIntExtra(
                BatteryManager.EXTRA_SCALE, -1
            )
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
            val rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

            // Read with a literal key, not a BatteryManager constant, so it is false whenever the
            // broadcast lacks that extra.
            val isFastCharging = intent.getBooleanExtra("fastcharge_status", false)

            val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)

            var level = 0
            if (present) {
                if (!isFirstTime) {
                    mainList.clear()
                    isFirstTime = true
                    // Scales the raw level to a percentage with integer division. For example, raw
                    // 45 on scale 50 gives 90. The check skips the division when the scale is 0 or
                    // either extra is missing.
                    if (rawlevel >= 0 && scale > 0) {
                        level = rawlevel * 100 / scale
                    }

                    // The temperature extra is in tenths of a degree, so 325 becomes 32.5 °C and
                    // then 1.8 × 32.5 + 32 = 90.5 °F.
                    val celsius = temp / 10.0f
                    val fahrenheit = 1.8f * celsius + 32
                    binding.seekbar01.progress = level

                    // The voltage extra is in millivolts, so 4123 is shown as " 4.123 V".
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.voltage_img,
                            resources.getString(R.string.lbl_voltage),
                            " " + voltage / 1000.0f + " V"
                        )
                    )
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.battery_source_img,
                            resources.getString(R.string.power_source),
                            CommonUtils.getPlugTypeResultString(plugged)
                        )
                    )
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.heath_img,
                            resources.getString(R.string.lbl_health),
                            CommonUtils.getHealthResultString(health)
                        )
                    )
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.battery_type_img,
                            resources.getString(R.string.lbl_battery_type),
                            technology ?: " "
                        )
                    )
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.current_capicity_img,
                            resources.getString(R.string.lbl_temperature),
                            " $celsius C / $fahrenheit F"
                        )
                    )
                    // This row shows the percentage from CommonUtils, not the level computed above
                    // from the intent.
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.total_capicity_img,
                            resources.getString(R.string.lbl_battery_status),
                            "${CommonUtils.getBatteryPercentage(this@BatteryInfoActivity)}%"
                        )
                    )
                    mainList.add(
                        BatteryInfoRowModel(
                            R.drawable.fast_charging_img,
                            resources.getString(R.string.lbl_fast_charging),
                            " $isFastCharging"
                        )
                    )

                    // Sets the LiveData value to the shared mainList instance, not to a copy.
                    viewModel.batteryInfoList.value = mainList

                    // The Elvis fallback hands the adapter an empty list if the LiveData value is
                    // null.
                    batteryInfoAdapter =
                        BatteryInfoAdapter(viewModel.batteryInfoList.value ?: arrayListOf())
                    binding.recyclerBatteryInfo.adapter = batteryInfoAdapter

                    batteryInfoAdapter.setOnItemClickListener(object :
                        BatteryInfoAdapter.OnItemClickListener {
                        override fun onItemClick(
                            view: View,
                            position: Int,
                            item: BatteryInfoRowModel
                        ) {

                        }
                    })

                    // Registered once, inside the first-time block, with the activity as lifecycle
                    // owner; any later value posted to batteryInfoList reaches the adapter through
                    // updateData.
                    viewModel.batteryInfoList.observe(this@BatteryInfoActivity) { updatedList ->
                        batteryInfoAdapter.updateData(updatedList)
                    }
                }
            } else {
                // When the broadcast reports no battery, seven rows with "-" values are appended
                // to mainList on each such broadcast; this branch does not touch the LiveData or
                // the adapter.
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.voltage_img,
                        resources.getString(R.string.lbl_voltage),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.battery_source_img,
                        resources.getString(R.string.power_source),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.heath_img,
                        resources.getString(R.string.lbl_health),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.battery_type_img,
                        resources.getString(R.string.lbl_battery_type),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.current_capicity_img,
                        resources.getString(R.string.lbl_temperature),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.total_capicity_img,
                        resources.getString(R.string.lbl_battery_status),
                        "-"
                    )
                )
                mainList.add(
                    BatteryInfoRowModel(
                        R.drawable.fast_charging_img,
                        resources.getString(R.string.lbl_fast_charging),
                        "-"
                    )
                )
            }
        }
    }

    private fun loadAd() {
        // Shows an ad only when AdConstantsClass reports one as available. It fills nativeAdFL
        // using the no-media native layout and passes in the shimmer container views.
        if (AdConstantsClass.isAdAvailable(this)) {
            AdManagerNativeAd.showLoadedAdvanceNativeAd(
                this,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_without_media,
                false
            )
        }
    }
}
