package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.images

internal suspend fun AddEventFragment.bindChoiceImage(choice: AddEventState.Choice) {
	choice
		.eventImage
		?.also { image ->
			binding.image.visible()
			binding.addImage.gone()
			binding.changeImage.visible()
			// Returns keeping the preview only when the load call gives non-null; on null, the
			// add-image state below applies.
			if (images.load(image.uri).into(binding.image) != null) return
		}
	// No event image yet: offer to add one instead of showing the preview.
	binding.image.gone()
	binding.addImage.visible()
}
