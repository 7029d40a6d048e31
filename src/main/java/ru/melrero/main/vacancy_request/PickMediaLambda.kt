/*
 * Suspend function object that, when invoked with a field id, uses the fragment's pickMedia
 * launcher to open the visual media picker restricted to images.
 */
package ru.melrero.main.vacancy_request

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import ru.melrero.domain.vacancy.VacancyRequestFieldId

private class PickMediaLambda(
    private val fragment: VacancyRequestFragment
) : suspend (VacancyRequestFieldId) -> Unit {
    override suspend operator fun invoke(id: VacancyRequestFieldId) {
        // Setting ImageOnly on the request limits the picker to images, so videos cannot be
        // chosen.
        fragment.pickMedia.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
