/*
 * Groups a category's activity reports with hour totals stored alongside them, not computed from
 * the reports.
 */
package ru.melrero.domain.profile

import ru.melrero.domain.Category

class Experience(
    val category: Category,
    val activityReports: List<ActivityReport>,
    val completedHours: Float,
    val verifiedHours: Float
)
