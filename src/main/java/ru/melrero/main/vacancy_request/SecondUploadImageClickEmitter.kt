package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField

/**
 * Используется для уведомления о нажатии на кнопку загрузки изображения
 * для поля [VacancyRequestField]
 *
 */
internal class SecondUploadImageClickEmitter(
    private val fragment: VacancyRequestFragment,
    private val field: VacancyRequestField
) {

    suspend operator fun invoke() {
        // Emits to the same onUploadImageClick as UploadImageClickEmitter, with the same field id.
        fragment.onUploadImageClick.emit(field.id)
    }
}
