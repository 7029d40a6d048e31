/*
 * Sealed state with two cases: Empty holds nothing, and Data holds three separate request lists,
 * so a when over it needs only these two branches.
 */
package ru.melrero.domain.common.vacancy

public sealed interface VacancyRequests {
  public data object Empty : VacancyRequests

  public data class Data(
    val vacancyRequests: List<VacancyRequest>,
    val nowVacancyRequests: List<VacancyRequest>, //Сейчас выполняет
    val vacancyToVisit: List<VacancyRequest> //К посещению
  ) : VacancyRequests
}
