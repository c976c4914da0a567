/*
 * Holds two stateless helpers that take an Activity. The first shows a titled message dialog with
 * an OK button, built from AntivirusInfoLayoutBinding. The second logs a Firebase Analytics event
 * whose name comes from the caller.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.AntivirusInfoLayoutBinding

object CommonUtils {
    /**
     * Back can close the dialog, but a touch outside it does not. The window background is
     * transparent so only the layout's own shape shows, and the window spans the full width with
     * height fitted to the content.
     */
    fun antivirusInfoDialog(activity: Activity, title: String, msg: String) {
        val binding = AntivirusInfoLayoutBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Forces left-to-right for this dialog even when the app has set right-to-left elsewhere,
        // as it does for Arabic.
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.infoTitleTv.text = title
        binding.infoDetailsTv.text = msg

        binding.infoOkayBtn.setOnClickListener {
            try {
                dialog.dismiss()
            } catch (ignored: Exception) {
            }
        }

        // Any exception from show is swallowed, so if it fails the dialog simply does not appear
        // and the caller is not told.
        try {
            dialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * The event name also serves as both the key and the value of its single parameter. For
     * example, "scan_done" logs event scan_done with parameter scan_done="scan_done".
     */
    fun setFireBaseEvents(activity: Activity, eventValue: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString(eventValue, eventValue)
        firebaseAnalytics.logEvent(eventValue, bundle)
    }


}
