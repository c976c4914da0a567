/*
 * Shows the notifications stored through NotificationViewModel in a list and turns one button into
 * either a request for notification-listener access or a "delete all" action. On view creation it
 * reads the secure settings to see whether MyNotificationListenerService has listener access,
 * starts that service if so, and observes allMessages to switch between the list and an
 * empty-state message. Without access, the button opens the system listener settings, and
 * onActivityResult checks access again when the user returns. With access, the button asks for
 * confirmation, removes every message through the view model, cancels notification 1 and shows a
 * timed progress dialog that may end with a preloaded interstitial ad. The deleteJob and
 * deletingDialog fields link deleteDataDialog to onDestroyView, so leaving the view cancels the
 * pending timer and closes that dialog.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteFilesDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogMoveToTrashDeleteCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentNotificationBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.adapter.MessagesAdapter
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationDataClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationFragment : Fragment() {

    /**
     * Set only in onAttach when the host context is an Activity, so any read before attachment, or
     * under a non-Activity host, throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Inflated on first access and then kept for the life of the fragment instance, so every call
     * to onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentNotificationBinding.inflate(layoutInflater) }
    private lateinit var messagesAdapter: MessagesAdapter
    private lateinit var notificationViewModel: NotificationViewModel
    /**
     * Holds the last non-empty list sent by the observer, and confirmDeleteDialog deletes from it;
     * the observer leaves it unchanged when an empty list arrives.
     */
    private lateinit var mMessagesList: List<NotificationDataClass>
    private lateinit var navController: NavController
    /**
     * Both fields are kept so onDestroyView can cancel the 4500 ms timer and dismiss the progress
     * dialog that deleteDataDialog creates.
     */
    private var deleteJob: Job? = null
    private var deletingDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UtilsCleaner.BACK_PRESSED_VALUE = false
        // Without listener access, this stores "IS_FIRST_TIME_ANIM" as true and shows the prompt
        // text and animation; with access they are hidden.
        if (!isNotificationListenerEnabled()) {
            SharedPref.setBoolean(activity, "IS_FIRST_TIME_ANIM", true)
            binding.notificationTxt.visibility = View.VISIBLE
            binding.lottieAnimation.visibility = View.VISIBLE
        } else {
            binding.notificationTxt.visibility = View.GONE
            binding.lottieAnimation.visibility = View.GONE
        }
        // Must be assigned before setUpRecyclerView, which passes it to the adapter and observes
        // it; the provider is scoped to this fragment.
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        if (isNotificationListenerEnabled()) {
            val serviceIntent = Intent(activity, MyNotificationListenerService::class.java)
            activity.startService(serviceIntent)
        }

        navController = findNavController()
        binding.txtManageNotification.setOnClickListener {
            moveToNext()
        }
        SharedPref.setInt(requireContext(), "counter", 0)

        setUpRecyclerView()

        binding.enableButton.setOnClickListener {
            //firebase event

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val event = "enable_now_notification_key"
            val event_ = "Enable Now Notification Button"
            val bundle = Bundle()
            bundle.putString(event, event_)
            mFirebaseAnalytics.logEvent("Enable_Now_Notification_Button", bundle)

            // The button's current label decides its role: only text that reads "delete all" after
            // trimming, ignoring case, opens the delete confirmation, and any other label takes
            // the permission path.
            val value = binding.enableButton.text.toString().trim()
            if (value.lowercase(Locale.getDefault()) == "delete all") {
                confirmDeleteDialog()
            } else {
                // Still no access means opening the settings screen; existing access only restarts
                // the listener service.
                if (!isNotificationListenerEnabled()) {
                    requestNotificationListenerPermission()
                } else {
                    //start service
                    val serviceIntent = Intent(activity, MyNotificationListenerService::class.java)
                    activity.startService(serviceIntent)
                }
            }
        }


    }

    /**
     * Logs the manage-all-apps analytics event, then moves to the allAppsFragment destination.
     */
    private fun moveToNext() {
        //firebase event

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val event = "manage_all_apps_notification_key"
        val event_ = "Manage All Apps Notification Button"
        val bundle = Bundle()
        bundle.putString(event, event_)
        mFirebaseAnalytics.logEvent("Manage_All_Apps_Notification_Button", bundle)

        findNavController().navigate(R.id.allAppsFragment)
    }

    /**
     * Sets up the adapter, layout manager and swipe handling once, then lets the LiveData observer
     * drive visibility and content for each emission.
     */
    private fun setUpRecyclerView() {
        messagesAdapter = MessagesAdapter(requireContext(), notificationViewModel)
        binding.recyclerViewNotification.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewNotification.setHasFixedSize(true)
        messagesAdapter.attachItemTouchHelper(binding.recyclerViewNotification)
        // Bound to viewLifecycleOwner, so no updates arrive after the view is destroyed. For
        // example, an empty list with access granted gives a hidden button labelled delete_all; an
        // empty list without access gives a visible enable_now button; any non-empty list shows
        // the button, labelled by the current access.
        notificationViewModel.allMessages.observe(viewLifecycleOwner) { mMessagesList ->
            if (mMessagesList.isEmpty()) {
                if (isNotificationListenerEnabled()) {
                    binding.enableButton.text = getString(R.string.delete_all)
                    binding.enableButton.visibility = View.GONE
                } else {
                    binding.enableButton.visibility = View.VISIBLE
                    binding.enableButton.text = getString(R.string.enable_now)
                }
                binding.txtEmptyNotificationBox.visibility = View.VISIBLE
                binding.recyclerViewNotification.visibility = View.GONE

            } else {
                binding.enableButton.visibility = View.VISIBLE
                if (isNotificationListenerEnabled()) {
                    binding.enableButton.text = getString(R.string.delete_all)
                } else {
                    binding.enableButton.text = getString(R.string.enable_now)
                }
                // The this qualifier is needed because the lambda parameter shadows the field of
                // the same name.
                this.mMessagesList = mMessagesList
                binding.txtEmptyNotificationBox.visibility = View.INVISIBLE
                binding.recyclerViewNotification.visibility = View.VISIBLE
                messagesAdapter.submitList(mMessagesList)
                // The adapter is assigned on every non-empty emission, after the new list has been
                // submitted.
                binding.recyclerViewNotification.adapter = messagesAdapter
            }
        }
    }

    /**
     * The secure setting holds the flattened component names of all enabled listeners, and access
     * is detected by finding this service's flattened name inside that string. A null setting
     * counts as no access.
     */
    private fun isNotificationListenerEnabled(): Boolean {
        val cn = ComponentName(activity, MyNotificationListenerService::class.java)
        val flat =
            Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(cn.flattenToString())
    }

    /**
     * Uses the deprecated startActivityForResult, and onActivityResult recognises the return by
     * the request code.
     */
    private fun requestNotificationListenerPermission() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        startActivityForResult(intent, NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The settings screen's resultCode is ignored; the outcome comes only from checking
        // listener access again.
        if (requestCode == NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE) {
            if (isNotificationListenerEnabled()) {
                val serviceIntent = Intent(activity, MyNotificationListenerService::class.java)
                activity.startService(serviceIntent)
                Toast.makeText(activity, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show()
                // Once access is granted the button carries the delete label but stays hidden
                // until the observer sees messages.
                binding.enableButton.text = getString(R.string.delete_all)
                binding.enableButton.visibility = View.GONE
                binding.lottieAnimation.visibility = View.GONE
                binding.notificationTxt.visibility = View.GONE
            } else {
                binding.enableButton.text = getString(R.string.enable_now)
                binding.enableButton.visibility = View.VISIBLE
                binding.lottieAnimation.visibility = View.VISIBLE
                binding.notificationTxt.visibility = View.VISIBLE
                Toast.makeText(activity, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
            }
        }
        // Passed on to the superclass for every request code, including codes this fragment does
        // not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Builds the confirmation dialog whose Delete button starts the whole delete sequence.
     */
    private fun confirmDeleteDialog() {
        // for 'Are you sure to delete' dialog

        val deleteFilesDialog =
            DialogMoveToTrashDeleteCleanerBinding.inflate(layoutInflater)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
            .setView(deleteFilesDialog.root)
            .setCancelable(true)
            .create()
        // These calls override the builder's setCancelable(true), so only the two buttons can
        // close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // A transparent window lets the inflated layout's own background act as the dialog's
        // shape.
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        deleteFilesDialog.deleteTV.text = activity.resources.getString(
            R.string.deleting_data_will_permanently_remove_from_your_device_this_action_cannot_be_undone
        )
        // The move-to-trash button is relabelled and reused as Cancel.
        deleteFilesDialog.acbMoveToTrash.text = activity.resources.getString(R.string.cancel)

        deleteFilesDialog.acbMoveToTrash.setOnClickListener {
            dialog.dismiss()
        }
        // Order on delete: the interstitial starts loading first so it may be ready when the 4500
        // ms timer ends, then the progress dialog opens, then the messages are removed and the
        // confirmation closes.
        deleteFilesDialog.acbDelete.setOnClickListener {
            // delete data from db and refresh the recyclerview
            //load interstitial
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getNotificationInterstitialAdId(activity)
            )

            deleteDataDialog()
            // Messages are removed by msgId from the last index to the first; with three messages
            // the order is 2, 1, 0.
            for (i in mMessagesList.indices.reversed()) {
                notificationViewModel.removeMessage(mMessagesList[i].msgId)
                CoroutineScope(Dispatchers.IO).launch {
                    delay(200)
                }
            }
            // Cancels this app's notification posted with id 1 and no tag.
            removeNotification(activity)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled and plays the deleting animation until
     * the timer below closes it.
     */
    private fun deleteDataDialog() {
        //for Delete anim dialog
        val deleteFilesDialog = DeleteFilesDialogCleanerBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(deleteFilesDialog.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // The window is present here because setContentView has already been called on this
        // dialog.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        deleteFilesDialog.itemDeletingTV.text = activity.resources.getString(R.string.please_wait_while_we_securely_delete_your_data)
        val animationView = deleteFilesDialog.lavDelete
        loadMainScanAnim(animationView)
        deletingDialog = dialog
        // Cancelling any earlier job keeps a single timer in charge of the current dialog.
        deleteJob?.cancel()
        // The wait runs off the main thread, and the ad check and dismissal switch back to Main
        // because they touch UI.
        deleteJob = CoroutineScope(Dispatchers.IO).launch {
            delay(4500)
            withContext(Dispatchers.Main) {
                // The ad is shown only when the network is available and fast, the
                // "IS_INTERNET_DATA_AVAILABLE" flag is set, no in-app purchase is recorded and a
                // preloaded interstitial exists; otherwise the dialog closes at once.
                if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(
                        activity
                    ) && SharedPref.getBoolean(
                        activity,
                        "IS_INTERNET_DATA_AVAILABLE"
                    ) && !SharedPrefsCleaner.getInAppPurchaseValue(activity)
                    && (AdManagerClass.zInterstitialAdInAdvance != null)
                ) {
                    AdManagerClass.showInterstitialAd(
                        activity,
                        object : AdCallBacks {
                            override fun getAdCallBacks(isCalled: Boolean) {
                                // The dialog closes whatever value isCalled has.
                                dialog.dismiss()
                            }
                        }
                    )

                } else {
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }
    /**
     * Cancels the timer and dismisses the dialog before the view goes away, so the delayed block
     * cannot run against a destroyed view and the dialog window does not outlive it.
     */
    override fun onDestroyView() {
        deleteJob?.cancel()
        deleteJob = null
        deletingDialog?.dismiss()
        deletingDialog = null
        super.onDestroyView()
    }

    /**
     * Loads the raw "deleting" Lottie resource into the given view and starts playback.
     */
    private fun loadMainScanAnim(animation: LottieAnimationView) {
        animation.setAnimation(R.raw.deleting)
        animation.playAnimation()
    }

    private fun removeNotification(context: Context) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(1)
    }

    companion object {
        /**
         * Sent with the settings intent and matched in onActivityResult.
         */
        private const val NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE = 1
    }

}
