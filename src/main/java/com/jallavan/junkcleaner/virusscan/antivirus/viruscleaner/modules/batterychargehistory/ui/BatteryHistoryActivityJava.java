/*
 * Shows a two-tab battery history screen, locked to landscape, that swaps a charge fragment and a
 * statistics fragment into one container and slides a selector view under the chosen tab label.
 * onCreate starts the application's sampling service and shows the charge tab first. The public
 * mDatabase is opened in onStart and closed in onStop, so it is open only while the activity is
 * started. getEstimator exposes the application's estimator, and the saved language code is
 * applied again on every resume.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.batterymodule.events.RefreshChartEvent;
import com.example.batterymodule.managers.sampling.DataEstimator;
import com.example.batterymodule.managers.storage.GreenHubDb;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityHistoryBinding;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.fragments.BatteryChargeFragment;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.fragments.StatisticsFragment;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BatteryHistoryActivityJava extends BaseActivity implements View.OnClickListener {

    ActivityHistoryBinding binding;
    Activity activity;
    /**
     * Default text colors of item2, captured once in onCreate and restored on whichever tab label
     * is deselected.
     */
    ColorStateList def = null;
    private MyApp mApp;
    public GreenHubDb mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());

        CommonUtils.INSTANCE.lockScreenToLandScape(this);
        setContentView(binding.getRoot());

        CommonUtils.INSTANCE.changeLayoutDirection(this, binding.tabBarFL);
        CommonUtils.INSTANCE.setFireBaseEvents(this, "Battery_History_Act_Started");
        activity = this;
        mDatabase = new GreenHubDb();
        mApp = (MyApp) getApplication();
        mApp.startGreenHubService();

        CommonUtils.INSTANCE.addToolBarSection(this, binding.mainTB);
        // The charge tab is shown before the click listeners are attached, and item1 keeps its
        // layout text color until it is first clicked.
        moveToBatteryCharge(activity);

        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);

        // Must be read before any click recolors item2, or the stored default would be white.
        def = binding.item2.getTextColors();

    }

    public DataEstimator getEstimator() {
        return mApp.getEstimator();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDatabase.getDefaultInstance();

    }

    @Override
    protected void onStop() {
        // Closed before super.onStop, pairing with the open in onStart so each visible period gets
        // exactly one handle.
        mDatabase.close();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // finish closes the screen even though each tab switch added a back stack entry that super
        // alone would only pop.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item1) {
            // x(0f) slides the selector back to the left edge of its parent.
            binding.select.animate().x(0f).setDuration(100);
            binding.item1.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.item2.setTextColor(def);
            moveToBatteryCharge(activity);
        } else if (id == R.id.item2) {
            binding.item1.setTextColor(def);
            binding.item2.setTextColor(ContextCompat.getColor(activity, com.example.batterymodule.R.color.white));
            // The selector moves right by item2's width; for example, a 180px tab puts it at
            // x=180, which lines up only if both tabs are equally wide.
            int width = binding.item2.getWidth();
            binding.select.animate().x(width).setDuration(100);
            moveToStatisticsFragment(activity);
            // Tells any EventBus subscriber to redraw its chart each time the statistics tab is
            // chosen.
            EventBus.getDefault().post(new RefreshChartEvent());
        }
    }

    /**
     * The cast fails unless the activity is an AppCompatActivity. Each call creates a new fragment
     * and adds a back stack entry, so repeated taps keep stacking entries.
     */
    public static void moveToBatteryCharge(Activity activity) {
        CommonUtils.INSTANCE.setFireBaseEvents(activity, "Battery_Charge_Fragment_Called");
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().replace(R.id.batteryContainer, new BatteryChargeFragment()).addToBackStack(null).commit();
    }

    public static void moveToStatisticsFragment(Activity activity) {
        CommonUtils.INSTANCE.setFireBaseEvents(activity, "Battery_Statics_Fragment_Called");
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().replace(R.id.batteryContainer, new StatisticsFragment()).addToBackStack(null).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event is still logged afterward because
        // finish only schedules destruction.
        if (item.getItemId() == android.R.id.home) {
            finish();
            CommonUtils.INSTANCE.setFireBaseEvents(activity, "Battery_History_Act_Back");
        }
        return super.onOptionsItemSelected(item);
    }

    private void setLocale() {
        // Falls back to "en" when no code is saved, and the write at the end stores that default
        // on first run.
        String languageCode = SharedPref.INSTANCE.getString(this, "languageCode", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        SharedPref.INSTANCE.setString(this, "languageCode", languageCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLocale();
    }
}
