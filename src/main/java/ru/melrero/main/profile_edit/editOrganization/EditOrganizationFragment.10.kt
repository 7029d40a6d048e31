package ru.melrero.main.profile_edit.editOrganization

import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_CLOCK
import com.google.android.material.timepicker.TimeFormat
import common.library.android.intent.bundler.fromBundle
import common.library.android.string.rString
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.domain.common.Location
import ru.melrero.image_picker.ImagePickerResult

class EditOrganizationFragment() : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding

    private val requestCodeSelectAddress: String

    private val requestCodeSelectImage: String
    private val requestCodeSelectImages: String

    private fun observeFragmentsResult() {

        // The bundle key is the same as the request code. A missing Location gives null, which
        // clears the stored location.
        setFragmentResultListener(requestCodeSelectAddress) { _, bundle ->
            val result = bundle.getParcelable<Location>(requestCodeSelectAddress)

            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                it.copy(organizationLocation = result)
            }
        }


        // This is tied to viewLifecycleOwner, so results only arrive while the view exists.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectImage, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<ImagePickerResult>(bundle)
            // A null result leaves the current logo unchanged.
            if (result != null) state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                it.copy(organizationLogo = result)
            }
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectImages, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<ImagePickerResult>(bundle)
            if (result != null) state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                it.copy(organizationImages = result)
            }
        }
    }

    /**
     * The field is tinted with the accent colour. An existing error is left as it is when no
     * errorText is passed.
     */
    private fun makeAccent(inputLayout: TextInputLayout, edittext: EditText, errorText: String? = null) {
        edittext.background.setTint(ResourcesCompat.getColor(resources, R.color.color_accent_background, null))
        if (errorText != null) inputLayout.error = errorText
    }

    /**
     * This restores the shade tint and clears any error on the layout.
     */
    private fun makeDefault(inputLayout: TextInputLayout, edittext: EditText) {
        edittext.background.setTint(ResourcesCompat.getColor(resources, R.color.color_shade, null))
        inputLayout.error = null
    }

    private fun showHoursStartDialog() {

        // The cast throws ClassCastException unless the screen is in the Input state. The snapshot
        // taken here is what the confirm handler compares against.
        val flow = state.value as EditOrganizationState.Input

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(INPUT_MODE_CLOCK)
            .setHour(flow.organizationWorkingHoursStart?.hour ?: 10)
            .setMinute(flow.organizationWorkingHoursStart?.minute ?: 0)
            .setTitleText("Начало")
            .build()


        picker.addOnPositiveButtonClickListener {
            picker.hour
            picker.minute


            // The fixed date only carries the picked hour and minute so they can be formatted as
            // HH:mm.
            val newTimeStart = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            val newTimeEnd = flow.organizationWorkingHoursEnd


            // Both times as minutes since midnight
            val startMinutes = (newTimeStart?.hour ?: 0) * 60 + (newTimeStart?.minute ?: 0)
            val endMinutes = (newTimeEnd?.hour ?: 0) * 60 + (newTimeEnd?.minute ?: 0)


            val duration = Math.abs(endMinutes - startMinutes)
            // With no end time set yet, any start is accepted.
            if (newTimeEnd == null) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                binding.workingHoursStart.setText(newTimeStart.format(formatter))
                state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                    it.copy(organizationWorkingHoursStart = LocalTime.of(picker.hour, picker.minute))
                }
            } else {
                // The comparison is strict and within one day. For example, 09:30 (570) against
                // 18:00 (1080) is accepted, while 18:00 against 18:00, or an overnight 22:00
                // against 06:00, shows the error and keeps the old start.
                if (startMinutes < endMinutes) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    binding.workingHoursStart.setText(newTimeStart.format(formatter))
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                        it.copy(organizationWorkingHoursStart = LocalTime.of(picker.hour, picker.minute))
                    }
                } else {
                    messageDisplay.showMessage(R.string.field_organization_time_not_valid.rString)
                }
            }


        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        // The picker is shown on the activity's fragment manager under the tag "begin".
        picker.show(requireActivity().supportFragmentManager,"begin")
    }


    private fun showHoursEndDialog() {
        val flow = state.value as EditOrganizationState.Input

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(INPUT_MODE_CLOCK)
            .setHour(flow.organizationWorkingHoursEnd?.hour ?: 18)
            .setMinute(flow.organizationWorkingHoursEnd?.minute ?: 0)
            .setTitleText(getString(R.string.field_date_end))
            .build()

        picker.addOnPositiveButtonClickListener {
            picker.hour
            picker.minute


            val newTimeEnd = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            val newTimeStart = flow.organizationWorkingHoursStart

            // Both times as minutes since midnight
            val startMinutes = (newTimeStart?.hour ?: 0) * 60 + (newTimeStart?.minute ?: 0)
            val endMinutes = (newTimeEnd?.hour ?: 0) * 60 + (newTimeEnd?.minute ?: 0)

            val duration = Math.abs(endMinutes - startMinutes)
            // With no start time set, any end is accepted. Otherwise the end must be strictly
            // later than the start, both in minutes since midnight.
            if (newTimeStart == null) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                binding.workingHoursEnd.setText(newTimeEnd.format(formatter))
                state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                    it.copy(organizationWorkingHoursEnd = LocalTime.of(picker.hour, picker.minute))
                }
            } else {
                if (startMinutes < endMinutes) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    binding.workingHoursEnd.setText(newTimeEnd.format(formatter))
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> {
                        it.copy(organizationWorkingHoursEnd = LocalTime.of(picker.hour, picker.minute))
                    }
                } else {
                    messageDisplay.showMessage(R.string.field_organization_time_not_valid.rString)
                }
            }
        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        picker.show(requireActivity().supportFragmentManager, "end")
    }

}
