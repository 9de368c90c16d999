/*
 * Checks that BatteryInfoActivity fills its header and rows from the sticky ACTION_BATTERY_CHANGED
 * intent present when it starts. The test posts the intent and builds the activity, then reads
 * every row through rowTexts as label-to-value pairs, looked up by their string resources.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.batteryinfo

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.adapter.BatteryInfoAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BatteryInfoActivityTest {

    @Test
    fun rowsShowTheStickyBatteryBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        // Sent before the activity exists; because it is sticky, the intent is still there when
        // the screen reads the battery state.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_PRESENT, true)
            putExtra(BatteryManager.EXTRA_LEVEL, 57)
            putExtra(BatteryManager.EXTRA_SCALE, 100)
            putExtra(BatteryManager.EXTRA_VOLTAGE, 3850)
            putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
            putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
            putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        })

        val activity = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        // Flushes work posted during setup so the rows are bound.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the start is compared, so extra text after the percentage does not matter.
        assertTrue(activity.findViewById<TextView>(R.id.batteryPercentageTV)!!.text.startsWith("57 %"))
        val rows = rowTexts(activity.findViewById<RecyclerView>(R.id.recyclerBatteryInfo)!!)
        assertEquals("3.85 V", rows[activity.getString(R.string.lbl_voltage)])
        assertEquals("USB", rows[activity.getString(R.string.power_source)])
        assertEquals("Good", rows[activity.getString(R.string.lbl_health)])
        assertEquals("Li-ion", rows[activity.getString(R.string.lbl_battery_type)])
        // 312 tenths of a degree read as 31.2, and only that prefix is checked.
        assertTrue(rows[activity.getString(R.string.lbl_temperature)]!!.startsWith("31.2 C"))
        assertEquals("57%", rows[activity.getString(R.string.lbl_battery_status)])
        // Compared as text, so the row must show the boolean's string form.
        assertEquals("false", rows[activity.getString(R.string.lbl_fast_charging)])
    }

    /** label -> value of every row, as the row views show them. */
    private fun rowTexts(recycler: RecyclerView): Map<String, String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).associate { position ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            (holder as BatteryInfoAdapter.RowBatteryInfoVH).binding.executePendingBindings()
            holder.itemView.findViewById<TextView>(R.id.voltageTV)!!.text.toString().trim() to
                holder.itemView.findViewById<TextView>(R.id.voltageValueTV)!!.text.toString().trim()
        }
    }
}
