/*
 * Holds vacancy search criteria as an immutable value, where a null field means that criterion is
 * unset. The companion's two factories build filters with all criteria unset, one optionally
 * keeping a start date.
 */
package ru.melrero.main.search.vacancies.filter

import java.time.LocalDate

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

data class VacanciesSearchFilter(
    val categories: PersistentSet<CategoryId>?,
    val requirements: PersistentSet<VacancyRequirements>?,
    val query: String?,
    val fromDate: LocalDate?,
    val toDate: LocalDate?,
    val ageRestriction: AgeRestriction?,
) {
    companion object {
        /**
         * Only fromDate is passed through as given, so empty(null) equals base.
         */
        fun empty(fromDate: LocalDate?) = VacanciesSearchFilter(
            categories = null,
            requirements = null,
            query = null,
            fromDate = fromDate,
            toDate = null,
            ageRestriction = null
        )

        /**
         * This is a getter, so each read builds a new all-null instance, and these compare equal
         * by data-class equality.
         */
        val base: VacanciesSearchFilter
            get() = VacanciesSearchFilter(
                categories = null,
                requirements = null,
                query = null,
                fromDate = null,
                toDate = null,
                ageRestriction = null
            )
    }
}
