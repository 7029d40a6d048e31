package ru.melrero.image_picker

import common.library.core.data.FileExtension
import ru.melrero.api.error_handler.safeRun

internal class InternalizationHandler(private val fragment: ImagePickerFragment) {

	suspend operator fun invoke(internalization: GalleryState.Internalization) {
		val context = fragment.requireContext()
		// Created before safeRun so the error handler can delete this file if the operation fails.
		val resultFile = ImagePickerFragment.createResultFile(context, FileExtension.jpeg)
		// On failure the gallery state is updated and the partially written file is removed.
		val handler: (Exception) -> Unit = { exception ->
			fragment.state.agent.send(SendWhenSelection(exception))
			resultFile.delete()
		}
		safeRun(onError = handler, block = InternalizeAndSend(fragment, internalization, resultFile))
	}

}
