/*
 * Handles a click on the birthday field by showing a Material date picker that allows dates up to
 * today and preselects any stored date. Confirming a date writes it to the field in display format
 * and sends it to the state agent.
 */
package ru.melrero.registration_social_network

import arrow.core.None
import arrow.core.Some
import arrow.core.fix
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import common.library.android.widget.ClickEvent
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import ru.melrero.core.validation.DatePickerRangeValidator

internal suspend fun SocialNetworkRegistrationFragment.onBirthdayClick(event: ClickEvent) {
    val state = state.value
    // Clicks are ignored unless the screen is in Input state and the birthday is editable.
    if (state !is SocialNetworkRegistrationState.Input) return

    if (!state.isBirthdayEditable) return

    val calendarConstraints = CalendarConstraints.Builder()
        .setEnd(ZonedDateTime.now().toInstant().toEpochMilli())
        .setValidator(DatePickerRangeValidator(LocalDate.MIN, LocalDate.now()))
    val materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(calendarConstraints.build())

    state.birthday.tryGetData().fix().also { data ->
        when (data) {
            is Some -> {
                // The picker works in UTC epoch millis, so it preselects UTC midnight of the
                // stored date; 1990-05-01 gives 641520000000.
                val selectionDateMillis = data.t.toLocalDate()
                    .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

                materialDatePickerBuilder.setSelection(selectionDateMillis)
            }
            None -> Unit
        }
    }

    materialDatePickerBuilder.build().also {
        it.addOnPositiveButtonClickListener { selectionDateMillis ->
            val instant = Instant.ofEpochMilli(selectionDateMillis)
            // Reading the value back in UTC returns the same calendar day the picker selected.
            val zonedDateTime = instant.atZone(ZoneOffset.UTC)

            binding.socialNetworkRegistrationUserBirthday.setText(
                displayFormatter.dateZonedFormatter().format(zonedDateTime)
            )

            this.state.agent.send { state ->
                if (state is SocialNetworkRegistrationState.Input) {
                    state.inputBirthday(zonedDateTime)
                } else state
            }
        }

        // The picker's toString serves as its fragment tag.
        it.show(requireActivity().supportFragmentManager, it.toString())
    }
}
