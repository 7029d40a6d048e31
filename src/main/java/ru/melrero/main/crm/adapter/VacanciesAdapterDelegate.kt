/*
 * Receives the vacancy a user clicked in VacanciesAdapter's list.
 */
package ru.melrero.main.crm.adapter

interface VacanciesAdapterDelegate {
    fun onVacancyClick(vacancy: CrmEventAdapterData.Vacancy)
}
