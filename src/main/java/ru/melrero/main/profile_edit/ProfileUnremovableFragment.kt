/*
 * A full-screen dialog whose own view comes from a generated binding, with a transparent custom
 * toolbar and three throttled buttons. onCreateView inflates the binding, which onViewCreated
 * needs, so binding must be set before that point. onViewCreated applies edge-to-edge setup, then,
 * while the view lifecycle is resumed, wires the buttons: back and perform both dismiss, and the
 * instruction button opens a help web page.
 */
package ru.melrero.main.profile_edit

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.onThrottleClick
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setupEdgeToEdge
import ru.melrero.databinding.FragmentProfileUnremovableBinding

class ProfileUnremovableFragment : BaseDialogFragment(), HasCustomToolbar {

    lateinit var binding: FragmentProfileUnremovableBinding

    override val screenName: String = "profileUnremovable"

    init {
        // Set in the constructor so the style is in place before onCreateDialog builds the dialog,
        // which then uses the application theme.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {
        override fun onCreateView(container: ViewGroup): View {
            return container.context.inflateBy(
                R.layout.layout_toolbar_transparent,
                container
            )
        }

        override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class result is discarded; the returned view is the binding's root, inflated
        // without a parent.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileUnremovableBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window title so only the fragment's own layout and toolbar show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdgeToEdge(binding)
        // Each handler runs in its own launch so the three run side by side within the resumed
        // block.
        viewLifecycleOwner.repeatOnResume {
            launch { binding.back.onThrottleClick{ dismiss() } }
            launch {
                binding.profileUnremovalbePerform.onThrottleClick {
                    // Perform does the same as back here: it only closes the dialog.
                    dismiss()
                }
            }
            launch {
                binding.profileUnremovalbeDetailedInstruction.onThrottleClick {
                    // Nothing opens if the fragment has no activity; newTask starts the viewer in
                    // a separate task.
                    activity?.tryStartActivityBy {
                        it.view(Uri.parse("https://static.helpdesk.example/kb/article/23")).newTask()
                    }
                }
            }
        }
    }

}
