/*
 * Holds the two navigation arguments for an image-cleaner screen, a name string and a
 * DuplicateImageCleaner, and converts them to and from a Bundle or a SavedStateHandle under the
 * keys "name" and "image". The two write methods store both keys, choosing Parcelable or
 * Serializable storage by inspecting the DuplicateImageCleaner class. The two read methods restore
 * an instance and throw on a missing key, a null value, or a class that is neither Parcelable nor
 * Serializable. Each writer uses the same keys as the reader for the same container, so a Bundle
 * written by toBundle can be read back by fromBundle, and likewise for SavedStateHandle.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import java.io.Serializable

/**
 * Both properties are non-null, so every instance built by the read methods has passed their null
 * checks.
 */
data class ImageFragmentCleanerArgs(
    val name: String,
    val image: DuplicateImageCleaner
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch; a class implementing both interfaces is stored as Parcelable because this test
        // comes first.
        if (Parcelable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java)) {
            result.putParcelable(
                "image",
                this.image as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(
                DuplicateImageCleaner::class.java
            )
        ) {
            result.putSerializable(
                "image",
                this.image as Serializable
            )
        } else {
            // Reached only when DuplicateImageCleaner implements neither interface, so the failure
            // happens when the arguments are written rather than when the receiver reads them.
            throw UnsupportedOperationException(
                DuplicateImageCleaner::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("name", this.name)
        // Uses the same branch order as toBundle, so the stored form matches what a Bundle would
        // hold.
        if (Parcelable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java)) {
            result.set(
                "image",
                this.image as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(
                DuplicateImageCleaner::class.java
            )
        ) {
            result.set(
                "image",
                this.image as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                DuplicateImageCleaner::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageFragmentCleanerArgs {
            // Setting the class loader before any read lets the Bundle find the app's
            // DuplicateImageCleaner class when it unparcels the value.
            bundle.classLoader = ImageFragmentCleanerArgs::class.java.classLoader
            val name: String?
            if (bundle.containsKey("name")) {
                name = bundle.getString("name")
                if (name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("image")) {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java) && !Serializable::class.java.isAssignableFrom(
                    DuplicateImageCleaner::class.java
                )
            ) {
                throw UnsupportedOperationException(DuplicateImageCleaner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get returns the stored object whether it was put as Parcelable or as
                // Serializable, so this single cast covers both write paths.
                val duplicateImageCleaner =
                    bundle.get("image") as DuplicateImageCleaner?
                if (duplicateImageCleaner == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
                } else {
                    return ImageFragmentCleanerArgs(
                        name,
                        duplicateImageCleaner
                    )
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageFragmentCleanerArgs {
            // As in fromBundle, contains and get are used together so that an absent key and a
            // stored null produce different messages.
            val name: String = if (savedStateHandle.contains("name")) {
                savedStateHandle.get<String>("name")
                    ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            if (!savedStateHandle.contains("image")) {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java) && !Serializable::class.java.isAssignableFrom(
                    DuplicateImageCleaner::class.java
                )
            ) {
                throw UnsupportedOperationException(DuplicateImageCleaner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The elvis throw makes a stored null fail here instead of reaching the non-null
                // constructor parameter.
                val duplicateImageCleaner =
                    savedStateHandle.get<DuplicateImageCleaner>("image")
                        ?: throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                return ImageFragmentCleanerArgs(
                    name,
                    duplicateImageCleaner
                )
            }
        }
    }
}
