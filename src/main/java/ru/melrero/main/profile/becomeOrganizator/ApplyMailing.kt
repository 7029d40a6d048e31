/*
 * Passes the mailing toggle to Input states; any other state comes back unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

internal fun CreateOrganizationState.applyMailing(isToggled: Boolean) =
	(this as? CreateOrganizationState.Input)?.inputMailing(isToggled)
		?: this
