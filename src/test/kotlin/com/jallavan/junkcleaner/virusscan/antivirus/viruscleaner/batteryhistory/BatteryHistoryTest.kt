/*
 * Drives BatteryHistoryActivityJava end to end under Robolectric. sendBattery posts sticky
 * ACTION_BATTERY_CHANGED intents that the running BatteryService turns into samples, openHistory
 * starts the screen, and charts or direct view lookups read back what the cards and labels show.
 * @Before empties the shared Realm and creates the service. @After tears down the activity before
 * the service. Each test sends its broadcasts and saves its samples before it opens the screen.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.batteryhistory

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.batterymodule.databinding.ChartCardViewBinding
import com.example.batterymodule.managers.sampling.BatteryService
import com.example.batterymodule.managers.storage.GreenHubDb
import com.example.batterymodule.models.BatterySample
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.BatteryHistoryActivityJava
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BatteryHistoryTest {

    /**
     * Application context shared by the helpers for broadcasts and system services.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<BatteryService>
    /**
     * Null until a test calls openHistory, which is why teardown uses safe calls.
     */
    private var activity: ActivityController<BatteryHistoryActivityJava>? = null

    @Before
    fun startSampling() {
        // Static fields outlive a test in the same sandbox, so the service's estimator is cleared
        // before create() runs.
        BatteryService.estimator = null
        service = Robolectric.buildService(BatteryService::class.java).create()
        // The in-memory Realm lives as long as the process: start from no samples.
        val realm = Realm.getDefaultInstance()
        // Deleting every BatterySample in one transaction leaves only what the test itself sends
        // or saves.
        realm.executeTransaction { it.where(BatterySample::class.java).findAll().deleteAllFromRealm() }
        realm.close()
    }

    @After
    fun stop() {
        // Walks the lifecycle down in the order pause, stop, destroy, and does nothing when no
        // screen was opened.
        activity?.pause()?.stop()?.destroy()
        service.destroy()
    }

    /**
     * Temperature goes in tenths of a degree and voltage in millivolts, as ACTION_BATTERY_CHANGED
     * carries them, so 300 and 3800 become 30.0 °C and 3.80 V on the cards. Scale is fixed at 100,
     * so level is already a percentage.
     */
    private fun sendBattery(level: Int, tenthsCelsius: Int, millivolts: Int, plugged: Int) {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_PRESENT, true)
            putExtra(BatteryManager.EXTRA_LEVEL, level)
            putExtra(BatteryManager.EXTRA_SCALE, 100)
            putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius)
            putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts)
            putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        })
        // Runs the receivers on the main looper now, so each broadcast is handled before the next
        // one replaces the sticky intent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHistory(): BatteryHistoryActivityJava {
        // setup() runs create, start and resume, and the controller is kept so stop() can destroy
        // it.
        activity = Robolectric.buildActivity(BatteryHistoryActivityJava::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return activity!!.get()
    }

    /** min, average, max and number of points of each chart card, in order. */
    private fun charts(history: BatteryHistoryActivityJava): List<List<String>> {
        // rv and the chart card binding come from the battery module's R, not the app's.
        val rv = history.findViewById<RecyclerView>(com.example.batterymodule.R.id.rv)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Only positions of view type 0 are read. Each one gets a fresh holder bound by hand, so
        // the values come from onBindViewHolder and not from what is laid out on screen. Each row
        // is the label, min, average, max, then the entry count of the first data set.
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 0 }.map { position ->
            val holder = adapter.createViewHolder(rv, 0)
            adapter.bindViewHolder(holder, position)
            // Binding the holder's view this way requires that type 0 inflates the chart card
            // layout.
            val card = ChartCardViewBinding.bind(holder.itemView)
            listOf(
                card.label.text.toString(),
                card.minValue.text.toString(),
                card.avgValue.text.toString(),
                card.maxValue.text.toString(),
                card.chart.data.dataSets[0].entries.size.toString()
            )
        }
    }

    @Test
    fun batteryBroadcastsBecomeSamplesShownOnTheStatisticsTab() {
        // Levels 50, 60 and 70 give min 50, average 60 and max 70 over 3 points. Temperatures of
        // 300 to 320 tenths give 30.0 to 32.0 °C.
        sendBattery(50, 300, 3800, 0)
        sendBattery(60, 310, 3850, 0)
        sendBattery(70, 320, 3900, BatteryManager.BATTERY_PLUGGED_AC)
        // A sample from two days ago is outside 24 h but inside 3 days.
        GreenHubDb().apply {
            saveSample(BatterySample().apply {
                // This is 48 hours in milliseconds before now. The sample is saved directly
                // through GreenHubDb with temperature and voltage in whole units, so it skips the
                // broadcast path.
                timestamp = System.currentTimeMillis() - 48 * 3_600_000L
                level = 10
                temperature = 40.0
                voltage = 3.5
            })
            close()
        }

        val history = openHistory()
        // Switches to the tab that holds the chart cards and idles, so the list is filled before
        // charts reads it.
        history.findViewById<View>(R.id.item2)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                listOf("Battery Level", "50 %", "60 %", "70 %", "3"),
                listOf("Battery Temperature", "30.0 °C", "31.0 °C", "32.0 °C", "3"),
                listOf("Battery Voltage", "3.80 V", "3.85 V", "3.90 V", "3")
            ),
            charts(history)
        )

        // Widening the window to three days brings in the 48-hour-old sample. Levels 10, 50, 60
        // and 70 give min 10, an average of 190 / 4 = 47.5 shown as "48 %", max 70 and 4 points.
        history.findViewById<BottomNavigationView>(com.example.batterymodule.R.id.bottom_navigation)!!
            .selectedItemId = com.example.batterymodule.R.id.action_3days
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Battery Level", "10 %", "48 %", "70 %", "4"), charts(history)[0])
    }

    @Test
    fun chargeTabShowsTheEstimatorValues() {
        val batteryManager = app.getSystemService(BatteryManager::class.java)
        // BATTERY_PROPERTY_CURRENT_NOW is in microamperes, so -420_000 shows as -420 mA. Each
        // value is set before its broadcast, so the two samples see -420 and then -250 mA: min
        // -420, max -250, now -250.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -420_000)
        sendBattery(56, 305, 3840, BatteryManager.BATTERY_PLUGGED_USB)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -250_000)
        sendBattery(57, 312, 3850, BatteryManager.BATTERY_PLUGGED_USB)

        val history = openHistory()

        // Level 57 of scale 100, shown without a space, unlike the chart cards.
        assertEquals("57%", history.findViewById<TextView>(R.id.batteryLabel)!!.text.toString())
        assertEquals(57, history.findViewById<ProgressBar>(R.id.batteryProgressbar)!!.progress)
        // With USB plugged, the USB icon is at full alpha and the AC icon is dimmed to 0.3.
        assertEquals(1f, history.findViewById<View>(R.id.imgPowerUsb)!!.alpha)
        assertEquals(0.3f, history.findViewById<View>(R.id.imgPowerAc)!!.alpha)
        assertEquals("-250 mA", history.findViewById<TextView>(R.id.batteryCurrentNow)!!.text.toString())
        assertEquals("-420 mA", history.findViewById<TextView>(R.id.batteryCurrentMin)!!.text.toString())
        assertEquals("-250 mA", history.findViewById<TextView>(R.id.batteryCurrentMax)!!.text.toString())

        val recycler = history.findViewById<RecyclerView>(R.id.recyclerHistory)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // associate keeps the last value for a repeated label, so comparing with a four-entry map
        // also checks that there are four distinct rows. 312 tenths show as 31.2 °C and 3850 mV as
        // 3.85 V.
        val rows = (0 until adapter.itemCount).associate { position ->
            val holder = adapter.createViewHolder(recycler, 0)
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.label)!!.text.toString() to
                holder.itemView.findViewById<TextView>(R.id.value)!!.text.toString()
        }
        assertEquals(
            mapOf(
                "Temperature" to "31.2 °C",
                "Voltage" to "3.85 V",
                "Health" to "Good",
                history.getString(R.string.lbl_battery_type) to "Li-ion"
            ),
            rows
        )
    }
}
