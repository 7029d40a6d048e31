/*
 * Wraps the single-vacancy hours payload as a StatefulAbstractValue, in the same way as the
 * multiple variant. The same argument is both kept as data and passed to the superclass.
 */
package ru.melrero.domain.nav_params

import common.library.core.value.core.StatefulAbstractValue

class CrmSetHoursSingleNavigation(
	val data: CrmSetHoursNavigationData.SingleData,
) : StatefulAbstractValue<CrmSetHoursNavigationData.SingleData, CrmSetHoursSingleNavigation>(data) {

	/**
	 * Returns a new wrapper for the given state and leaves this one unchanged.
	 */
	override fun create(state: CrmSetHoursNavigationData.SingleData): CrmSetHoursSingleNavigation =
		CrmSetHoursSingleNavigation(
			state,
		)

	companion object {
		fun restore(
			data: CrmSetHoursNavigationData.SingleData,
		): CrmSetHoursSingleNavigation =
			CrmSetHoursSingleNavigation(
				data,
			)
	}
}
