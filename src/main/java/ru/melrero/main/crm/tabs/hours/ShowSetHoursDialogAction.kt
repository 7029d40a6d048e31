/*
 * Opens the fragment's set-hours dialog for the item wrapped inside a tapped set-hours adapter
 * entry.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

internal class ShowSetHoursDialogAction(private val fragment: HoursFragment) {
    suspend operator fun invoke(item: CrmSetHoursAdapter.SetHoursItem) {
        fragment.showSetHoursDialog(item.item)
    }
}
