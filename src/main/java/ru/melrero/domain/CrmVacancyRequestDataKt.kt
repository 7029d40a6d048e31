@file:JvmName("CrmVacancyRequestDataKt")

package ru.melrero.domain

// Display name made of the first and last name.
fun CrmVacancyRequestData.Volunteer.getName(): String =
    "${name.firstName} ${name.lastName}"
