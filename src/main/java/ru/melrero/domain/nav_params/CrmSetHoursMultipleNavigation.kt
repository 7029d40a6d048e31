/*
 * Wraps the mass-selection hours payload as a StatefulAbstractValue. The constructor is public, so
 * restore and direct construction give the same result.
 */
package ru.melrero.domain.nav_params

import common.library.core.value.core.StatefulAbstractValue

class CrmSetHoursMultipleNavigation(
	val data: CrmSetHoursNavigationData.MultipleData,
) : StatefulAbstractValue<CrmSetHoursNavigationData.MultipleData, CrmSetHoursMultipleNavigation>(data) {

	/**
	 * Builds a new wrapper around the given state; data is a val, so this instance is never
	 * altered.
	 */
	override fun create(state: CrmSetHoursNavigationData.MultipleData): CrmSetHoursMultipleNavigation =
		CrmSetHoursMultipleNavigation(
			state,
		)

	companion object {
		fun restore(
			data: CrmSetHoursNavigationData.MultipleData,
		): CrmSetHoursMultipleNavigation =
			CrmSetHoursMultipleNavigation(
				data,
			)
	}
}
