package ru.melrero.domain

/**
 * Попытка создания организации
 *
 * @property asVolunteer Попытка создания организации в роли Волонтёра
 * @param asVolunteerEsia Попытка создания организации в роли Волонтёра из ЕСИА
 * @property asVolunteerText Текст Попытка создания организации в роли Волонтёра
 * @property asOrganization Попытка создания организации в роли Организации
 * @property asOrganizationInfo Информация об Организации
 */
data class CreateOrganizationAttemptData(
    val asVolunteer: Boolean,
    val asVolunteerEsia: Boolean,
    val asVolunteerText: String,
    val asOrganization: Boolean,
    val asOrganizationInfo: String
)
