/*
 * Shows a star-rating bottom sheet whose chosen value lives in a SelectedPositionViewModel, and
 * sends the user either to the app's store listing or to a feedback form that ends in an email.
 * setRatingBarDialogue is the entry point: star taps write 1–5 into the view model, and an
 * observer on that LiveData rewrites the sheet's emoji, texts and rate-button action. A rate tap
 * at 1–4 opens userFeedBackDialog, whose canned message buttons and text field build the note
 * handed to sendFeedback, while a rate tap at 5 calls reviewsLink. Dismissing the sheet resets the
 * shared rating to 0. Rate taps and non-empty submits each log a Firebase Analytics event.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FeedbackLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.RatingCustomLayoutBinding

/**
 * Keeps no state between calls; each dialog keeps its state in locals captured by its listeners
 * and, for the rating, in the view model passed in.
 */
object RattingObject {
    val TAG = "_Ratting_Object"
    /**
     * Opens an email composer with the app name in the subject and notes as the body; if no app
     * handles mailto, a short toast is shown instead of letting the exception escape.
     */
    private fun sendFeedback(notes: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the recipient
        // comes from EXTRA_EMAIL.
        intent.data = Uri.parse("mailto:")
        // putExtra returns the same Intent, so chooserIntent and intent are one object and the
        // subject set below lands on the intent that is started.
        val chooserIntent =
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("feedback@support.example")
            )
        chooserIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.resources.getString(R.string.app_name) + "to" + " - " + "Feedback"
        )
        intent.putExtra(Intent.EXTRA_TEXT, notes)


        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity, "No email app found", Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Opens this app's own listing through the market: scheme and falls back to the web listing
     * URL when no app handles that scheme.
     */
    private fun reviewsLink(mContext: Activity) {
        val appPackageName = mContext.packageName
        try {
            // NO_HISTORY keeps the store screen out of the history once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Builds and shows the rating sheet; lifecycleOwner scopes the LiveData observers, and
     * starValue both receives the star choice and drives the UI. Call it on the main thread,
     * because it inflates views and LiveData.observe requires the main thread.
     */
    fun setRatingBarDialogue(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        starValue: SelectedPositionViewModel,
    ) {
        val binding = RatingCustomLayoutBinding.inflate(activity.layoutInflater)
        val dialog = BottomSheetDialog(activity)
        dialog.setCanceledOnTouchOutside(true)
        // from() requires binding.bottomSheet to carry a BottomSheetBehavior in its layout params
        // and throws otherwise.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With fitToContents off, the expanded state reaches the top of the parent instead of
        // stopping at the content height; the peek height is in pixels and sets the collapsed
        // stop.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.setPeekHeight(1200)
        dialog.setContentView(binding.root)
        binding.closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Every dismissal (close button, outside tap or either rate action) resets the value to 0,
        // and 0 matches no branch in the observer below, so the texts and rate action keep
        // whatever was last set.
        dialog.setOnDismissListener {
            starValue.updateRatingValue(0)
        }
        // Per-star flags shared by all star listeners, always 0 or 1: 1 means that star is
        // currently filled. Tapping a filled star empties it and every star above it, and sets the
        // rating to that star's number minus one.
        var fillTrueCounter1 = 0
        var fillTrueCounter2 = 0
        var fillTrueCounter3 = 0
        var fillTrueCounter4 = 0
        var fillTrueCounter5 = 0
        var isStar5 = false
        // LiveData delivers its current value (0 at first) once the owner is started, so this
        // block runs before any tap. It runs again on every rating change, and each run reattaches
        // the rate and star listeners, all closing over the same flag locals above.
        starValue.rattingValue.observe(lifecycleOwner) { rattingValue ->
            when (rattingValue) {
                // Ratings 1 and 2 share the one-star emoji; 0 has no branch, so the layout's own
                // content stays until a star is tapped.
                1, 2 -> {
                    binding.emojiIconIV.setImageResource(R.drawable.icon_for_one_star)
                    binding.titleTV.text =
                        activity.resources.getString(R.string.oh_no)
                    binding.messageTV.text =
                        activity.resources.getString(R.string.give_us_feedback)
                    binding.rateBtn.text = activity.resources.getString(R.string.rate)

                }

                3 -> {

                    binding.titleTV.text =
                        activity.resources.getString(R.string.oh_no)
                    binding.messageTV.text =
                        activity.resources.getString(R.string.give_us_feedback)
                    binding.rateBtn.text = activity.resources.getString(R.string.rate)
                    binding.emojiIconIV.setImageResource(R.drawable.icon_for_three_stars)
                }

                4 -> {
                    binding.titleTV.text =
                        activity.resources.getString(R.string.we_like_you)
                    binding.messageTV.text =
                        activity.resources.getString(R.string.give_us_feedback)
                    binding.rateBtn.text = activity.resources.getString(R.string.rate)
                    binding.emojiIconIV.setImageResource(R.drawable.icon_for_four_stars)
                }

                // Only 5 switches the texts to the store prompt, which matches the reviewsLink
                // action chosen in the next when.
                5 -> {
                    binding.titleTV.text =
                        activity.resources.getString(R.string.we_like_you)
                    binding.messageTV.text =
                        activity.resources.getString(R.string.share_your_love_with_us)
                    binding.rateBtn.text =
                        activity.resources.getString(R.string.rate_us_on_google_play)
                    binding.emojiIconIV.setImageResource(R.drawable.icon_for_five_stars)

                }
            }
            // Chooses what the rate button does for the current value; at 0 no listener is set
            // here, so any earlier listener stays in place.
            when (rattingValue) {
                1, 2, 3, 4 -> {
                    binding.rateBtn.setOnClickListener {

                        // analytics on click
                        lateinit var firebaseAnalytics: FirebaseAnalytics
                        // Analytics is fetched at tap time and logs one event; the feedback form
                        // then opens, and the sheet's dismissal resets the rating to 0 through the
                        // dismiss listener.
                        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                        val bundle = Bundle()
                        bundle.putString(
                            "Ratting_Between_1_to_4_Button",
                            "Ratting_Between_1_to_4_Button"
                        )
                        firebaseAnalytics.logEvent("Ratting_Between_1_to_4_Button", bundle)

                        userFeedBackDialog(activity)
                        dialog.dismiss()
                    }
                }

                5 ->
                    binding.rateBtn.setOnClickListener {

                        // analytics on click
                        lateinit var firebaseAnalytics: FirebaseAnalytics
                        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                        val bundle = Bundle()
                        bundle.putString(
                            "Ratting_Five_Button",
                            "Ratting_Five_Button"
                        )
                        firebaseAnalytics.logEvent("Ratting_Five_Button", bundle)


                        // The store page is started first; the dismissal that follows resets the
                        // rating to 0.
                        reviewsLink(activity)
                        dialog.dismiss()
                    }
            }
            // Star 1 sets the rating to 1 in both branches. A second tap while its flag is 1 only
            // empties all five stars and clears every flag, so the stars show none while the
            // stored value stays 1.
            binding.star1.setOnClickListener {
                // update the value from there to viewModel value
                starValue.updateRatingValue(1)
                starValue.rattingValue.observe(lifecycleOwner) { i ->
                    Log.d(TAG, "setRatingBarDialogue: Value: $i")
                }
                if (fillTrueCounter1 == 1) {
                    binding.star1.setImageResource(R.drawable.star_empty)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    fillTrueCounter1 = 0
                    fillTrueCounter2 = 0
                    fillTrueCounter3 = 0
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    fillTrueCounter1++
                    fillTrueCounter2 = 0
                    fillTrueCounter3 = 0
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                }

            }
            binding.star2.setOnClickListener {
                starValue.rattingValue.observe(lifecycleOwner) { i ->
                    Log.d(TAG, "setRatingBarDialogue: Value: $i")
                }
                // Worked case: at rating 4, flags 1–4 are 1, so tapping star 2 takes this branch.
                // It sets the rating to 1 and empties stars 2–5, leaving star 1 filled with flag
                // 1, so a further tap on star 1 clears everything.
                if (fillTrueCounter2 == 1) {
                    fillTrueCounter2 = 0
                    fillTrueCounter1 = 1
                    fillTrueCounter3 = 0
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                    starValue.updateRatingValue(1)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    // Reached only when star 2 is empty (rating 0 or 1); fills stars 1–2 and marks
                    // them so that a repeat tap undoes star 2.
                    fillTrueCounter2++
                    fillTrueCounter1 = 1
                    fillTrueCounter3 = 0
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                    starValue.updateRatingValue(2)
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                }
            }

            binding.star3.setOnClickListener {
                Log.d(TAG, "setRatingBarDialogue: Counter1 Value== $fillTrueCounter3")
                starValue.rattingValue.observe(lifecycleOwner) { i ->
                    Log.d(TAG, "setRatingBarDialogue: Value: $i")
                }
                // Tapping a filled third star drops the rating to 2; stars 1 and 2 are not redrawn
                // because they are already filled whenever flag 3 is 1.
                if (fillTrueCounter3 == 1) {
                    starValue.updateRatingValue(2)

                    fillTrueCounter3 = 0
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    // Reached only below rating 3; fills stars 1–3 and clears the flags above them
                    // so those stars can be filled again later.
                    fillTrueCounter3++
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter4 = 0
                    fillTrueCounter5 = 0
                    starValue.updateRatingValue(3)
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                }
            }
            binding.star4.setOnClickListener {
                starValue.rattingValue.observe(lifecycleOwner) { i ->
                    Log.d(TAG, "setRatingBarDialogue: Value: $i")
                }
                // Same pattern one step up: a filled fourth star steps the rating down to 3, and
                // an empty one fills stars 1–4 and sets it to 4.
                if (fillTrueCounter4 == 1) {
                    fillTrueCounter4 = 0
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter3 = 1
                    fillTrueCounter5 = 0
                    starValue.updateRatingValue(3)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    fillTrueCounter4++
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter3 = 1
                    fillTrueCounter5 = 0
                    starValue.updateRatingValue(4)
                    binding.star1.setImageResource(R.drawable.star_fill)

                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_fill)
                    binding.star5.setImageResource(R.drawable.star_empty)
                }
            }

            binding.star5.setOnClickListener {
                starValue.rattingValue.observe(lifecycleOwner) { i ->
                    Log.d(TAG, "setRatingBarDialogue: Value: $i")
                }
                // A second tap on a filled fifth star steps the rating down to 4. Otherwise all
                // five stars fill and the rating becomes 5, which switches the rate button to the
                // store path.
                if (fillTrueCounter5 == 1) {
                    fillTrueCounter5 = 0
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter3 = 1
                    fillTrueCounter4 = 1
                    starValue.updateRatingValue(4)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    fillTrueCounter5++
                    fillTrueCounter1 = 1
                    fillTrueCounter2 = 1
                    fillTrueCounter3 = 1
                    fillTrueCounter4 = 1
                    isStar5 = true
                    starValue.updateRatingValue(5)
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_fill)
                    binding.star5.setImageResource(R.drawable.star_fill)
                }
            }

        }


        // The star listeners exist only after the observer's first delivery, which happens only
        // while lifecycleOwner is at least started.
        dialog.show()
    }

    /**
     * Full-screen, untitled dialog where canned message buttons and free text build the feedback
     * note; outside taps do not close it, but back and the cross button do.
     */
    private fun userFeedBackDialog(activity: Activity) {
        val binding = FeedbackLayoutBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(
            activity
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // The transparent window background lets the layout's own background show through, and
        // MATCH_PARENT on both axes makes the dialog cover the screen.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Forces left-to-right layout whatever the locale's text direction is.
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // A tapped message button gets this dark blue tint with white text; nothing resets the
        // colours, so a button stays highlighted once it has been tapped.
        var colorActive= ContextCompat.getColor(activity, R.color.dark_blue)
        var colorInctive= ContextCompat.getColor(activity, R.color.white)
        binding.msg1.setOnClickListener {
            binding.msg1.setBackgroundTintList(
                ColorStateList.valueOf(colorActive))
            binding.msg1.setTextColor(ColorStateList.valueOf(
                colorInctive))

            // Appends the button's text to the field, comma-separated: tapping msg1 then msg3
            // gives "<msg1 text>,<msg3 text>". Tapping the same button twice adds its text twice.
            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setText(binding.msg1.getText().toString())
            } else {
                binding.submitETV.setText(
                    binding.submitETV.getText()
                        .toString() + "," + binding.msg1.getText().toString()
                )
            }
        }
        // msg2 to msg5 repeat the msg1 steps, each with its own text.
        binding.msg2.setOnClickListener {
            binding.msg2.setBackgroundTintList(
                ColorStateList.valueOf(colorActive))
            binding.msg2.setTextColor(ColorStateList.valueOf(
                 colorInctive))

            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setText(binding.msg2.getText().toString())
            } else {
                binding.submitETV.setText(
                    binding.submitETV.getText()
                        .toString() + "," + binding.msg2.getText().toString()
                )
            }
        }
        binding.msg3.setOnClickListener {
            binding.msg3.setBackgroundTintList(
                ColorStateList.valueOf(colorActive))
            binding.msg3.setTextColor(ColorStateList.valueOf(
                 colorInctive))

            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setText(binding.msg3.getText().toString())
            } else {
                binding.submitETV.setText(
                    binding.submitETV.getText()
                        .toString() + "," + binding.msg3.getText().toString()
                )
            }
        }
        binding.msg4.setOnClickListener {
            binding.msg4.setBackgroundTintList(
                ColorStateList.valueOf(colorActive))
            binding.msg4.setTextColor(ColorStateList.valueOf(
                 colorInctive))

            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setText(binding.msg4.getText().toString())
            } else {
                binding.submitETV.setText(
                    binding.submitETV.getText()
                        .toString() + "," + binding.msg4.getText().toString()
                )
            }
        }
        binding.msg5.setOnClickListener {
            binding.msg5.setBackgroundTintList(
                ColorStateList.valueOf(colorActive))
            binding.msg5.setTextColor(ColorStateList.valueOf(
                 colorInctive))

            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setText(binding.msg5.getText().toString())
            } else {
                binding.submitETV.setText(
                    binding.submitETV.getText()
                        .toString() + "," + binding.msg5.getText().toString()
                )
            }
        }
        // An empty field shows an error and sends nothing; after sending, the dialog stays open
        // because submit does not dismiss it.
        binding.submitBtn.setOnClickListener {
            if (binding.submitETV.getText().toString().length == 0) {
                binding.submitETV.setError(activity.getString(R.string.feedback_never_null))
            } else {
                lateinit var firebaseAnalytics: FirebaseAnalytics
                firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                bundle.putString(
                    "Submit_Feedback_Button",
                    "Submit_Feedback_Button"
                )
                firebaseAnalytics.logEvent("Submit_Feedback_Button", bundle)

                val feedback = StringBuilder()
                // trimIndent drops the leading and trailing blank lines and the shared 24-space
                // indent, so one-line input yields "<text>\nSystem info:(…)". If the typed text
                // spans several lines with less indent, less indent or none at all is stripped.
                feedback.append(
                    "\n" +
                            "                        " +
                            binding.submitETV.getText() +
                            "\n" +
                            "                        System info:(App v2.4.8, Android V: " +
                            Build.VERSION.RELEASE +
                            ")\n" +
                            "                        "
                )
                sendFeedback(feedback.toString().trimIndent(), activity)
            }
        }
        binding.crossBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Removes the field's own background drawable so that only the surrounding layout's
        // styling shows.
        binding.submitETV.background = null
        dialog.show()
    }

}
