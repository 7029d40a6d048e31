/*
 * Closed set of two payloads for setting hours: one for a single vacancy and one for a mass
 * selection of ids.
 */
package ru.melrero.domain.nav_params

import ru.melrero.domain.VacancyId

sealed class CrmSetHoursNavigationData {
	data class SingleData(
		val requestCode: String,
		val vacancyId: VacancyId,
		val currentHours: Float,
		val maxHours: Float,
	) : CrmSetHoursNavigationData()

	/**
	 * massIds, massExcludeIds and massToAll are stored as given; nothing here checks them against
	 * each other.
	 */
	data class MultipleData(
		val requestCode: String,
		val vacancyId: VacancyId,
		val massIds: List<Long>,
		val massExcludeIds: List<Long>,
		val massToAll: Boolean,
	) : CrmSetHoursNavigationData()
}
