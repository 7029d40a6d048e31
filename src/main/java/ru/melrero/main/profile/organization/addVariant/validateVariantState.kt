/*
 * Decides whether the entered variant is complete and records the verdict through inputIsValid;
 * non-Input states, null included, return unchanged. Most checks read validateState, while the
 * other-variant text comes from the receiver and the name from the fragment's binding.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.isVisible
import ru.melrero.R

internal fun AddVariantState?.validateVariantState(
    validateState: AddVariantState.Input,
    fragment: AddVariantFragment
): Any? {
    return when (this) {
        is AddVariantState.Input -> {
            // Stays false when validateState has no selectedVariant, so a missing variant always
            // gives an invalid result.
            var isValid = false
            validateState.selectedVariant?.let {
                // The "other" variant requires its own non-blank text before anything else is checked
                if (it.title == fragment.getString(R.string.create_variant_other)) {
                    if (otherVariant.isNullOrBlank()) {
                        // Because let is inline, this return leaves validateVariantState itself
                        // and skips every later check.
                        return inputIsValid(isValid = false)
                    }
                }
                // Unlimited volunteers make the state valid without the name, time or period
                // checks.
                if (validateState.isUnlimitedVolunteers) {
                    isValid = true
                } else if ((validateState.necessaryVolunteersCount ?: 0) > 0) {
                    // Reached only for a positive count; a null count is taken as 0 and leaves the
                    // state invalid.
                    var eventNameIsValid = true
                    with(fragment.binding) {
                        // The name is required only while the other-variant input is shown; a
                        // hidden field counts as filled.
                        if (profileMeOrganizatorVariantInputOther.isVisible) {
                            eventNameIsValid =
                                !profileMeOrganizatorVariantInputOtherText.text.isNullOrBlank()
                        }
                    }
                    // Midnight counts as unset: 00:00 or null fails, while 00:30 or 09:00 passes;
                    // the end time follows the same rule.
                    val eventStartIsValid =
                        ((validateState.eventStart?.hour ?: 0) > 0
                            || (validateState.eventStart?.minute ?: 0) > 0)
                    val eventEndIsValid =
                        ((validateState.eventEnd?.hour ?: 0) > 0
                            || (validateState.eventEnd?.minute ?: 0) > 0)
                    // Only the period's start is checked here; a null end still passes.
                    val eventPeriodIsValid =
                        validateState.eventPeriod?.first != null
                    if (eventNameIsValid
                        && eventStartIsValid
                        && eventEndIsValid
                        && eventPeriodIsValid
                    ) {
                        isValid = true
                    }
                }
            }
            inputIsValid(isValid = isValid)
        }
        else -> {
            this
        }
    }
}
