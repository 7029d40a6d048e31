/*
 * Wraps CrmSetUnsetHoursParamsData as a StatefulAbstractValue with a public constructor. create
 * and restore both just build a new instance around the data they are given.
 */
package ru.melrero.domain.nav_params

import common.library.core.value.core.StatefulAbstractValue

class CrmSetUnsetHoursParams(
	val data: CrmSetUnsetHoursParamsData,
) : StatefulAbstractValue<CrmSetUnsetHoursParamsData, CrmSetUnsetHoursParams>(data) {

	override fun create(state: CrmSetUnsetHoursParamsData): CrmSetUnsetHoursParams =
		CrmSetUnsetHoursParams(
			data = state,
		)

	companion object {
		fun restore(
			data: CrmSetUnsetHoursParamsData,
		): CrmSetUnsetHoursParams =
			CrmSetUnsetHoursParams(
				data = data,
			)
	}
}
