/*
 * Passes the type field's text to inputOrganizationType on Input states only; otherwise returns
 * the receiver.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.text.Editable

internal fun CreateOrganizationState.applyOrganizationType(name: Editable?) =
	(this as? CreateOrganizationState.Input)?.inputOrganizationType(name.toString())
		?: this
