/*
 * Shows a caller-supplied list of ImageCleaner items with a thumbnail, file name, readable size
 * and a selection checkbox. Ticking the box writes isSelected back into the item and reports it to
 * the listener. A row tap just toggles the checkbox, so it follows the same path. The fields are
 * lateinit and read in onCreateViewHolder, onBindViewHolder and getItemCount, so the
 * three-argument constructor is the one that sets them.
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemImageCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.ImageCleaner

class ImagesAdapterCleaner : RecyclerView.Adapter<ImagesAdapterCleaner.ViewHolder> {

    /**
     * The caller's list object is stored as given, so isSelected changes land in the caller's
     * ImageCleaner instances.
     */
    private lateinit var imageCleaners: ArrayList<ImageCleaner>
    private lateinit var context: Context
    private lateinit var listener: OnClickListener

    constructor()
    constructor(
        context: Context, imageCleaners: ArrayList<ImageCleaner>,
        listener: OnClickListener
    ) : this() {
        this.imageCleaners = imageCleaners
        this.context = context
        this.listener = listener
    }

    interface OnClickListener {
        fun onClick(imageCleaner: ImageCleaner, isSelected: Boolean)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemImageCleanerBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_image_cleaner, parent,
                false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position != (RecyclerView.NO_POSITION)) {
            val imageCleaner = imageCleaners[position]
            val binding = holder.binding

            Glide.with(context).load("file://" + imageCleaner.path)
                .apply(RequestOptions().placeholder(R.drawable.ic_image_cleaner))
                .into(binding.acivFolder)

            // The displayed name is the last segment after "/". For example, "/sdcard/DCIM/a.jpg"
            // gives "a.jpg", and a path with no slash is shown whole.
            val name = imageCleaner.path.split("/")
            binding.actvName.text = name[name.size - 1]

            try {
                // Size is stored as text. The unknown string or blank text shows unknown, and a
                // number such as "2048" is formatted into a readable size. Non-numeric text makes
                // toLong throw, and the catch falls back to unknown.
                if (imageCleaner.size == context.getString(R.string.unknown) || imageCleaner.size.trim().isEmpty()) {
                    binding.actvSize.text = context.getString(R.string.unknown)
                } else
                    binding.actvSize.text = Formatter.formatFileSize(context,
                        imageCleaner.size.toLong())
            } catch (e: Exception) {
                binding.actvSize.text = context.getString(R.string.unknown)
            }

            // The item is updated before the listener runs, so the listener sees the new
            // isSelected value. The isInitialized check skips the callback when no listener was
            // set.
            binding.cbSelected.setOnCheckedChangeListener { compoundButton, b ->
                imageCleaner.isSelected = b

                if (::listener.isInitialized) {
                    listener.onClick(imageCleaner, imageCleaner.isSelected)
                }
            }
            binding.cbSelected.isChecked = imageCleaner.isSelected

            binding.root.setOnClickListener {
                binding.cbSelected.isChecked = !binding.cbSelected.isChecked
            }
        }
    }

    override fun getItemCount(): Int {
        // Item count comes straight from the stored list, so the caller must notify the adapter
        // after changing that list.
        return imageCleaners.size
    }

}
