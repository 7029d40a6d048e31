package ru.melrero.image_picker

internal class SendWhenSelection(private val exception: Exception) : suspend (Any?) -> Any? {

	override suspend operator fun invoke(value: Any?): Any? {
		// Only a Selection state is updated; any other state passes through unchanged.
		return if (value is ImagePickerState.Selection) {
			with(ImagePickerFragment) { value.tryUpdateGalleryState(DeleteResultFileOnError(exception)) }
		} else value
	}

}
