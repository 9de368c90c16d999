/*
 * Shows live battery state from the hosting activity's estimator on the charge tab. A main-thread
 * Handler runs refreshRunnable, which reads the estimator, fills the views through showEstimator
 * and schedules itself again. onResume starts that loop and onPause stops it, so it runs only
 * while the tab is resumed. The four text rows below the gauge go through HistoryAdapter, which
 * redraws only when the row list changes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.fragments

import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.batterymodule.managers.sampling.DataEstimator
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentChargeBatteryBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.RowHistoryBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.model.HistoryRowModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.BatteryHistoryActivityJava
import java.util.Locale

/**
 * The charge tab: the live values of the activity's estimator (level, charger, current now / min /
 * max and the history rows), read again every second while the tab is shown.
 */
class BatteryChargeFragment : Fragment() {

    private lateinit var binding: FragmentChargeBatteryBinding
    private val historyAdapter = HistoryAdapter()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposting itself from inside run gives a one-second cycle without a timer, and
     * removeCallbacks in onPause drops the pending post. The cast requires the host to be
     * BatteryHistoryActivityJava.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            showEstimator((requireActivity() as BatteryHistoryActivityJava).estimator)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargeBatteryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerHistory.adapter = historyAdapter
    }

    override fun onResume() {
        super.onResume()
        // post rather than postDelayed, so the first values show as soon as the tab resumes
        // instead of a second later.
        handler.post(refreshRunnable)
    }

    override fun onPause() {
        // Removing the pending post before super.onPause ends the loop, so the Runnable stops
        // writing into binding while the tab is not resumed.
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    /**
     * Null (the sampling service has not started yet) or no broadcast yet shows placeholders.
     */
    private fun showEstimator(estimator: DataEstimator?) {
        if (estimator == null || estimator.level < 0) {
            binding.batteryProgressbar.progress = 0
            binding.batteryLabel.text = "-"
            binding.batteryCurrentNow.text = "-"
            binding.batteryCurrentMin.text = "-"
            binding.batteryCurrentMax.text = "-"
            historyAdapter.setRows(emptyList())
            return
        }
        // The level goes straight to the progress bar and label; a level of 57 sets progress 57
        // and reads "57%".
        binding.batteryProgressbar.progress = estimator.level
        binding.batteryLabel.text = "${estimator.level}%"

        // The charger in use is shown in full, the others dimmed.
        val plugged = estimator.plugged
        binding.imgPowerAc.alpha = if (plugged == BatteryManager.BATTERY_PLUGGED_AC) 1f else 0.3f
        binding.imgPowerUsb.alpha = if (plugged == BatteryManager.BATTERY_PLUGGED_USB) 1f else 0.3f
        binding.imgPowerWireless.alpha =
            if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) 1f else 0.3f
        // A plugged value of 0 means running on battery; any plugged value not matched here leaves
        // all four icons dimmed.
        binding.imgPowerDischarging.alpha = if (plugged == 0) 1f else 0.3f

        // Current values are printed as the estimator holds them, followed by " mA"; without a
        // current reading all three fall back to "-".
        if (estimator.hasCurrent()) {
            binding.batteryCurrentNow.text = "${estimator.currentNow} mA"
            binding.batteryCurrentMin.text = "${estimator.currentMin} mA"
            binding.batteryCurrentMax.text = "${estimator.currentMax} mA"
        } else {
            binding.batteryCurrentNow.text = "-"
            binding.batteryCurrentMin.text = "-"
            binding.batteryCurrentMax.text = "-"
        }

        // The rows are rebuilt on every tick, and setRows only redraws when they differ. Formats
        // follow the default locale, so a voltage of 4.2 shows as "4.20 V" or "4,20 V" depending
        // on the locale, and a null technology shows "-".
        historyAdapter.setRows(
            listOf(
                HistoryRowModel(
                    getString(R.string.lbl_temperature),
                    String.format(Locale.getDefault(), "%.1f °C", estimator.temperature)
                ),
                HistoryRowModel(
                    getString(R.string.lbl_voltage),
                    String.format(Locale.getDefault(), "%.2f V", estimator.voltage)
                ),
                HistoryRowModel(getString(R.string.lbl_health), healthString(estimator.health)),
                HistoryRowModel(getString(R.string.lbl_battery_type), estimator.technology ?: "-")
            )
        )
    }

    /**
     * Maps BatteryManager health codes to strings of the battery module; any code not listed here,
     * such as BATTERY_HEALTH_COLD, shows the unknown text.
     */
    private fun healthString(health: Int): String = getString(
        when (health) {
            BatteryManager.BATTERY_HEALTH_GOOD -> com.example.batterymodule.R.string.battery_health_good
            BatteryManager.BATTERY_HEALTH_DEAD -> com.example.batterymodule.R.string.battery_health_dead
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> com.example.batterymodule.R.string.battery_health_overheat
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> com.example.batterymodule.R.string.battery_health_over_voltage
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> com.example.batterymodule.R.string.battery_health_failure
            else -> com.example.batterymodule.R.string.battery_health_unknown
        }
    )

    /**
     * The history rows, one row_history each.
     */
    private class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
        // The list currently shown; setRows replaces it whole and never changes it in place.
        private var rows: List<HistoryRowModel> = emptyList()

        class ViewHolder(val binding: RowHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        fun setRows(newRows: List<HistoryRowModel>) {
            // List equality compares the rows with HistoryRowModel's equals, so a refresh whose
            // rows equal the current ones skips notifyDataSetChanged.
            if (newRows != rows) {
                rows = newRows
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // executePendingBindings applies the new model at once, so the row is correct in the
            // current layout pass rather than on a later frame.
            holder.binding.historyRowModel = rows[position]
            holder.binding.executePendingBindings()
        }
    }
}
