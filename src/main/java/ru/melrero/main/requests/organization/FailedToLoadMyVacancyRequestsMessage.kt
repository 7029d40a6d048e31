/*
 * Supplies the fixed error text shown when loading the organization's own vacancy requests fails.
 */
package ru.melrero.main.requests.organization

internal object FailedToLoadMyVacancyRequestsMessage : () -> String {

    override fun invoke() = "Failed to load \"my\" vacancy requests."
}
