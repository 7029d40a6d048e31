package ru.melrero.main.vacancy

import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Добавляет вакансию в избранное или удаляет её оттуда, если состояние — [VacancyState.Displaying];
 * иначе возвращает состояние без изменений.
 */
fun Any.addOrRemoveFavorite(vacancy: Vacancy) = when (this) {
    is VacancyState.Displaying -> {
        // The smart cast to Displaying makes this call valid. Other receivers are returned
        // unchanged.
        addOrRemoveEventToFavorites(vacancy)
    }
    else -> this
}
