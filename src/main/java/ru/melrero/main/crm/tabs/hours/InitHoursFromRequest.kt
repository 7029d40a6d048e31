/*
 * Initializes an Idle state with the request's exception users; any non-Idle state is returned
 * unchanged.
 */
package ru.melrero.main.crm.tabs.hours

internal class InitHoursFromRequest(private val request: RequestHours) {
    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Idle -> state.init(request.exceptionUsers)
        else -> state
    }
}
