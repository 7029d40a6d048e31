/*
 * State transform for a Selection state that updates its gallery state using
 * DeleteResultFileOnError with the given exception; any other state is returned unchanged.
 */
package ru.melrero.image_picker

internal class SendWhenSelection(private val exception: Exception) : suspend (ImagePickerState) -> ImagePickerState {

	override suspend operator fun invoke(value: ImagePickerState): ImagePickerState {
		return if (value is ImagePickerState.Selection) {
			with(ImagePickerFragment) { value.tryUpdateGalleryState(DeleteResultFileOnError(exception)) }
		} else value
	}

}
