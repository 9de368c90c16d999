/*
 * Shows the system-app list held in CommonList.appSystemList in a RecyclerView, and opens the
 * platform app-details settings screen when a row is tapped. onAttach captures the host Activity.
 * onViewCreated then builds a UtilViewModel, sets the status-bar colour and calls initViews.
 * initViews fills the adapter on the main thread and wires both row taps and checkbox clicks. Each
 * checkbox click flips the item's isChecked and keeps appCheckedSet in step, and that set drives
 * the delete button's label. onResume applies the locale and marks
 * CommonUtils.PlayStoreOrSystemApps as "SystemApps".
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.AppsManagementFragmentBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters.AppInfoAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters.RecyclerItemClickListener
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonList
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.StatusBarUtil
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.UtilViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemAppsFragment : Fragment() {
    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns the
     * same root view.
     */
    private val binding: AppsManagementFragmentBinding by lazy {
        AppsManagementFragmentBinding.inflate(layoutInflater)
    }

    private var viewModel: UtilViewModel? = null
    /**
     * Assigned only in onAttach, and only when the context is an Activity. onViewCreated and both
     * click handlers read it, so they depend on that assignment having happened.
     */
    lateinit var hostActivity: Activity
    val TAG = "_Play_Store_Apps_"
    val appInfoAdapter = AppInfoAdapter()
    /**
     * Package names of rows whose checkbox is on. The size of this set is the count shown on the
     * button label.
     */
    private val appCheckedSet: MutableSet<String> = HashSet()
    /**
     * Kept so that a repeat run of initViews removes the earlier touch listener before adding a
     * new one, leaving one handler per tap.
     */
    private var itemTouchListener: RecyclerItemClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(hostActivity, "System_Apps_Started")
        val application: Application = hostActivity.getApplication()
        viewModel = UtilViewModel(application)
        StatusBarUtil.setStatusBarColor(hostActivity, resources.getColor(R.color.blue_A700))

        initViews()
    }


    private fun initViews() {

        // The work moves straight to Dispatchers.Main because adapter and view changes must run on
        // the UI thread. The child-click setup after this block runs without waiting for it.
        CoroutineScope(Dispatchers.Default).launch {
            Log.d(TAG, "initViews: ")

            withContext(Dispatchers.Main) {
                Log.d(TAG, "initViews: 1")
                appInfoAdapter.setList(CommonList.appSystemList)
                binding.btnDeleteApps.visibility = View.GONE
                itemTouchListener?.let { binding.mainRV.removeOnItemTouchListener(it) }
                binding.mainRV.addOnItemTouchListener(
                    RecyclerItemClickListener(
                        hostActivity, binding.mainRV,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                CommonUtils.setFireBaseEvents(
                                    hostActivity,
                                    "System_Apps_App_Item_Click"
                                )
                                // position comes from RecyclerItemClickListener, and getItem maps
                                // it into the list passed to setList above.
                                val item = appInfoAdapter.getItem(position)

                                openAppSettings(item.packageName)

                            }


                            override fun onLongItemClick(view: View?, position: Int) {

                            }
                        }
                    ).also { itemTouchListener = it }
                )


                Log.d(TAG, "initViews: 2")

                binding.mainRV.adapter = appInfoAdapter
                binding.mainRV.layoutManager = LinearLayoutManager(hostActivity)
            }
        }


        // Only clicks on R.id.check_box views reach the child-click listener below; taps elsewhere
        // on a row go to the touch listener.
        appInfoAdapter.addChildClickViewIds(R.id.check_box)
        appInfoAdapter.setOnItemChildClickListener { _, _, position ->
            val item = appInfoAdapter.getItem(position)
            // Example: with an empty set, the first tap on an unchecked item makes it checked, the
            // set size 1 and the label remove_package with 1. A second tap unchecks it, empties
            // the set and restores select_application.
            item.isChecked = !item.isChecked
            if (item.isChecked) {
                appCheckedSet.add(item.packageName)
            } else {
                appCheckedSet.remove(item.packageName)
            }
            // Rebinds only the tapped row so its checkbox shows the new state.
            appInfoAdapter.notifyItemChanged(position)

            if (appCheckedSet.isEmpty()) {
                binding.btnDeleteApps.text = getString(R.string.select_application)
            } else {
                binding.btnDeleteApps.text = getString(R.string.remove_package, appCheckedSet.size)
            }
        }
    }

    fun openAppSettings(packageName: String) {
        CommonUtils.setFireBaseEvents(hostActivity, "System_Apps_Setting_Opened")

        val intent = Intent()
        // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
        // activities above it are closed rather than a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The "package:" URI set below picks which app's details screen opens.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data =
            Uri.parse("package:$packageName")

        // Fragment.startActivity needs the fragment to be attached to a host.
        startActivity(intent)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) hostActivity = context
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.setLocale(hostActivity)
        // Written on every resume, so the shared flag reads "SystemApps" whenever this fragment
        // returns to the foreground.
        CommonUtils.PlayStoreOrSystemApps = "SystemApps"

    }
}
