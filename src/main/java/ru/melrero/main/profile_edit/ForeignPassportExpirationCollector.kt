/*
 * Writes each emitted foreign passport expiration date into the form field, formatted by the
 * fragment's display format, or passes null when no date is set. It then calls Ui's makeDefault on
 * the field's container.
 */
package ru.melrero.main.profile_edit

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.validation.Ui

class ForeignPassportExpirationCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<ZonedDateTime?> {

    override suspend fun emit(time: ZonedDateTime?) {
        fragment.binding.profileEditAdditionalForeignPassportExpirationDate.setText(
            time?.let {
                fragment
                    .displayFormat
                    .dateZonedFormatter()
                    .format(time)
            }
        )
        // with(Ui) brings makeDefault, which Ui declares, into scope for the container.
        with(Ui) {
            fragment.binding.profileEditAdditionalForeignPassportExpirationDateContainer.makeDefault(fragment.binding.profileEditAdditionalForeignPassportExpirationDate, true)
        }
    }

}
