/*
 * Shows stored notification messages in a list and drives the notification listener: asking for
 * access, starting the service, or clearing all messages. onAttach keeps the host Activity and
 * shows or hides the enable prompt. onViewCreated gets the ViewModel, starts the service if access
 * is already granted and wires the list. The ViewModel's message LiveData then sets the button's
 * label and visibility. The click handler reads that label to pick between delete-all, opening
 * listener settings, or starting the service, and the settings screen reports back through
 * onActivityResult, which checks access again.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentNotificationsBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.MessagesAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationListenerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.utils.NotificationConstants
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationsFragment : Fragment() {

    /**
     * The JVM getter is renamed so this property's getter does not clash with Fragment's own
     * getActivity(); it is assigned only in onAttach, and only when the context is an Activity, so
     * any read before that throws.
     */
    @get:JvmName("getActivity_2")
    lateinit var activity: Activity
    private var mMessagesList: List<NotificationDataClass> = emptyList()
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var messagesAdapter: MessagesAdapter

    /**
     * Inflated on first use rather than in onCreateView. onAttach already reads it, so the layout
     * exists before onCreateView, which returns this same root.
     */
    private val binding: FragmentNotificationsBinding by lazy {
        FragmentNotificationsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "Notification_Message_Frag_Started")



        // Scoped to this fragment, so the same ViewModel instance is returned for as long as the
        // fragment lives.
        notificationViewModel = ViewModelProvider(this)[NotificationViewModel::class.java]

        if (NotificationConstants.isNotificationListenerEnabled(activity)) {
            val serviceIntent =
                Intent(activity, NotificationListenerService::class.java)
            activity.startService(serviceIntent)
        }
        // Resets the stored "counter" value to 0 each time the view is created.
        SharedPref.setInt(requireContext(), "counter", 0)

        setUpRecyclerView()
        binding.enableButton.setOnClickListener {
            // The button's trimmed, lower-cased label is compared with the delete_all string; the
            // observer and onActivityResult set that label, so it stands for the current state.
            if ((binding.enableButton.text.toString().trim()
                    .lowercase(Locale.getDefault())) == resources.getString(R.string.delete_all)
            ) {
                CommonUtils.setFireBaseEvents(activity, "Notification_Message_Delete_Dialog")
                CommonUtils.deleteAnimationDialog(activity,"NotificationsMessage")

                // Walks from the last index down to 0 and removes each message by its msgId, using
                // the list cached by the observer.
                for (i in mMessagesList.indices.reversed()) {
                    notificationViewModel.removeMessage(mMessagesList[i].msgId)
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(200)
                    }
                    setUpRecyclerView()
                }


            } else if (!NotificationConstants.isNotificationListenerEnabled(activity)) {
                CommonUtils.setFireBaseEvents(activity, "Notification_Message_Enable_Service")
                requestNotificationListenerPermission()

            } else {
                CommonUtils.setFireBaseEvents(activity, "Notification_Message_Service_Started")
                val serviceIntent =
                    Intent(activity, NotificationListenerService::class.java)
                activity.startService(serviceIntent)
            }
        }

    }

    /**
     * Each call builds a new MessagesAdapter bound to the ViewModel and registers another observer
     * on the view's lifecycle, so the observer runs again on each data change.
     */
    private fun setUpRecyclerView() {
        binding.apply {
            messagesAdapter = MessagesAdapter(
                requireContext(),
                notificationViewModel
            )

            binding.recyclerViewNotification.also {
                it.layoutManager = LinearLayoutManager(activity)
                // Fixed size tells RecyclerView that adapter changes do not resize the list view
                // itself.
                it.setHasFixedSize(true)
            }.also {
                messagesAdapter.attachItemTouchHelper(it)


                // Sets button and list state from the data. When the data is empty and access is
                // granted, the label becomes delete_all but the button is hidden. When the data is
                // empty and access is not granted, the button is shown as "enable now". When the
                // data is not empty, the button is always shown and its label follows the access
                // state.
                val messagesObserver = Observer<List<NotificationDataClass>> { data ->
                    if (data.isEmpty()) {
                        if (NotificationConstants.isNotificationListenerEnabled(activity)) {
                            binding.enableButton.text = getString(R.string.delete_all)
                            binding.enableButton.visibility = View.GONE
                        } else {
                            binding.enableButton.visibility = View.VISIBLE
                            binding.enableButton.text = getString(R.string.lbl_enable_now)
                        }
                        // The empty-list text is shown only when access is granted; without access
                        // it is left as it was.
                        if (NotificationConstants.isNotificationListenerEnabled(activity)) {
                            txtEmptyNotificationBox.visibility = View.VISIBLE
                        }
                        recyclerViewNotification.visibility = View.GONE
                    } else {
                        binding.enableButton.visibility = View.VISIBLE

                        if (NotificationConstants.isNotificationListenerEnabled(activity)) {
                            binding.enableButton.text = getString(R.string.delete_all)
                        } else {
                            binding.enableButton.text = getString(R.string.lbl_enable_now)
                        }
                        // Cached only for non-empty data; the delete-all loop reads this copy,
                        // which stays empty until a first message arrives.
                        mMessagesList = data
                        txtEmptyNotificationBox.visibility = View.INVISIBLE
                        recyclerViewNotification.visibility = View.VISIBLE

                        messagesAdapter.submitList(data)
                        // The adapter is set on the RecyclerView only after the first non-empty
                        // list, so an empty result leaves the RecyclerView without this adapter.
                        recyclerViewNotification.adapter = messagesAdapter
                    }
                }
                // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even
                // though the fragment lives on.
                notificationViewModel.getAllMessages().observe(viewLifecycleOwner, messagesObserver)
            }
        }
    }

    private fun requestNotificationListenerPermission() {
        try {
          // Opens the system screen for notification listener access, and the outcome comes back
          // to onActivityResult with this request code.
          startActivityForResult(Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS), NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE)
        } catch (e: Exception) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not used; access is checked again directly, because the settings screen
        // does not return an explicit result for this choice.
        if (requestCode == NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE) {
            if (NotificationConstants.isNotificationListenerEnabled(activity)) {
                val serviceIntent =
                    Intent(activity, NotificationListenerService::class.java)
                activity.startService(serviceIntent)
                Toast.makeText(
                    activity,
                    getString(R.string.permission_granted),
                    Toast.LENGTH_SHORT
                ).show()

                binding.enableButton.text = getString(R.string.delete_all)
                // enableLL is the prompt section that onAttach shows or hides on the same access
                // check.
                binding.enableLL.visibility = View.GONE
            } else {
                binding.enableButton.text = getString(R.string.lbl_enable_now)
                binding.enableLL.visibility = View.VISIBLE
                Toast.makeText(
                    activity,
                    getString(R.string.permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            this.activity = context
            // Without access, the first-time animation flag is set to true and both the prompt and
            // the animation are shown; with access, both are hidden.
            if (!NotificationConstants.isNotificationListenerEnabled(activity)) {
                SharedPref.setBoolean(
                    activity,
                    "IS_FIRST_TIME_ANIM",
                    true
                )
                binding.enableLL.visibility = View.VISIBLE
                binding.lottieAnimation.visibility = View.VISIBLE


            } else {
                binding.enableLL.visibility = View.GONE
                binding.lottieAnimation.visibility = View.GONE

            }
        }
    }

    companion object {
        /**
         * Only request code checked in onActivityResult; other codes fall through to the
         * superclass alone.
         */
        private const val NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE = 1
    }
}
