/*
 * Clickable span that logs an agreement-click event to both analytics managers and opens the
 * fragment's agreement link in a new task.
 */
package ru.melrero.registration.parents_or_guardian

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import common.library.android.getSupportColor
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

import ru.melrero.R

class AgreementSpan(
    private val fragment: UnderageRegistrationFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.metricManager.sendSimpleEvent("registration_on_agreement_click")
        fragment.firebaseAnalyticManager.sendSimpleEvent("registration_on_agreement_click")
        fragment.tryStartActivityBy {
            it.view(fragment.agreement).newTask()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Overriding without calling super skips ClickableSpan's default link styling, so the text
        // shows no underline and takes the app's primary color instead.
        ds.isUnderlineText = false
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }

}
