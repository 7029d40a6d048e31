/*
 * Returns Base64StringAdapter as the Gson adapter for Base64String through its companion.
 */
package common.library.serialization.gson.adapter

import common.library.core.Base64String

fun Base64String.Companion.gsonAdapter(): JsonAdapter<Base64String> = Base64StringAdapter
