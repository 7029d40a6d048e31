/*
 * Copies the email field's text into an Input state; other states pass through unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.text.Editable

internal fun CreateOrganizationState.applyOrganizationEmail(email: Editable?) =
	(this as? CreateOrganizationState.Input)?.inputOrganizationEmail(email.toString())
		?: this
