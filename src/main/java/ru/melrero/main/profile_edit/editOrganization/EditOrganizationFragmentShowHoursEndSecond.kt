/*
 * Sets the working-hours end from the picker's time through the same call as inputHoursEndFirst.
 * Non-Input states return unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

internal fun inputHoursEndSecond(state: EditOrganizationState, picker: MaterialTimePicker): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        state.inputOrganizationWorkingHoursEnd(LocalTime.of(picker.hour, picker.minute))
    } else {
        state
    }
}
