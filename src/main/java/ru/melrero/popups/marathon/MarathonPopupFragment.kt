/*
 * Shows a cancelable marathon dialog with no title and a transparent window background. When the
 * view is created it asks MainActivity to refresh the bottom navigation. The participate button
 * tells the activity it is leaving the popup, then opens a web view screen whose URL is built from
 * the current environment's main host. The first onStart writes a "popup shown" flag to settings,
 * and a boolean kept in instance state stops that write from repeating after recreation. Dismissal
 * reports this popup's destination id back to MainActivity.
 */
package ru.melrero.popups.marathon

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
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentPopupMarathonBinding
import ru.melrero.main.MainActivity

class MarathonPopupFragment : BaseDialogFragment() {
    companion object {
        /**
         * Bundle key that carries popupShownTracked across configuration changes and process
         * recreation.
         */
        private const val statePopupShownTracked = "statePopupShownTracked"
    }

    override val screenName: String = "marathon"
    private val settings: Settings by instance()
    /**
     * Guards the single settings write in onStart; onCreate restores it and onSaveInstanceState
     * saves it.
     */
    private var popupShownTracked: Boolean = false

    private lateinit var binding: FragmentPopupMarathonBinding

    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved bundle (first creation) this is false, so the first onStart writes the
        // flag.
        popupShownTracked = savedInstanceState?.getBoolean(statePopupShownTracked) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout draw what the user sees,
        // not the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is lateinit, so touching it before onCreateView throws.
        binding = FragmentPopupMarathonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.apply {
            updateBottomNav()
            scheduleBottomNavigationAllTabsRefresh()
        }

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.participate.setOnClickListener {
            (requireActivity() as? MainActivity)?.onPopupNavigatingToWebView()
            // env is null unless the API setting is the Real variant, and then the host part of
            // the URL uses the elvis fallback.
            val env = settings.environment.getOrDefault().api as? Environment.Api.Real
            findNavController().navigate(
                R.id.SimpleWebViewFragment,
                bundleOf(
                    "URL" to "https://navigator.${env?.server?.mainHost ?: ""}/measure/21858",
                    "isWithBottomSheet" to false,
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible again, so the flag limits the settings
        // write to once per fragment, including across recreation.
        if (popupShownTracked.not()) {
            settings.flags.setMarathonPopupShown(true)
            popupShownTracked = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(statePopupShownTracked, popupShownTracked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reached after the close button or a cancel (back or outside tap, since isCancelable is
        // true).
        super.onDismiss(dialog)
        (requireActivity() as? MainActivity)?.onPopupDismissed(R.id.marathonPopupFragment)
    }
}
