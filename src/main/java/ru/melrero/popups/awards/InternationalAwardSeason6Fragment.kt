/*
 * Shows a cancelable award campaign popup on a transparent window, with a close button and a
 * participate button that opens a campaign page in an in-app web view. On start it records, per
 * account identity, how many times the popup has been shown and when it was first shown. A saved
 * guard flag keeps a recreated instance from counting the same display twice. When a MainActivity
 * hosts it, that activity is notified on appearance, before web navigation, and on dismissal.
 */
package ru.melrero.popups.awards

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentPopupInternationalAwardSeason6Binding
import ru.melrero.main.MainActivity

class InternationalAwardSeason6Fragment : BaseDialogFragment() {

    override val screenName = "international_award_season_6"

    private val accountManager: AccountManager by instance()
    private val settings: Settings by instance()

    private lateinit var binding: FragmentPopupInternationalAwardSeason6Binding

    /**
     * Set once this display has been counted. It is saved in onSaveInstanceState and restored in
     * onCreate, so configuration changes do not increase the count again.
     */
    private var popupShownTracked = false

    init {
        // Called in the constructor so the dialog is created without a title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popupShownTracked = savedInstanceState?.getBoolean(STATE_POPUP_SHOWN_TRACKED) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded, and the binding's root is what gets shown.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPopupInternationalAwardSeason6Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Bottom-navigation updates run only when the host is MainActivity and are skipped in any
        // other activity.
        if (activity is MainActivity) {
            activity.updateBottomNav()
            activity.scheduleBottomNavigationAllTabsRefresh()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.participate.setOnClickListener {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.onPopupNavigatingToWebView()
            }
            val api = settings.environment.getOrDefault().api
            // Only a real API environment supplies a host. Any other environment passes an empty
            // string to the web view.
            val host = if (api is Environment.Api.Real) api.server.mainHost else ""
            findNavController().navigate(
                R.id.SimpleWebViewFragment,
                bundleOf(
                    "URL" to "https://campaign-popup.example/?utm_source=mobile_app&utm_medium=page_main&utm_campaign=popup",
                    "host" to host,
                    "isWithBottomSheet" to false
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Counting runs at most once per fragment instance. If no account identity is known yet,
        // the flag stays false and counting is tried again on the next onStart.
        if (!popupShownTracked) {
            val identity = accountManager.info?.identity
            if (identity != null) {
                val count = settings.flags.getInternationalAwardSeason6PopupShownCount(identity)
                // The first-shown time is written only when the stored count is zero. Example: a
                // stored 0 sets the timestamp and stores 1, and a later instance reads 1, stores 2
                // and keeps the timestamp.
                if (count == 0) {
                    settings.flags.setInternationalAwardSeason6PopupFirstShownAt(identity, System.currentTimeMillis())
                }
                settings.flags.setInternationalAwardSeason6PopupShownCount(identity, count + 1)
                popupShownTracked = true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_POPUP_SHOWN_TRACKED, popupShownTracked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = requireActivity()
        if (activity is MainActivity) {
            // Passes this popup's destination id so MainActivity receives which popup was closed.
            activity.onPopupDismissed(R.id.internationalAwardSeason6PopupFragment)
        }
    }

    private companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the tracking guard.
         */
        private const val STATE_POPUP_SHOWN_TRACKED = "statePopupShownTracked"
    }
}
