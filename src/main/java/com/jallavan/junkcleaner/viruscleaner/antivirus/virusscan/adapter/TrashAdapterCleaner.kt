/*
 * Lists files as selectable rows in a RecyclerView. Each row shows the file name, an icon chosen
 * by the file's MIME type, and its size. Ticking a row writes the choice onto the item and reports
 * it to the listener given to the adapter. The adapter hands the activity and listener to each
 * holder it creates. `onBindViewHolder` passes the item at the bound position into the holder's
 * `bind`, which rebuilds the whole row for that item.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemTrashCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.TrashFileCleaner
import java.util.ArrayList
import kotlin.io.extension

class TrashAdapterCleaner(private val activity: Activity, private val trashFileCleaners: ArrayList<TrashFileCleaner>, private val listener: OnTrashFileClickListener) : RecyclerView.Adapter<TrashAdapterCleaner.TrashViewHolder>() {
    override fun getItemCount(): Int {
        return trashFileCleaners.size
    }

    /**
     * Callback for every checkbox change, carrying the item and its new selection state.
     */
    interface OnTrashFileClickListener {
        fun onTrashFileClick(trashFileCleaner: TrashFileCleaner, isSelected: Boolean)
    }

    class TrashViewHolder(itemView: View, private val activity: Activity, private val listener: OnTrashFileClickListener) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemTrashCleanerBinding.bind(itemView)
        /**
         * Sets every view in the row on each call, so a recycled holder keeps nothing from the
         * item it showed before.
         */
        fun bind(trashFileCleaner: TrashFileCleaner) {
            // A holder without a layout position is left unbound.
            if (layoutPosition != RecyclerView.NO_POSITION) {
                binding.actvName.text = trashFileCleaner.file.name
                // A null result covers unknown or missing extensions. No branch below runs for it,
                // and the row's default file icon stays.
                Glide.with(activity).clear(binding.acivTrashFile)
                binding.acivTrashFile.setImageResource(R.drawable.ic_trash_file_cleaner)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(trashFileCleaner.file.extension)
                if (mimeType != null) {
                    // Image and video files load from their path through Glide, with a fallback
                    // icon if decoding fails; audio files get a fixed icon.
                    if (mimeType.startsWith("image/")) {
                        Glide.with(activity)
                            .load(trashFileCleaner.file.path)
                            .error(R.drawable.ic_invalid_image_cleaner)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.acivTrashFile)
                    } else if (mimeType.startsWith("audio/")) {
                        binding.acivTrashFile.setImageResource(R.drawable.ic_audio_cleaner)
                    } else if (mimeType.startsWith("video/")) {
                        Glide.with(activity)
                            .load(trashFileCleaner.file.path)
                            .error(R.drawable.ic_invalid_image_cleaner)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.acivTrashFile)
                    }
                }
                // Formats the byte count into readable units; for example, 1536 bytes shows as
                // about 1.5 kB. A missing file reports length 0.
                binding.actvSize.text = Formatter.formatFileSize(activity, trashFileCleaner.file.length())

                // The listener is replaced before the checked state is set, so the old listener
                // never writes to the previously bound item.
                binding.cbSelected.setOnCheckedChangeListener { _, isChecked ->
                    trashFileCleaner.isSelected = isChecked
                    listener.onTrashFileClick(trashFileCleaner, trashFileCleaner.isSelected)
                }
                binding.cbSelected.isChecked = trashFileCleaner.isSelected
                // A tap anywhere on the row toggles the checkbox, which goes through the same
                // change listener to update the item and notify.
                binding.root.setOnClickListener {
                    binding.cbSelected.isChecked = !binding.cbSelected.isChecked
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrashViewHolder {
        // Inflates without attaching, because RecyclerView adds the row to the parent itself.
        return TrashViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_trash_cleaner, parent, false), activity, listener)
    }

    override fun onBindViewHolder(holder: TrashViewHolder, position: Int) {
        holder.bind(trashFileCleaners[position])
    }
}
