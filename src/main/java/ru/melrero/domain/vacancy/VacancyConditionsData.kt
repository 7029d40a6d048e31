/*
 * Carries one vacancy condition as an id, a title and an icon Uri.
 */
package ru.melrero.domain.vacancy

import android.net.Uri

data class VacancyConditionsData(
    val id: Long,
    val title: String,
    val icon: Uri,

    )
