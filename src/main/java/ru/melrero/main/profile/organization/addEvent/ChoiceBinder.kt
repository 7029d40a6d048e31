/*
 * Fills the add-event form's views from a choice state: the name, the description as HTML, the
 * online flag, the date period and the start and end times. It then enables the time inputs and
 * marks the form as filled.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.format.DateTimeFormatter
import ru.melrero.core.setHtmlText

internal class ChoiceBinder(
    private val fragment: AddEventFragment
) {

    suspend fun bind(choice: AddEventState.Choice) {

        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fragment.binding.eventName.setText(choice.eventName)

        fragment.binding.description.setHtmlText(choice.eventDescription)

        fragment.binding.isOnline.isChecked = choice.isEventOnline

        // The period text is set only when the first date exists; a missing second date shows as
        // "null" after the dash.
        if (choice.eventPeriod.first != null) {
            fragment.binding.period.setText(
                "${choice.eventPeriod.first?.format(dateFormatter)} - " +
                        "${choice.eventPeriod.second?.format(dateFormatter)}"
            )
        }

        fragment.binding.start.setText(choice.eventStart?.format(timeFormatter))

        fragment.binding.end.setText(choice.eventEnd?.format(timeFormatter))

        fragment.binding.startInput.isEnabled = true
        fragment.binding.endInput.isEnabled = true

        // Once this flag is true, InitialChoiceCollector stops passing choices on.
        fragment.initialSet = true
    }
}
