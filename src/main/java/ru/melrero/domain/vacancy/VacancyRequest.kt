/*
 * Wraps VacancyRequestData in a value object with no identity and exposes each state field through
 * a getter. Callers build it through restore, either from a ready data object or from the separate
 * fields, which are assembled into VacancyRequestData first.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.core.StatefulAbstractValue
import kotlinx.collections.immutable.PersistentList

class VacancyRequest(
    data: VacancyRequestData
) :
    StatefulAbstractValue<VacancyRequestData, VacancyRequest>(
        data
    ) {

    /**
     * Lets the base class produce a new VacancyRequest from a changed state.
     */
    override fun create(state: VacancyRequestData): VacancyRequest {
        return VacancyRequest(state)
    }

    /**
     * Each getter reads internalState on every access rather than caching the value.
     */
    val status get() = internalState.status
    val periods get() = internalState.periods
    val requirements get() = internalState.requirements
    val createStatus get() = internalState.createStatus
    val fields get() = internalState.fields
    val requestButtonType get() = internalState.requestButtonType
    val statusText get() = internalState.statusText
    val timeSettings get() = internalState.timeSettings

    companion object {
        fun restore(data: VacancyRequestData): VacancyRequest {
            return VacancyRequest(
                data = data
            )
        }

        /**
         * Arguments reach VacancyRequestData by name, so the differing order (requirements before
         * periods here) cannot swap values; periods may be null.
         */
        fun restore(
            status: VacancyRequestStatus,
            requirements: PersistentList<Requirement>,
            periods: VacancyRequestData.Period?,
            createStatus: VacancyRequestCreateStatus,
            fields: PersistentList<VacancyRequestField>,
            requestButtonType: RequestButtonType,
            statusText: String,
            timeSettings: PersistentList<TimeSetting>
        ): VacancyRequest {
            return VacancyRequest.restore(
                VacancyRequestData(
                    status = status,
                    periods = periods,
                    createStatus = createStatus,
                    requirements = requirements,
                    fields = fields,
                    requestButtonType = requestButtonType,
                    statusText = statusText,
                    timeSettings = timeSettings,
                )
            )
        }
    }
}
