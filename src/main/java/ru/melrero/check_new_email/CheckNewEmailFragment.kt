/*
 * Shows the screen that follows setting a new email, where the user can open a mail app, close the
 * screen, or tap part of a hint text to write an email. A tap on the hint goes to a ClickableSpan,
 * which emits into a shared flow. A subscription started in onViewCreated takes that flow through
 * throttleUserInput and turns each event into a send-to intent. onCreateView must inflate the
 * binding before onViewCreated reads it.
 */
package ru.melrero.check_new_email

import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import common.library.android.getSupportColor
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.newTask
import common.library.android.intent.sendTo
import common.library.android.intent.tryRunEmailApp
import common.library.android.intent.tryStartActivityBy
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import common.library.core.email.Email

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCheckNewEmailBinding

class CheckNewEmailFragment : BaseFragment(), HasCustomToolbar {

  override val screenName: String = "check_new_email"
  override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
      HasCustomToolbar.CustomToolbar.None

  private lateinit var binding: FragmentCheckNewEmailBinding

  // Fired when the user taps the clickable part of the "no email received" text
  private val onChooseAnotherEmailClick: MutableSharedFlow<Unit> = MutableSharedFlow()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentCheckNewEmailBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.repeatOnResume {
      binding.performOpenMail.onThrottleClick {
        tryRunEmailApp(getString(R.string.media_viewer_open_in))
      }
    }

    viewLifecycleOwner.repeatOnResume {
      binding.close.onThrottleClick {
        findNavController().navigateUp()
      }
    }

    viewLifecycleOwner.repeatOnResume {
      // Span taps emitted in onClick below arrive here and pass through throttleUserInput before
      // the intent is built.
      onChooseAnotherEmailClick
          .throttleUserInput()
          .subscribeToFlow {
            // Builds a send-to intent for the fixed Email, marks it as a new task, and hands it to
            // tryStartActivityBy.
            tryStartActivityBy {
              it.sendTo(
                  Email(
                      "info",
                      "helpdesk.example",
                      Email.CaseSensitivity.None
                  )
              ).newTask()
            }
          }
    }

    // context is null when the fragment is detached, so both strings come back null and the hint
    // keeps its inflated text.
    val notClickableString =
        context?.getString(R.string.profile_email_check_new_didnt_received_not_clickable_part)
    val clickableString =
        context?.getString(R.string.profile_email_check_new_didnt_received_clickable_part)

    if (notClickableString != null && clickableString != null) {
      // The non-breaking space keeps the first part's last word on the same line as the clickable
      // part. The span's start offset, notClickableString.length + 1, skips that space: with a
      // 10-character first part, the span covers index 11 to the end. The exclusive flags keep
      // text inserted at either edge out of the span.
      val result = requireContext().spannedString {
        append(notClickableString)
            .append('\u00A0')
            .append(clickableString)
      }
      // Only the part after the non-breaking space is clickable
      result.setSpan(
          object : ClickableSpan() {

            override fun onClick(widget: View) {
              // emit suspends, so it runs in the view lifecycle scope. A SharedFlow with no replay
              // drops the value if no subscriber is active.
              viewLifecycleOwner.lifecycleScope.launch {
                onChooseAnotherEmailClick.emit(Unit)
              }
            }

            override fun updateDrawState(ds: TextPaint) {
              // Removes the default link underline and paints the clickable part in the primary
              // color.
              ds.isUnderlineText = false
              ds.color = requireContext().getSupportColor(R.color.color_primary)
            }
          },
          notClickableString.length + 1,
          result.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // LinkMovementMethod routes taps on the TextView to the span's onClick; without it the span
      // does not react to taps.
      binding.noEmailReceived.movementMethod = LinkMovementMethod.getInstance()
      binding.noEmailReceived.text = result
    }
  }
}
