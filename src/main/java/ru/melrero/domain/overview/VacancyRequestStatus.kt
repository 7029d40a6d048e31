package ru.melrero.domain.overview

/**
 * The existing comments give each request state's meaning; declaration order fixes ordinals.
 */
enum class VacancyRequestStatus {
    // Новый
    New,

    // Принят
    Accepted,

    // Отменен волонтером
    CanceledByVolunteer,

    // В резерве
    InReserve,

    // Отклонен организатором
    RejectByOrganization,

    // Удален
    Removed,

    // Неявка на мероприятии
    NonAttendance,
}
