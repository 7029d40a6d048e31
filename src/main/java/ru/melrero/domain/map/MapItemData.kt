/*
 * Fields for one map item, of which only the settlement and the icon file may be null.
 */
package ru.melrero.domain.map

import android.net.Uri
import ru.melrero.domain.File
import ru.melrero.domain.common.Location

data class MapItemData(
	val baseUrl: Uri,
	val iconFile: File?,
	val iconUrl: Uri,
	val name: String,
	val remoteId: Long,
	val settlement: Location?,
	val statistic: Statistic,
	val phone: String,
	val url: Uri
) {
	/**
	 * Nested rating figures; only the organizer rating is carried.
	 */
	data class Statistic(
		val organizerRating: Int,
	)
}
