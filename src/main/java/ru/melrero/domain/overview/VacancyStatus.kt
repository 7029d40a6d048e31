package ru.melrero.domain.overview

/**
 * Removed here is a vacancy state, separate from VacancyRequestStatus.Removed.
 */
enum class VacancyStatus {
    // Черновик
    Draft,

    // На модерации
    Moderation,

    // Активная
    Active,

    // Удаленная
    Removed,

    // Отклоненная
    Rejected,

    // Бан
    Banned,

    // Скрытая
    Hidden
}
