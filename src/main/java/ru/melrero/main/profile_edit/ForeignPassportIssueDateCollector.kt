/*
 * Shows each emitted foreign passport issue date in its text field using the fragment's date
 * formatter. It then resets the container's appearance through Ui.makeDefault.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.validation.Ui
import java.time.ZonedDateTime

class ForeignPassportIssueDateCollector(private val fragment: ProfileEditFragment) : FlowCollector<ZonedDateTime?> {

    override suspend fun emit(value: ZonedDateTime?) {
        fragment.binding.apply {
            // A null date sets null text instead of formatting anything.
            profileEditAdditionalForeignPassportIssueDate.setText(value?.let(fragment.displayFormat.dateZonedFormatter()::format))
            with(Ui) {
                profileEditAdditionalForeignPassportIssueDateContainer.makeDefault(profileEditAdditionalForeignPassportIssueDate, true)
            }
        }
    }
}
