/*
 * Copies the organization name text into an Input state; other states are returned as they are.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.text.Editable

internal fun CreateOrganizationState.applyOrganizationName(name: Editable?) =
	(this as? CreateOrganizationState.Input)?.inputOrganizationName(name.toString())
		?: this
