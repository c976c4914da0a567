/*
 * Shows one row per AppsPackagesModel with the installed app's label, its icon loaded through
 * Glide, and a checkbox for its isBlocked flag. Ticking or clearing the checkbox changes the model
 * in place and writes the new value at once through NotificationViewModel.updatePackage. That
 * stored flag is what MyNotificationListenerService checks before cancelling. List changes are
 * diffed by package name through the nested DiffUtil callback.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.NotificationItemLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.AppsPackagesModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel

class NotificationAdapter(
    private val activity: Activity,
    private val notificationVM: NotificationViewModel
) : ListAdapter<AppsPackagesModel, NotificationAdapter.ViewHolder>(DiffUtil()) {

    val TAG: String = "Notification_Adapter"
    /**
     * Reassigned in every onCreateViewHolder, so it only ever points at the most recently inflated
     * row.
     */
    lateinit var binding: NotificationItemLayoutBinding

    inner class ViewHolder(val binding: NotificationItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<AppsPackagesModel>() {
        /**
         * Rows are the same app when package names match; their contents are then compared with
         * the models' own equality.
         */
        override fun areItemsTheSame(
            oldItem: AppsPackagesModel,
            newItem: AppsPackagesModel
        ): Boolean {
            return oldItem.packageName == newItem.packageName
        }

        override fun areContentsTheSame(
            oldItem: AppsPackagesModel,
            newItem: AppsPackagesModel
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            NotificationItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var model = getItem(position)
        // The row's own views: a holder can be bound again after other holders were made.
        val binding = holder.binding

        // The listener is removed first so that setChecked on a rebound row does not fire the
        // previous listener and write this row's state to another package.
        binding.packageNameCB.setOnCheckedChangeListener(null)
        binding.packageNameCB.setChecked(model.isBlocked)

        binding.packageNameCB.setOnCheckedChangeListener { buttonView, isChecked ->
            model.isBlocked = isChecked
            // Each toggle is saved immediately, with one update per tap.
            notificationVM.updatePackage(model.packageName, model.isBlocked)
        }

        // A package that is no longer installed gives a null label, and its icon lookup below
        // returns null too.
        binding.packageNameTV.text = getAppName(model.packageName, activity.packageManager)

        Glide.with(activity)
            .load(getAppIconFromPackageName(model.packageName, activity.packageManager))
            .into(binding.appIconIV)


    }


    private fun getAppIconFromPackageName(
        packageName: String,
        packageManager: PackageManager
    ): Drawable? {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun getAppName(packageName: String, packageManager: PackageManager): String? {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView never
     * reuses a holder across different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids follow position, not package name, so an id moves to a different app when the list
     * reorders.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
