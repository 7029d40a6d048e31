/*
 * Decides if the empty-vacancies state may be shown, requiring all four checks at once.
 */
package ru.melrero.main.event

import me.brabebex.replica.paged.Paged
import me.brabebex.replica.single.Loadable
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventVacanciesListData
import ru.melrero.domain.events.isUpToDate

internal object CanShowEmptyVacancies {

    suspend operator fun invoke(
        vacanciesState: Paged<EventVacanciesListData>,
        stateLoadable: Loadable<EventDetails>,
    ): Boolean = (vacanciesState.data?.totalItems == 0) &&
            stateLoadable.data?.canEdit == true && stateLoadable.data?.isEditable == true &&
            stateLoadable.data?.let { it.isUpToDate() } == true
}
