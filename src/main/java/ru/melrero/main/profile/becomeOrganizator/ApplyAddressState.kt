/*
 * Shows either the set-address control or the current address with a change control, depending on
 * whether the Input state holds an address.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.annotation.SuppressLint

import androidx.annotation.MainThread

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.R

@SuppressLint("SetTextI18n")
@MainThread
internal fun CreateOrganizationFragment.applyAddressState(state: CreateOrganizationState.Input) {
	if (state.address == null) {
		binding.setAddress.visible()
		binding.address.gone()
		binding.changeAddress.gone()
	} else {
		// Without a flat only the title is shown; otherwise both fill the
		// field_address_with_office string.
		binding.address.text =
			if (state.address.flat.isNullOrBlank())
				state.address.title
			else
				getString(
					R.string.field_address_with_office,
					state.address.title,
					state.address.flat
				)

		binding.address.visible()
		binding.changeAddress.visible()
		binding.setAddress.gone()
	}
}
