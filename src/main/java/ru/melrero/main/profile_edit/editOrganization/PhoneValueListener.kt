/*
 * Checks a masked phone field as the user types and pushes accepted values into the
 * edit-organization state. An empty value shows the empty-field error, tints the field with the
 * accent colour and stores an empty phone. A filled mask with more than 8 extracted digits clears
 * the error, restores the shade tint and stores the formatted text. Any other input only shows the
 * not-valid error. State updates are sent through fragment.state.agent and change only an Input
 * state; other states are returned as they are.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.res.ResourcesCompat

import com.redmadrobot.inputmask.MaskedTextChangedListener

import ru.melrero.R
import ru.melrero.databinding.FragmentEditOrganizationBinding

class PhoneValueListener(
	private val binding: FragmentEditOrganizationBinding,
	private val fragment: EditOrganizationFragment
) : MaskedTextChangedListener.ValueListener {

	override fun onTextChanged(
		maskFilled: Boolean,
		extractedValue: String,
		formattedValue: String,
		tailPlaceholder: String
	) {
		// The number is valid only when the mask is filled and it has more than 8 digits
		val mask = maskFilled && extractedValue.length > 8
		when {
			extractedValue.isEmpty() -> {
				binding.phoneContainer.isErrorEnabled = true
				fragment.binding.phoneContainer.error =
					fragment.getString(R.string.field_empty_variant)
				fragment.binding.phone.background.setTint(
					ResourcesCompat.getColor(fragment.resources, R.color.color_accent_background, null)
				)
				fragment.state.agent.send { state ->
					when (state) {
						is EditOrganizationState.Input -> {
							state.inputOrganizationPhone("")
						}
						else -> state
					}
				}
			}
			// Partial input does not touch the state, so the phone stored last stays there until
			// the number is complete or the field is cleared.
			!mask -> {
				binding.phoneContainer.isErrorEnabled = true
				fragment.binding.phoneContainer.error =
					fragment.getString(R.string.field_not_valid)
				fragment.binding.phone.background.setTint(
					ResourcesCompat.getColor(fragment.resources, R.color.color_accent_background, null)
				)
			}
			else -> {
				binding.phoneContainer.isErrorEnabled = false
				fragment.binding.phoneContainer.error = ""
				fragment.binding.phone.background.setTint(
					ResourcesCompat.getColor(fragment.resources, R.color.color_shade, null)
				)
				fragment.state.agent.send { state ->
					when (state) {
						is EditOrganizationState.Input -> {
							state.inputOrganizationPhone(formattedValue)
						}
						else -> state
					}
				}
			}
		}
	}
}
