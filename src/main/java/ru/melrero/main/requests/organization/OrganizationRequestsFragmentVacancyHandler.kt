/*
 * Holds an operator invoke that takes a CrmEventAdapterData.Vacancy value as a suspending call.
 */
package ru.melrero.main.requests.organization

import ru.melrero.main.crm.adapter.CrmEventAdapterData

internal class OrganizationRequestsFragmentVacancyHandler {
    suspend operator fun invoke(vacancy: CrmEventAdapterData.Vacancy) {

    }
}
