/*
 * Turns loaded vacancy requests into adapter rows and adds them to a Processing hours state; any
 * other state passes through unchanged.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.CrmVacancyRequest

class HoursAddUsersAction(private val result: ResponseMetaData<PersistentList<CrmVacancyRequest>>) {
    operator fun invoke(state: HoursState): HoursState {
        if (state is HoursState.Processing) {
            return state.addUsers(
                result.data.map {
                    CrmSetHoursAdapter.SetHoursItem(
                        item = it,
                    )
                }.toPersistentList()
            )
        }
        return state
    }
}
