/*
 * Shows a full-screen dialog confirming an organization join, with a help link that reports back
 * to the caller. create() serializes an OrganizationJoinRequest into the arguments through
 * Bundler. On every resume the fragment decodes that request, clears any result pending under its
 * requestKey and rebuilds the description. Tapping the help text posts an OrganizationJoinResult
 * under that key and dismisses; the OK button dismisses without a result.
 */
package ru.melrero.main.organization

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.gson.reflect.TypeToken
import common.library.android.getSupportColor
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentOrganizationJoinedBinding
import ru.melrero.domain.common.organizer.OrganizerId

class OrganizationJoinFragment : BaseDialogFragment() {

    override val screenName: String = "organizations_joined"

    init {
        // Set in init so the style is in place before the dialog is built; it uses the application
        // theme rather than a dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Application_Theme)
    }

    /**
     * Decodes the arguments with the same TypeToken that create() used to encode them.
     */
    private val bundler: Bundler by instance()

    /**
     * Assigned in onCreateView and read later by the click handlers and setDescription.
     */
    private lateinit var binding: FragmentOrganizationJoinedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded and replaced by the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationJoinedBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before content is set on the dialog; it removes the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnResume {
            // Dismissing here posts nothing, so the caller receives no result for this key.
            binding.organizationJoinedOk.onThrottleClick { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Null arguments, or a bundle that does not decode to a request, both leave request null
        // through the safe cast.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<OrganizationJoinRequest>() {}.type, it) as? OrganizationJoinRequest
        }

        if (request == null) {
            logger.warning { "Illegal request." }
            dismiss()
            return
        }

        // Drops any result left under this key, so only a help-link tap in this showing delivers
        // one.
        clearFragmentResult(request.requestKey)
        setDescription(request)
    }

    private fun setDescription(request: OrganizationJoinRequest) {
        val description = getString(R.string.organization_joined_message)

        val details = SpannableString(getString(R.string.organization_joined_message_help))

        val spanned = requireContext().spannedString {
            // With a 20-character description, index 20 is the non-breaking space and the help
            // text starts at 21, which is description.length + 1.
            append(description).append('\u00a0').append(details)
        }

        // Only the help text after the non-breaking space is clickable
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The result carries the organizer id from the request unchanged.
                val result = OrganizationJoinResult(request.organizerId)
                setFragmentResult(
                    request.requestKey,
                    bundler.intoBundle(object : TypeToken<OrganizationJoinResult>() {}.type, result, Bundle())
                )
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Drawn in the primary color without an underline.
                ds.isUnderlineText = false
                ds.color = requireContext().getSupportColor(R.color.color_primary)
            }
        }, description.length + 1, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        with(binding.organizationJoinedDescription) {
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanned
        }
    }

    companion object {
        fun create(requestKey: String, organizerId: OrganizerId, bundler: Bundler) =
            OrganizationJoinFragment().apply {
                val request = OrganizationJoinRequest(
                    organizerId = organizerId,
                    requestKey = requestKey
                )
                arguments = bundler.intoBundle(object : TypeToken<OrganizationJoinRequest>() {}.type, request, Bundle())
            }
    }
}
