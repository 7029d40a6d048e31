/*
 * A full-screen dialog with no title, no custom toolbar and a transparent window background, which
 * the user cannot cancel. Once its view exists, it asks MainActivity to update its bottom
 * navigation and schedule a refresh of all tabs. While resumed, the perform button clears the
 * current tab's back stack and selects the overview tab. It falls back to dismiss when the host is
 * not a MainActivity.
 */
package ru.melrero.errors.unauthorized

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import common.library.android.coroutines.repeatOnResume
import common.library.android.widget.onThrottleClick
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentUnauthorizedErrorBinding
import ru.melrero.main.MainActivity

class UnauthorizedErrorFragment : BaseDialogFragment(), HasCustomToolbar {

    override val screenName: String = "unauthorized_error"
    private lateinit var binding: FragmentUnauthorizedErrorBinding

    init {
        // Set in init, before the dialog is created, so the dialog is built with the application
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Application_Theme)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches don't close the dialog, which leaves the perform button
        // as the way out.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the returned view is the one inflated from the binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentUnauthorizedErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.apply {
            updateBottomNav()
            scheduleBottomNavigationAllTabsRefresh()
        }

        viewLifecycleOwner.repeatOnResume {
            binding.perform.onThrottleClick {
                (requireActivity() as? MainActivity)?.run {
                    dropCurrentTabBackstack()
                    setBottomNavigationSelectedItemId(R.id.main_overview)
                } ?: dismiss()
            }
        }
    }
}
