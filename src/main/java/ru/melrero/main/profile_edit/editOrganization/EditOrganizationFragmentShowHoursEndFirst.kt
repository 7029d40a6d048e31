/*
 * Sets the organization's working-hours end from the picker's hour and minute as a LocalTime. Only
 * an Input state changes.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

internal fun inputHoursEndFirst(state: EditOrganizationState, picker: MaterialTimePicker): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        state.inputOrganizationWorkingHoursEnd(LocalTime.of(picker.hour, picker.minute))
    } else {
        state
    }
}
