/*
 * Returns CompactYearAdapter as the Gson adapter for CompactYear through its companion.
 */
package common.library.serialization.gson.adapter

import common.library.core.time.CompactYear

fun CompactYear.Companion.gsonAdapter(): JsonAdapter<CompactYear> = CompactYearAdapter
