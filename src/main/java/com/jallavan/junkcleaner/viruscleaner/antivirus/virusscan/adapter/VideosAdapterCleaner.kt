/*
 * Lists video entries as selectable rows in a RecyclerView. Each row shows a thumbnail or a
 * default icon, the file name and formatted size, and the parent folder taken from the stored
 * path. Size and thumbnail are strings, and the "unknown" string resource serves as the
 * missing-value marker. Checkbox changes are written onto the item and reported to the listener.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemVideoCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.VideoCleaner
import java.util.ArrayList

class VideosAdapterCleaner() : RecyclerView.Adapter<VideosAdapterCleaner.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemVideoCleanerBinding.bind(itemView)
    }

    private lateinit var videoCleaners: ArrayList<VideoCleaner>
    private lateinit var context: Context
    /**
     * These fields are set only by the three-argument constructor; if the no-argument constructor
     * is used, any bind or count call throws.
     */
    private lateinit var listener: OnClickListener

    constructor(context: Context, videoCleaners: ArrayList<VideoCleaner>, listener: OnClickListener) : this() {
        this.videoCleaners = videoCleaners
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_cleaner, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val videoCleaner = videoCleaners[position]
            val binding = holder.binding
            // A thumbnail equal to the "unknown" resource string means there is none; otherwise it
            // is loaded as a file URI, with the video icon shown while loading.
            if (!videoCleaner.thumbnail.equals(context.getString(R.string.unknown))) {
                Glide.with(context)
                    .load("file://" + videoCleaner.thumbnail)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.ic_video_cleaner))
                    .into(binding.acivVideo)
            } else {
                // Cancels any pending load on the recycled view so an old thumbnail does not
                // replace the default icon.
                Glide.with(context).clear(binding.acivVideo)
                binding.acivVideo.setImageResource(R.drawable.ic_video_cleaner)
            }
            val arrayPath = videoCleaner.path.split("/")
            // The name is the last path segment: "/x/Movies/a.mp4" gives "a.mp4". A trailing slash
            // gives an empty name.
            binding.actvName.text = arrayPath[arrayPath.size - 1]

            try {
                // The size string is parsed as a byte count; if it is not numeric, `toLong` throws
                // and the catch below shows "unknown".
                if (!videoCleaner.size.equals(context.getString(R.string.unknown)) && videoCleaner.size.trim().isNotEmpty()) {
                    binding.actvSize.text = Formatter.formatFileSize(context, videoCleaner.size.toLong())
                } else {
                    binding.actvSize.text = context.getString(R.string.unknown)
                }
            } catch (e: Exception) {
                binding.actvSize.text = context.getString(R.string.unknown)
            }
            // Parent folder path: every non-blank segment except the file name
            var path = ""
            val split = videoCleaner.path.split("/")
            val size = split.size
            var idx = 0
            // Example: "/storage/0/Movies/a.mp4" splits into 5 parts, with the leading blank
            // skipped and the last excluded, which gives "storage/0/Movies/" with no leading
            // slash.
            for (chunk in split) {
                if (idx < size - 1 && chunk.trim().isNotEmpty()) {
                    path = path + chunk + "/"
                }
                idx++
            }
            binding.actvPath.text = path

            // The listener is set before the checked state, so this item's handler is the one that
            // sees the change.
            binding.cbSelected.setOnCheckedChangeListener { _, isChecked ->
                videoCleaner.isSelected = isChecked
                listener?.onClick(videoCleaner, videoCleaner.isSelected)
            }
            binding.cbSelected.isChecked = videoCleaner.isSelected
            binding.root.setOnClickListener {
                binding.cbSelected.isChecked = !binding.cbSelected.isChecked
            }
            // A selected TextView can marquee-scroll a long path, if its layout enables marquee.
            binding.actvPath.isSelected = true
        }
    }

    override fun getItemCount(): Int {
        return videoCleaners.size
    }

    interface OnClickListener {
        fun onClick(videoCleaner: VideoCleaner, isSelected: Boolean)
    }
}
