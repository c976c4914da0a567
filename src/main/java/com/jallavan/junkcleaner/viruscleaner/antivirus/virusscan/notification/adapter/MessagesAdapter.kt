/*
 * Rows come from lists handed to ListAdapter, which diffs each new list against the previous one
 * using MessagesDiffUtil and updates only the rows that changed. A swipe does not edit the list
 * itself. It asks the view model to delete the message by msgId, and the row disappears only when
 * a list without that message is submitted. App icons are looked up from the package manager on
 * every bind.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationDataClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel

/**
 * Shows the saved blocked notifications with the icon of the app that posted them. Swiping a row
 * left or right removes that message from the database.
 */
class MessagesAdapter(
    private val context: Context,
    private val notificationVM: NotificationViewModel
) : ListAdapter<NotificationDataClass, MessagesAdapter.ViewHolder>(MessagesDiffUtil()) {

    /**
     * Looks up the four views once per inflated row. Each property is non-null, so a layout
     * lacking one of these ids fails as soon as the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgAppIcon: ImageView = itemView.findViewById(R.id.imgAppIcon)
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
        val txtDate: TextView = itemView.findViewById(R.id.txtDate)
    }

    class MessagesDiffUtil : DiffUtil.ItemCallback<NotificationDataClass>() {
        /**
         * msgId decides row identity, so a changed message with the same id keeps its row and is
         * rebound rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: NotificationDataClass, newItem: NotificationDataClass): Boolean {
            return oldItem.msgId == newItem.msgId
        }

        override fun areContentsTheSame(oldItem: NotificationDataClass, newItem: NotificationDataClass): Boolean {
            // Relies on the equality of NotificationDataClass; a row is rebound only when this
            // returns false.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_messages_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        holder.txtTitle.text = message.title
        holder.txtMessage.text = message.text
        holder.txtDate.text = message.time
        // No icon is shown for a package that is no longer installed.
        Glide.with(context)
            .load(getAppIconFromPackageName(message.packageName, context.packageManager))
            .into(holder.imgAppIcon)
    }

    fun attachItemTouchHelper(recyclerView: RecyclerView) {
        // Drag flags of 0 disable dragging, so onMove is never asked to reorder rows.
        val callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // NO_POSITION appears when the row is being removed or its data changed before the
                // next layout; skipping it avoids calling getItem with -1.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The row's own adapter: the screen attaches a helper to its list each time
                    // its view is made, with a new adapter.
                    notificationVM.removeMessage((viewHolder.bindingAdapter as MessagesAdapter).getItem(position).msgId)
                }
            }
        }
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }

    /**
     * Catches only NameNotFoundException, returning null for a package that isn't installed.
     */
    private fun getAppIconFromPackageName(packageName: String, packageManager: PackageManager): Drawable? {
        return try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
