/*
 * Lists java.io.File entries as rows showing name, absolute path, readable size and modification
 * time. Each row has ignore and delete buttons. The row itself and both buttons report the current
 * position and file to a single OnClickListener, which decides what to do. Rows are diffed by
 * absolute path.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.app.Activity
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemFileCleanerBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FilesAdapterCleaner(private val activity: Activity) :
    ListAdapter<File, FilesAdapterCleaner.FilesViewHolder>(
        diffUtil
    ) {

    companion object {
        /**
         * Both callbacks effectively compare paths, because File.equals compares path names. A
         * file whose size or time changed on disk is therefore not treated as changed and is not
         * rebound.
         */
        val diffUtil = object : DiffUtil.ItemCallback<File>() {
            override fun areItemsTheSame(oldItem: File, newItem: File): Boolean =
                oldItem.absolutePath == newItem.absolutePath

            override fun areContentsTheSame(oldItem: File, newItem: File): Boolean =
                oldItem == newItem
        }
    }

    private var listener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilesViewHolder {
        return FilesViewHolder(
            LayoutInflater.from(
                activity
            ).inflate(R.layout.item_file_cleaner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FilesViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val file = getItem(position)
            holder.binding.actvName.text = file.name
            holder.binding.actvPath.text = file.absolutePath
            // File.length() returns 0 for a file that no longer exists, so such a row shows a zero
            // size rather than failing.
            holder.binding.actvSize.text = Formatter.formatFileSize(activity, file.length())

            val dateModified = file.lastModified()
            // Files older than one day show the date as well as the time. For example, a file
            // modified 30 hours ago uses "hh:mm aa dd-MMM-yy", while one modified 2 hours ago uses
            // only "hh:mm aa". A lastModified of 0 counts as old.
            val dateFormatPattern =
                if (dateModified + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis())
                    "hh:mm aa dd-MMM-yy" else "hh:mm aa"

            // Times are formatted in the device's zone.
            val dateFormat = SimpleDateFormat(dateFormatPattern)
            val date = Date(dateModified)

            holder.binding.actvDateModified.text = dateFormat.format(date)
        }
    }

    inner class FilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding wraps the view created in onCreateViewHolder rather than inflating a new
         * one.
         */
        val binding = ItemFileCleanerBinding.bind(itemView)

        init {
            // Each handler reads layoutPosition at click time, not at bind time, so it reports the
            // row's current place. Clicks are dropped while no listener is set.
            binding.root.setOnClickListener {
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    val file = getItem(position)
                    listener!!.onClick(position, file)
                }
            }

            binding.acbIgnore.setOnClickListener {
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    val file = getItem(position)
                    listener!!.onIgnoreClick(position, file)
                }
            }

            binding.acbDelete.setOnClickListener {
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    val file = getItem(position)
                    listener!!.onDeleteClick(position, file)
                }
            }
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * The row tap, the ignore button and the delete button each map to their own callback with the
     * same position and file arguments.
     */
    interface OnClickListener {
        fun onClick(position: Int, file: File)
        fun onIgnoreClick(position: Int, file: File)
        fun onDeleteClick(position: Int, file: File)
    }

}
