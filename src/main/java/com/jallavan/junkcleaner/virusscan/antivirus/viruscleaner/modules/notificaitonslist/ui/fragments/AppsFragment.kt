/*
 * Lists installed apps' packages from NotificationViewModel in a RecyclerView and filters them by
 * app label as the user types. onAttach stores the host activity, which every later step reads.
 * onViewCreated builds the adapter and observer after a 200 ms delay, but hooks up the search box
 * at once. Each non-empty list is kept in mainPackagesList, and the debounced search filters that
 * stored copy rather than asking the view model again.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentAppsBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.AppsNotificationAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationListenerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.utils.NotificationConstants
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.AppsPackagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.ArrayList
import java.util.Locale

class AppsFragment: Fragment() {

    private val binding: FragmentAppsBinding by lazy {
        FragmentAppsBinding.inflate(layoutInflater)
    }

    // Renamed getter avoids clashing with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    lateinit var activity: Activity
    lateinit var adapter: AppsNotificationAdapter
    lateinit var layoutManager: LinearLayoutManager

    lateinit var notificationViewModel: NotificationViewModel
    private var notificationListenerService: NotificationListenerService? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Apps_Notification_Frag_Started")
        //get NotificationViewModel
        notificationViewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        notificationListenerService = NotificationListenerService()

        // Until this delayed step runs on the main thread, the progress bar stays visible and the
        // list has no adapter.
        Handler(Looper.getMainLooper()).postDelayed({

            initAdapter()

            binding.appsLoadingPB.visibility = View.GONE

        }, 200)

        searchList()
    }


    private fun initAdapter() {
        adapter = AppsNotificationAdapter(activity, notificationViewModel)
        binding.mainRV.layoutManager = LinearLayoutManager(activity)
        binding.mainRV.adapter = adapter

        // distinctUntilChanged drops an emission that equals the previous one, so an unchanged
        // list doesn't reach the adapter again.
        val livesDate : LiveData<List<AppsPackagesModel>> = notificationViewModel.getLivePackagesList().distinctUntilChanged()
        livesDate.observe(viewLifecycleOwner){
            packagesList ->

            if(packagesList.isNotEmpty()){
                mainPackagesList = packagesList
                adapter.submitList(packagesList)
            }
            else{
                // While the flag is unset, it is set first and the packages come from
                // getPlayStoreInstalledApps1. Every later empty emission uses
                // getPlayStoreInstalledApps instead.
                if(!SharedPref.getBoolean(activity, "isFirstTime")) {
                    SharedPref.setBoolean(activity, "isFirstTime", true)
                    notificationViewModel.insertPackages( NotificationConstants.getPlayStoreInstalledApps1(activity.packageManager))
                }
                else{
                    notificationViewModel.insertPackages(NotificationConstants.getPlayStoreInstalledApps(activity.packageManager, notificationViewModel))
                }
            }
        }
    }


    /**
     * Starts empty, so a search made before the first list arrives yields an empty result.
     */
    var mainPackagesList : List<AppsPackagesModel> = ArrayList()
    private fun searchList(){

        val handler = Handler(Looper.getMainLooper())

        binding.searchViewET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.searchViewET.isCursorVisible = true
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Each change cancels the pending filter and reschedules it. Typing "cam" quickly
                // therefore runs the filter once, 300 ms after the last letter.
                handler.removeCallbacks(filterRunnable)
                handler.postDelayed(filterRunnable, 300)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private val filterRunnable = Runnable {
        val searchText = binding.searchViewET.getText().toString()
        // Any exception leaves the adapter's current list in place. Case is ignored, so "EDIT"
        // matches the label "Photo Editor".
        try {
            // An empty query matches every label and restores the full list. A package whose label
            // lookup fails is matched against an empty label.
            val filteredList = mainPackagesList.filter { (getAppName(it.packageName, activity.packageManager) ?: "").lowercase(Locale.ROOT).contains(searchText, ignoreCase = true ) }
            adapter.submitList(filteredList)
        }catch (e: Exception){
        }
        // A new LinearLayoutManager has no saved scroll state, so the list is laid out from the
        // top after each filter.
        binding.mainRV.layoutManager = LinearLayoutManager(activity)
        binding.mainRV.adapter = adapter
    }



    /**
     * Looks up the package with flags 0 and returns its visible label, or null if the package is
     * not found.
     */
    private fun getAppName(packageName: String, packageManager: PackageManager): String? {
        return try {
            // Get ApplicationInfo for the specified package
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)

            // Get the label (name) of the application
            packageManager.getApplicationLabel(applicationInfo).toString()
        }
        catch (e: PackageManager.NameNotFoundException) {
            null // Return null if package not found
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context leaves activity uninitialized, so the first read of it throws.
        if (context is Activity) {
            activity = context
        }
    }
}
