/*
 * Shows stored notifications as a list of sender, text, time and the posting app's icon, and lets
 * the user swipe rows away. attachItemTouchHelper must be called with the RecyclerView before
 * swiping works. A swipe in either direction reaches onItemSwiped, which deletes the message by id
 * through NotificationViewModel and submits a copy of the list without it. Tapping a row opens the
 * app that posted the notification, if that app has a launchable activity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ItemMessagesLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.interfaces.ItemTouchHelperAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel

 class MessagesAdapter(
     val context: Context,
     val viewModel: NotificationViewModel,
 ) :
    ListAdapter<NotificationDataClass, MessagesAdapter.MessagesViewHolder>(DiffUtil()),
    ItemTouchHelperAdapter {
    private var itemTouchHelper: ItemTouchHelper? = null

    inner class MessagesViewHolder(val binding: ItemMessagesLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationDataClass) {
            binding.txtTitle.text = item.msgUser
            binding.txtMessage.text = item.msgContent
            binding.txtDate.text = item.msgPostTime
            // The icon is looked up synchronously on each bind; a missing package gives a null
            // drawable, which clears the image.
            binding.imgAppIcon.setImageDrawable(getApplicationIcon(context, item.packageName))
        }
    }


    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<NotificationDataClass>() {
        override fun areItemsTheSame(oldItem: NotificationDataClass, newItem: NotificationDataClass): Boolean {
            // Rows are identified by message id, so two identical notifications from the same app
            // stay separate rows.
            return oldItem.msgId == newItem.msgId
        }

        override fun areContentsTheSame(oldItem: NotificationDataClass, newItem: NotificationDataClass): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
        val binding = ItemMessagesLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MessagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessagesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener captures this bind's item, so it is set again on every bind to follow the
        // row the holder now shows.
        holder.itemView.setOnClickListener {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(item.packageName)
            // getLaunchIntentForPackage returns null for a package with no launchable activity,
            // and the tap then does nothing.
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK lets the launch start from a context that is not an Activity; assigning
                // replaces any flags already on the intent.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(launchIntent)
            }
        }
    }


    private fun getApplicationIcon(context: Context, packageName: String): Drawable? {
        val packageManager = context.packageManager
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }



      override fun onItemSwiped(position: Int) {
        // The range check drops positions outside the list, such as RecyclerView.NO_POSITION (-1)
        // for a holder whose place is not yet known.
        if (position in 0 until currentList.size) {
            val item = getItem(position)
            // currentList is read-only, so a mutable copy loses the row and is resubmitted, and
            // the diff then removes just that row.
            val newList = currentList.toMutableList()
            newList.removeAt(position)
            viewModel.removeMessage(item.msgId)
            submitList(newList)
        }
    }

    fun attachItemTouchHelper(recyclerView: RecyclerView) {
        // The drag flags are ACTION_STATE_IDLE, which is zero, so rows cannot be dragged and only
        // left and right swipes are enabled.
        val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.ACTION_STATE_IDLE,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                onItemSwiped(position)
            }
        }

        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }
}
