/*
 * Feeds installed-app rows into a RecyclerView. Submitted lists are diffed by package name. Each
 * bind loads the icon, label and APK size from the package manager and the file system. The row's
 * checkbox writes its state back into the list item before it calls the listener. A tap anywhere
 * on the row only flips the checkbox, so both paths report through the one checked-change
 * listener.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.InstalledAppsCleaner
import java.io.File

/**
 * Lists the installed apps with icon, name, package and APK size. A checkbox toggle updates the
 * row's isSelected and is passed to the listener with the position.
 */
class AppManagerAdapterCleaner(
    private val activity: Activity,
    private val listener: OnClickListener
) : ListAdapter<InstalledAppsCleaner, AppManagerAdapterCleaner.AppViewHolder>(diffUtil) {

    companion object {
        /**
         * Rows are the same app when their activity's package names match. Their contents are
         * equal when the model's equals says so, which decides whether a matched row is rebound.
         */
        val diffUtil = object : DiffUtil.ItemCallback<InstalledAppsCleaner>() {
            override fun areItemsTheSame(oldItem: InstalledAppsCleaner, newItem: InstalledAppsCleaner): Boolean =
                oldItem.resolveInfo.activityInfo.packageName == newItem.resolveInfo.activityInfo.packageName

            override fun areContentsTheSame(oldItem: InstalledAppsCleaner, newItem: InstalledAppsCleaner): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_installed_apps_cleaner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val app = getItem(position)
            val packageManager = activity.packageManager
            val applicationInfo = app.resolveInfo.activityInfo.applicationInfo
            holder.acivApp.setImageDrawable(app.resolveInfo.loadIcon(packageManager))
            holder.actvAppName.text = app.resolveInfo.loadLabel(packageManager)
            holder.actvAppPackage.text = applicationInfo.packageName
            // File.length gives 0 for a missing or unreadable sourceDir, so such an app shows a
            // zero size instead of failing.
            holder.actvAppSize.text =
                Formatter.formatFileSize(activity, File(applicationInfo.sourceDir).length())
            // The listener is cleared before isChecked is restored, so binding a recycled row
            // reports no click.
            holder.accbCheckApp.setOnCheckedChangeListener(null)
            holder.accbCheckApp.isChecked = app.isSelected
            // The position is read when the box changes, not captured at bind, so a row that has
            // moved since binding still updates and reports its current item.
            holder.accbCheckApp.setOnCheckedChangeListener { _, isChecked ->
                val current = holder.layoutPosition
                if (current != RecyclerView.NO_POSITION) {
                    getItem(current).isSelected = isChecked
                    listener.onClick(current, isChecked)
                }
            }
            holder.itemView.setOnClickListener {
                // Setting isChecked fires the listener above, which updates the item and calls the
                // callback.
                holder.accbCheckApp.isChecked = !holder.accbCheckApp.isChecked
            }
        }
    }

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        val accbCheckApp: AppCompatCheckBox = itemView.findViewById(R.id.accb_check_app)
        val acivApp: AppCompatImageView = itemView.findViewById(R.id.aciv_app)
        val actvAppName: AppCompatTextView = itemView.findViewById(R.id.actv_app_name)
        val actvAppPackage: AppCompatTextView = itemView.findViewById(R.id.actv_app_package)
        val actvAppSize: AppCompatTextView = itemView.findViewById(R.id.actv_app_size)
    }

    interface OnClickListener {
        /**
         * position is the adapter position at the time of the change and isChecked is the new
         * state. The item's isSelected is already updated when this runs.
         */
        fun onClick(position: Int, isChecked: Boolean)
    }
}
