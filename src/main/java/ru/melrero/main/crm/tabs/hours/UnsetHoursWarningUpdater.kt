/*
 * Shows the unset-hours warning while the given request list is non-empty and hides it when the
 * list is empty.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.widget.isGoneVisible
import ru.melrero.domain.CrmVacancyRequest

private class UnsetHoursWarningUpdater(private val fragment: HoursFragment) {

    suspend operator fun invoke(unsetHoursItems: List<CrmVacancyRequest>) = with(fragment.binding) {
        unsetHoursWarning.isGoneVisible = unsetHoursItems.isNotEmpty()
    }
}
