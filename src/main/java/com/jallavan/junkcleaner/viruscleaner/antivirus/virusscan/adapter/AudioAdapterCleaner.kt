/*
 * Shows a list of audio files as rows with the file name, artist, size and folder, plus a checkbox
 * that marks each entry as selected. The name is the last segment of the entry's path and the
 * folder is built from the segments before it. The size is formatted as a file size when it parses
 * as a number, otherwise it shows the unknown text. Ticking the checkbox, or tapping anywhere on
 * the row, writes the new state back into the entry and reports it to the listener.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemAudioCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AudioCleaner

/**
 * Only the three-argument constructor sets the lateinit fields, so counting or binding items needs
 * an adapter built with it.
 */
class AudioAdapterCleaner() :
    RecyclerView.Adapter<AudioAdapterCleaner.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Kept by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private lateinit var audioCleaners: ArrayList<AudioCleaner>
    private lateinit var listener: OnClickListener

    constructor(
        context: Context,
        audioCleaners: ArrayList<AudioCleaner>,
        listener: OnClickListener
    ) : this() {
        this.context = context
        this.audioCleaners = audioCleaners
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAudioCleanerBinding.bind(itemView)
    }

    interface OnClickListener {
        fun onClick(audioCleaner: AudioCleaner, isSelected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_audio_cleaner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val audioCleaner = audioCleaners[position]
            val binding = holder.binding

            val paths = audioCleaner.path.split("/")
            binding.actvName.text = paths[paths.size - 1]
            binding.actvArtist.text = audioCleaner.artist
            try {
                // A blank size or the literal unknown text skips parsing, and text such as "abc"
                // makes toLong throw, which the catch below turns into the unknown text.
                if (audioCleaner.size == context.getString(R.string.unknown) || audioCleaner.size.trim().isEmpty()) {
                    binding.actvSize.text = context.getString(R.string.unknown)
                } else {
                    binding.actvSize.text = Formatter.formatFileSize(
                        context,
                        audioCleaner.size.toLong()
                    )
                }
            } catch (e: Exception) {
                binding.actvSize.text = context.getString(R.string.unknown)
            }
            // Directory part of the path: every non-blank segment except the file name
            var finalPath = ""
            var index = 0
            for (path in paths) {
                // For "/storage/Music/a.mp3" the split gives "", "storage", "Music", "a.mp3", so
                // the result is "storage/Music/" with no leading slash.
                if (index < paths.size - 1 && path.trim().isNotEmpty()) {
                    finalPath += "$path/"
                }
                index++
            }
            binding.actvPath.text = finalPath

            // The listener is replaced before isChecked is set, because a recycled row would
            // otherwise fire the previous entry's listener. Setting isChecked may still call
            // onClick during binding, with the entry's unchanged value.
            binding.cbSelected.setOnCheckedChangeListener { _, isSelected ->
                audioCleaner.isSelected = isSelected
                // The no-argument constructor leaves the listener unset.
                if (::listener.isInitialized) {
                    listener.onClick(audioCleaner, audioCleaner.isSelected)
                }
            }

            binding.cbSelected.isChecked = audioCleaner.isSelected
            binding.root.setOnClickListener {
                binding.cbSelected.isChecked = !binding.cbSelected.isChecked
            }

            // A TextView only runs marquee scrolling while it is selected.
            binding.actvPath.isSelected = true
        }
    }

    override fun getItemCount(): Int {
        return audioCleaners.size
    }
}
