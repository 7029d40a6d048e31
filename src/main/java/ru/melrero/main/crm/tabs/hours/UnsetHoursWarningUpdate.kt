/*
 * Sets the unset-hours warning through isGoneVisible, passing true when the request list has
 * entries and false when it is empty.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.widget.isGoneVisible
import ru.melrero.domain.CrmVacancyRequest

internal class UnsetHoursWarningUpdate(private val fragment: HoursFragment) {
    suspend operator fun invoke(list: List<CrmVacancyRequest>) {
        fragment.binding.unsetHoursWarning.isGoneVisible = list.isNotEmpty()
    }
}
