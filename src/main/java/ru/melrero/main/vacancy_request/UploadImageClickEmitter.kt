package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField

/**
 * Используется для уведомления о нажатии на кнопку загрузки изображения
 * для поля [VacancyRequestField]
 *
 */
internal class UploadImageClickEmitter(
    private val fragment: VacancyRequestFragment,
    private val field: VacancyRequestField
) {

    suspend operator fun invoke() {
        // Emits only the field id to onUploadImageClick. SecondUploadImageClickEmitter emits to
        // the same stream.
        fragment.onUploadImageClick.emit(field.id)
    }
}
