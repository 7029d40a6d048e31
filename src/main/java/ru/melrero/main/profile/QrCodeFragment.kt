/*
 * Shows a profile QR code screen. It reads a QrCodeRequest from the fragment arguments, then fills
 * in an ID line, a formatted name and a loaded QR image, and lets the user copy or share
 * request.path. The share toolbar item emits Unit into a shared flow, and a resume-scoped
 * subscription throttles that flow, sends two analytics events and starts a plain-text send
 * intent. The arguments are decoded in both onViewCreated and onResume, and a missing or mistyped
 * request navigates up in either place. binding is assigned in onCreateView and must exist before
 * onResume writes to it.
 */
package ru.melrero.main.profile

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.clipboardManager
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import common.library.core.data.MimeType
import common.library.core.formatFullEastern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentProfileQrCodeBinding
import ru.melrero.images

class QrCodeFragment : BaseFragment(), HasCustomToolbar {

    /**
     * Without this call onCreateOptionsMenu is not invoked for this fragment, and the share item
     * would never appear.
     */
    init {
        setHasOptionsMenu(true)
    }

    private val messageDisplay: MessageDisplay by instance()
    private val bundler: Bundler by instance()

    override val screenName: String = "volunteer_book_qr_code"

    private lateinit var binding: FragmentProfileQrCodeBinding

    /**
     * The toolbar comes from an empty toolbar layout, and there is no app bar layout to collapse,
     * so it returns null.
     */
    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {
        override fun onCreateView(container: ViewGroup): View = inflateBy(R.layout.layout_toolbar_empty, container)

        override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * No replay or buffer: with no active subscriber, emit returns at once and that tap is
     * dropped.
     */
    private val onShareClick = MutableSharedFlow<Unit>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.application_share -> {
                // emit suspends, so it runs in lifecycleScope, and true marks the item as handled
                // immediately.
                lifecycleScope.launch { onShareClick.emit(Unit) }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileQrCodeBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This yields null when there are no arguments or when the decoded object is not a
        // QrCodeRequest.
        val arguments = arguments?.run {
            bundler.fromBundle(object : TypeToken<QrCodeRequest>() {}.type, this) as? QrCodeRequest
        }

        val request = arguments

        // Leaving early skips the copy and share wiring, so no listener ever captures a null
        // request.
        if (request == null) {
            logger.debug { "Illegal param request: $request" }

            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            // Copies the string form of request.path as plain text under the label "text".
            binding.profileQrCodeCopy.onThrottleClick {
                val clip = ClipData.newPlainText(
                    "text",
                    request.path.toString()
                )

                // context is null when the fragment is detached; then nothing is copied and no
                // message is shown.
                context?.clipboardManager?.let {
                    it.setPrimaryClip(clip)
                    messageDisplay.showMessage(R.string.profile_volunteer_book_copied.rString)
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Throttling collapses rapid taps. Each tap that passes sends both analytics events
            // and then requests the share chooser target.
            onShareClick.throttleUserInput().subscribeToFlow {
                metricManager.sendSimpleEvent("volunteer_book_qr_code_share_click")
                firebaseAnalyticManager.sendSimpleEvent("volunteer_book_qr_code_share_click")
                tryStartActivityBy {
                    it.send(MimeType.Text.plain).text(request.path.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The request is decoded again here, so the labels and image are refreshed on every
        // resume.
        val arguments = arguments?.run {
            bundler.fromBundle(object : TypeToken<QrCodeRequest>() {}.type, this) as? QrCodeRequest
        }

        val request = arguments

        if (request == null) {
            logger.debug { "Illegal param request: $request" }

            findNavController().navigateUp()
            return
        }

        // Builds the label, a space, then the unwrapped userId as a Long; for an id of 42 it reads
        // as the profile_id text followed by " 42".
        binding.profileQrCodeId.text = requireContext().spannedString {
            this.append(R.string.profile_id).append(' ')
                .append(request.userId.unwrap().toLong().toString())
        }

        binding.profileQrCodeName.text = request.name.formatFullEastern()
        // The QR image is loaded from request.qrCode into the code view each time.
        images
            .load(request.qrCode)
            .into(binding.profileQrCodeCode)
    }
}
