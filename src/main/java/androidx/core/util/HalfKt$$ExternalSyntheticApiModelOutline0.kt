/*
 * Static one-line factories for Android framework objects: builders for precomputed-text
 * parameters, content info and window insets, insets-animation objects and bounds, plus a nullable
 * cast to LocationRequest. Each method passes its arguments straight to one constructor and
 * returns the result, sharing no state and needing no call order.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.location.LocationRequest
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

object `HalfKt$$ExternalSyntheticApiModelOutline0` {

    @JvmStatic
    fun m_2() {
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun m(paint: TextPaint): PrecomputedText.Params.Builder = PrecomputedText.Params.Builder(paint)

    @JvmStatic
    fun m(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    /**
     * Copies an existing ContentInfo, so the builder starts from that object's values instead of a
     * fresh clip and source.
     */
    @JvmStatic
    fun m(contentInfo: ContentInfo): ContentInfo.Builder = ContentInfo.Builder(contentInfo)

    @JvmStatic
    fun m(): WindowInsets.Builder = WindowInsets.Builder()

    @JvmStatic
    fun m(lower: Insets, upper: Insets): WindowInsetsAnimation.Bounds = WindowInsetsAnimation.Bounds(lower, upper)

    @JvmStatic
    fun m(typeMask: Int, interpolator: Interpolator?, durationMillis: Long): WindowInsetsAnimation = WindowInsetsAnimation(typeMask, interpolator, durationMillis)

    /**
     * Null passes through as null; a non-null value that is not a LocationRequest throws
     * ClassCastException.
     */
    @JvmStatic
    fun m(any: Any?): LocationRequest? = any as LocationRequest?
}
