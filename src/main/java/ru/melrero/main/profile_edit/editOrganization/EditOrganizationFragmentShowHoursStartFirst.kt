/*
 * Sets the organization's working-hours start from the picker's hour and minute. Any state other
 * than Input is returned untouched.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

internal fun inputHoursStartFirst(state: EditOrganizationState, picker: MaterialTimePicker): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        state.inputOrganizationWorkingHoursStart(LocalTime.of(picker.hour, picker.minute))
    } else {
        state
    }
}
