/*
 * Passes the checkbox value to inputProcessingPersonalData for Input states; other states come
 * back unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

internal fun CreateOrganizationState.applyPersonalDataProcessing(isChecked: Boolean) =
	(this as? CreateOrganizationState.Input)?.inputProcessingPersonalData(isChecked)
		?: this
