package ru.melrero.main.profile_edit.editOrganization

import com.google.android.material.timepicker.MaterialTimePicker

import java.time.LocalTime

// Puts the time picked in the dialog as the working hours start; states other than input are left unchanged.
class HoursStartSender(private val picker: MaterialTimePicker) : suspend (EditOrganizationState) -> EditOrganizationState {

    override suspend fun invoke(state: EditOrganizationState): EditOrganizationState {
        return when (state) {
            is EditOrganizationState.Input -> {
                // LocalTime.of throws DateTimeException for an out-of-range hour or minute;
                // seconds are always zero.
                val time = LocalTime.of(picker.hour, picker.minute)
                state.inputOrganizationWorkingHoursStart(time)
            }
            else -> state
        }
    }
}
