/*
 * Disables the save button while an action runs and enables it again when the action ends.
 */
package ru.melrero.image_picker

internal class SaveButtonActionListener(private val fragment: ImagePickerFragment) : ActionListener {

	override fun onActionBegin() {
		fragment.binding.imagePickerSave.isEnabled = false
	}

	override fun onActionEnd() {
		fragment.binding.imagePickerSave.isEnabled = true
	}

}
