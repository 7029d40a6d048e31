/*
 * Exposes OptionAsArrayAdapter and registers it for Option together with its Some and None
 * subtypes.
 */
package common.library.serialization.gson.adapter

import arrow.core.Option
import com.google.gson.GsonBuilder

fun Option.Companion.gsonAsArrayAdapter(): JsonAdapter<Option<*>> = OptionAsArrayAdapter

fun GsonBuilder.registerOptionAsArray(): GsonBuilder =
  registerTypeHierarchyAdapter(Option::class.java, OptionAsArrayAdapter)
