/*
 * Lists residual junk files from Room records, where each row shows a name, a formatted size, a
 * generic icon and a checkbox. ListAdapter applies list updates through the nested DiffUtil.
 * Checking or unchecking a row updates two stores in step: the Room record's selected flag, found
 * by file path, and the view model's junk list, which holds the
 * JunkChildBeanClassCleaner.residualBeans entry at the same adapter position. For that reason,
 * this adapter's rows and residualBeans must share the same order.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner

class ResidualJunkListAdapterCleaner(
    private val activity: Activity, private val viewModel: VirusMainViewModelCleaner,
    private val vm: RoomViewModelCleaner
) : ListAdapter<RoomDataClassCleaner, ResidualJunkListAdapterCleaner.ViewHolder>(DiffUtil()) {
    /**
     * Set on every bind, so it always refers to the last bound holder, which is the one
     * getPackageNameFromAppName writes an icon into.
     */
    lateinit var mainViewHolder: ViewHolder
    val TAG = "Residual_Junk_List_Ada"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity)
            .inflate(R.layout.junk_video_item_layout_cleaner, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder
        val data = getItem(position)
        holder.bind(data)
        // bind has already attached the checkbox listener, so if this changes the checked state,
        // the listener also runs.
        holder.itemCB.isChecked = data.isSelect

    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV = view.findViewById<TextView>(R.id.junkTitleTV)
        private val fileSizeTV = view.findViewById<TextView>(R.id.junkSizeTV)

        val fileIV = view.findViewById<ImageView>(R.id.junkIV)
        val itemCB = view.findViewById<CheckBox>(R.id.itemCB)

        fun bind(item: RoomDataClassCleaner) {
            fileTitleTV.text = item.fileName

            // junkListSize is widened to Long and turned into a readable size; 1536 would show as
            // about 1.5 kB, in the device's locale and units.
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())

            // Always loads the same generic file icon; the placeholder is the same drawable.
            Glide.with(activity).load(R.drawable.icon_files).placeholder(R.drawable.icon_files)
                .into(fileIV)

            // A new listener replaces the old one on each bind, so a recycled holder acts only for
            // its current item.
            itemCB.setOnCheckedChangeListener { _, isChecked ->
                try {
                    if (isChecked) {
                        // The membership test stops the same bean from being added twice when the
                        // box is checked again with no real change.
                        if (!viewModel.isItemInList(
                                JunkChildBeanClassCleaner.residualBeans.get(
                                    adapterPosition
                                )
                            )
                        ) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(
                                JunkChildBeanClassCleaner.residualBeans.get(
                                    adapterPosition
                                )
                            )
                        }
                    } else {
                        // Removes the bean only when it is present, so an uncheck that follows no
                        // earlier check leaves both stores untouched.
                        if (viewModel.isItemInList(
                                JunkChildBeanClassCleaner.residualBeans.get(
                                    adapterPosition
                                )
                            )
                        ) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(
                                JunkChildBeanClassCleaner.residualBeans.get(
                                    adapterPosition
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as a failed lookup at adapterPosition, is logged, and the
                    // box goes back to the record's stored isSelect value.
                    Log.e(TAG, "bind: could not update selection", e)
                    itemCB.isChecked = item.isSelect
                }
            }
        }
    }

    /**
     * Returns null when no installed app has that package name. A null packageName throws at the
     * !! operator, and the catch clause does not handle that error.
     */
    fun getAppIconByPackageName(context: Context, packageName: String?): Drawable? {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getApplicationInfo(packageName!!, 0)
            packageManager.getApplicationIcon(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Walks the installed packages in order and stops at the first one whose display label equals
     * appName exactly. If none match, nothing changes.
     */
    private fun getPackageNameFromAppName(appName: String) {
        val packageManager: PackageManager = activity.packageManager
        val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)

        for (packageInfo in packages) {
            val applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                .toString()
            if (appName == applicationLabel) {
                val packageName = packageInfo.packageName
                Log.d(TAG, "getPackageNameFromAppName: Package Name: $packageName")
                // Set the app icon
                mainViewHolder.fileIV.setImageDrawable(
                    getAppIconByPackageName(
                        activity,
                        packageName
                    )
                )
                break
            }
        }
    }

    /**
     * Rows count as the same item when their Room ids match. Rows count as unchanged when the
     * records are equal under equals, which decides whether a row is rebound.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<RoomDataClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner,
        ): Boolean {
            return oldItem == newItem

        }

    }
}
