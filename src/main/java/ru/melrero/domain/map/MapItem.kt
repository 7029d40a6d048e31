/*
 * Wraps a MapItemData as a StatefulAbstractValue, and value exposes the inherited internalState.
 * The constructor is private, so code outside the class gets instances only through restore.
 */
package ru.melrero.domain.map

import common.library.core.value.core.StatefulAbstractValue

class MapItem private constructor(
	data: MapItemData,
) : StatefulAbstractValue<MapItemData, MapItem>(data) {

	val value: MapItemData
		get() = internalState

	/**
	 * Returns a new MapItem around the given state; this instance is left as it is.
	 */
	override fun create(state: MapItemData): MapItem =
		MapItem(
			data = state,
		)

	companion object {
		fun restore(
			data: MapItemData,
		): MapItem =
			MapItem(
				data = data,
			)
	}
}
