/*
 * Charts stored battery samples on the statistics tab. loadData turns the selected
 * bottom-navigation item into a look-back window, reads the samples newer than its start from the
 * activity's database and builds three ChartCards that share those samples. ChartAdapter lays the
 * cards out with dividers between them. Loading happens when the view is created, when another
 * interval is selected and on each RefreshChartEvent received while the fragment is started.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.batterymodule.R
import com.example.batterymodule.databinding.ChartCardViewBinding
import com.example.batterymodule.databinding.FragmentStatisticsBinding
import com.example.batterymodule.databinding.ItemDividerBinding
import com.example.batterymodule.databinding.ItemMarkerBinding
import com.example.batterymodule.events.RefreshChartEvent
import com.example.batterymodule.models.BatterySample
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.BatteryHistoryActivityJava
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * The statistics tab: battery level, temperature and voltage charts of the samples stored over
 * the interval chosen in the bottom navigation (24 h, 3 days, 5 days), each with its min, average
 * and max. Reloads on RefreshChartEvent.
 */
class StatisticsFragment : Fragment() {

    private lateinit var binding: FragmentStatisticsBinding
    private val chartAdapter = ChartAdapter()
    /**
     * Holds a menu item id from menu_chart_card; loadData maps it to hours and a label, and treats
     * any id it does not match as 24 h.
     */
    private var selectedInterval = R.id.action_24h

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = chartAdapter
        binding.bottomNavigation.inflateMenu(R.menu.menu_chart_card)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            selectedInterval = item.itemId
            loadData()
            true
        }
        // The activity posts RefreshChartEvent before this fragment is registered, so the first
        // load happens here.
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Registered only from onStart to onStop, so events reach this fragment only while it is
        // started; the @Subscribe here is not sticky, so events posted meanwhile are not replayed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChartEvent) {
        // Reloads only while the fragment has a view; loadData also needs the attached activity
        // for its database.
        if (view != null) {
            loadData()
        }
    }

    private fun loadData() {
        val hours = when (selectedInterval) {
            R.id.action_3days -> 72
            R.id.action_5days -> 120
            else -> 24
        }
        val intervalLabel = getString(
            when (selectedInterval) {
                R.id.action_3days -> R.string.action_3days
                R.id.action_5days -> R.string.action_5days
                else -> R.string.action_24h
            }
        )
        // Start of the window in epoch milliseconds: for 72 h it lies 72 × 3,600,000 = 259,200,000
        // ms before now. The L suffix makes the product a Long.
        val since = System.currentTimeMillis() - hours * 3_600_000L
        val samples = (requireActivity() as BatteryHistoryActivityJava).mDatabase.getSamples(since)
        chartAdapter.setCards(
            listOf(
                ChartCard(getString(R.string.chart_battery_level), intervalLabel, since, samples, "%.0f %%") {
                    it.level.toDouble()
                },
                ChartCard(getString(R.string.chart_battery_temperature), intervalLabel, since, samples, "%.1f °C") {
                    it.temperature
                },
                ChartCard(getString(R.string.chart_battery_voltage), intervalLabel, since, samples, "%.2f V") {
                    it.voltage
                }
            )
        )
    }

    /**
     * One chart: the points (hours since the interval start, value) and their min, average and
     * max, formatted with format.
     */
    private class ChartCard(
        val label: String,
        val interval: String,
        since: Long,
        samples: List<BatterySample>,
        val format: String,
        value: (BatterySample) -> Double
    ) {
        /**
         * x is the number of hours since the window start, as a float; a sample taken 90 minutes
         * after since gets x = 1.5. The entries keep the order the samples came in.
         */
        val entries = samples.map { Entry((it.timestamp - since) / 3_600_000f, value(it).toFloat()) }
        /**
         * The same values as Doubles, kept for min, average and max without float rounding.
         */
        val values = samples.map(value)
    }

    /**
     * Chart cards separated by dividers: even positions are cards, odd ones dividers.
     */
    private class ChartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var cards: List<ChartCard> = emptyList()

        class CardHolder(val binding: ChartCardViewBinding) : RecyclerView.ViewHolder(binding.root)
        class DividerHolder(binding: ItemDividerBinding) : RecyclerView.ViewHolder(binding.root)

        fun setCards(newCards: List<ChartCard>) {
            cards = newCards
            notifyDataSetChanged()
        }

        /**
         * n cards need n − 1 dividers, so 3 cards give 5 items. The empty case returns 0 rather
         * than −1.
         */
        override fun getItemCount(): Int = if (cards.isEmpty()) 0 else cards.size * 2 - 1

        /**
         * Even positions give type 0 (card) and odd ones type 1 (divider); onCreateViewHolder and
         * onBindViewHolder both rely on this split.
         */
        override fun getItemViewType(position: Int): Int = position % 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) CardHolder(ChartCardViewBinding.inflate(inflater, parent, false))
            else DividerHolder(ItemDividerBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is CardHolder) return
            // Position 4 is the third card: 4 / 2 = 2.
            val card = cards[position / 2]
            val binding = holder.binding
            binding.label.text = card.label
            binding.interval.text = card.interval
            // With no samples in the window, the chart is cleared and the stats show "-"; min()
            // and max() would throw on an empty list.
            if (card.values.isEmpty()) {
                binding.chart.setData(null)
                binding.minValue.text = "-"
                binding.avgValue.text = "-"
                binding.maxValue.text = "-"
                return
            }
            binding.chart.setData(LineData(LineDataSet(card.entries, card.label)))
            // A new marker is made on each bind so it carries this card's format.
            binding.chart.setMarker(ChartMarker(binding.root.context, card.format))
            // min, average and max are taken over values, so they match the plotted points;
            // voltages 4.1, 4.2 and 4.3 give 4.10 V, 4.20 V and 4.30 V.
            binding.minValue.text = String.format(Locale.getDefault(), card.format, card.values.min())
            binding.avgValue.text = String.format(Locale.getDefault(), card.format, card.values.average())
            binding.maxValue.text = String.format(Locale.getDefault(), card.format, card.values.max())
        }
    }

    /**
     * Shows the value of the touched point in item_marker.
     */
    private class ChartMarker(context: Context, private val format: String) :
        MarkerView(context, R.layout.item_marker) {
        /**
         * MarkerView inflates item_marker into itself, so child 0 is that layout's root view.
         */
        private val binding = ItemMarkerBinding.bind(getChildAt(0))

        override fun refreshContent(e: Entry, highlight: Highlight) {
            // The text is set before super.refreshContent so the marker is measured with the new
            // value; e.y is the plotted float value.
            binding.tvContent.text = String.format(Locale.getDefault(), format, e.y)
            super.refreshContent(e, highlight)
        }
    }
}
