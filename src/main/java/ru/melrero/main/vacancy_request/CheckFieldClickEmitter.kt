package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField

/**
 * Используется для уведомления о нажатии на отмечаемое поле [VacancyRequestField]
 *
 */

internal class CheckFieldClickEmitter(
    private val fragment: VacancyRequestFragment,
    private val field: VacancyRequestField
) {

    /**
     * Only the field id is emitted, so subscribers identify the field by its id.
     */
    suspend operator fun invoke() {
        fragment.onCheckFieldClick.emit(field.id)
    }
}
