/*
 * Holds an organization's events as an immutable tree of data classes: each event carries its
 * period and vacancies, each vacancy its requests, and each request one volunteer with a name and
 * an icon. Nothing here computes or validates, and data-class equality compares nested lists
 * element by element.
 */
package ru.melrero.domain.organization

data class OrganizationEventsData(
    val availableInvitesCount: Int,
    val events: List<Event>
) {
    data class Event(
        val eventPeriod: EventPeriod,
        val id: Int,
        val name: String,
        val vacancies: List<Vacancy>
    ) {
        data class EventPeriod(
            val endDate: String,
            val shortTitle: String,
            val startDate: String
        )

        data class Vacancy(
            val crmUrl: String,
            val requests: List<Request>,
            val requestsCount: Int,
            val vacancy: Vacancy
        ) {
            data class Request(
                val id: Int,
                val volunteer: Volunteer
            ) {
                data class Volunteer(
                    val fio: Fio,
                    val iconFile: IconFile,
                    val id: Int,
                    val volunteerUrl: String
                ) {
                    data class Fio(
                        val firstName: String,
                        val lastName: String,
                        val secondName: String
                    )

                    data class IconFile(
                        val createdAt: String,
                        val expiredAt: Any,
                        val height: Int,
                        val id: String,
                        val name: String,
                        val size: Int,
                        val updatedAt: String,
                        val url: String,
                        val width: Int
                    )
                }
            }

            data class Vacancy(
                val acceptedCount: Int,
                val acceptedPercent: Int,
                val participant: Boolean,
                val title: String,
                val url: String,
                val volunteerCount: Int
            )
        }
    }
}
