/*
 * Requirement record of an id and a title, plus a fixed preset set of requirements.
 */
package ru.melrero.domain.vacancy

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

data class VacancyRequirements(
    val id: Long,
    val title: String,
)

/**
 * All entries share id -1, so data class equality keeps them distinct only by title.
 */
val hardcodedRequirements: PersistentSet<VacancyRequirements> = persistentSetOf<VacancyRequirements>(
    VacancyRequirements(-1, "14+"),
    VacancyRequirements(-1, "16+"),
    VacancyRequirements(-1, "18+"),
)
