/*
 * Click listener that forwards a tapped organizer unchanged to the home view model's organizer
 * click handler.
 */
package ru.melrero.main.home

import ru.melrero.domain.common.organizer.Organizer

/**
 * Обработчик нажатия на организатора
 */
internal class OrganizerClickHandler(private val viewModel: HomeViewModel) : (Organizer) -> Unit {

    override fun invoke(organizer: Organizer) {
        viewModel.onOrganizerClick(organizer)
    }
}
