/*
 * Renders the agreement link as a clickable span that reports its click to both analytics managers
 * and opens the fragment's agreement address in a new task.
 */
package ru.melrero.registration

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import common.library.android.getSupportColor
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

import ru.melrero.R

class AgreementSpan(private val fragment: RegistrationFragment) : ClickableSpan() {

  override fun onClick(widget: View) {
    fragment.metricManager.sendSimpleEvent("registration_on_agreement_click")
    fragment.firebaseAnalyticManager.sendSimpleEvent("registration_on_agreement_click")
    fragment.tryStartActivityBy {
      it.view(fragment.agreement).newTask()
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    with(ds) {
      // No underline is drawn, so only the primary color set below marks this text as a link.
      isUnderlineText = false
      color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
  }
}
