/*
 * Lists the states a vacancy request can take, each with a Russian display title.
 */
package ru.melrero.domain

enum class CrmVacancyStatus(val title: String) {
    New("Новая"),
    Accepted("Принята"),
    RejectedByVolunteer("Отменена волонтером"),
    Reserved("В резерве"),
    RejectedByOrganizer("Отклонена организатором"),
    Removed("Удалена")
}
