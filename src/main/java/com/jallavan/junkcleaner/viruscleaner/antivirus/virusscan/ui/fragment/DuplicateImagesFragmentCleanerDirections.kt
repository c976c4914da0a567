/*
 * Builds the navigation directions used to leave the duplicate-images screen. The companion
 * factories return either an argument-free action to the common list screen or a private data
 * class that carries a name and an image. That class packs its values into a Bundle under the keys
 * "name" and "image", and the receiving screen must read those same keys. The Bundle is built
 * fresh on each read of arguments.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner

import java.io.Serializable

/**
 * The constructor is private, so callers reach these directions only through the companion
 * factories.
 */
class DuplicateImagesFragmentCleanerDirections private constructor() {
  private data class ActionDuplicateImagesFragmentToImageFragment(
    public val name: String,
    public val image: DuplicateImageCleaner
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_duplicateImagesFragment_to_imageFragment

    /**
     * Parcelable is checked before Serializable, so an image type implementing both is stored as
     * Parcelable; one implementing neither throws when the arguments are read, not when the
     * directions object is created.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        if (Parcelable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java)) {
          result.putParcelable("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DuplicateImageCleaner::class.java))
            {
          result.putSerializable("image", this.image as Serializable)
        } else {
          throw UnsupportedOperationException(DuplicateImageCleaner::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionDuplicateImagesFragmentToImageFragment(name: String,
        image: DuplicateImageCleaner): NavDirections =
        ActionDuplicateImagesFragmentToImageFragment(name, image)

    /**
     * This action carries no arguments, so the target screen gets only what the navigation graph
     * defines.
     */
    public fun actionDuplicateImagesFragmentToMainCommonListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_duplicateImagesFragment_to_mainCommonListFragment)
  }
}
