/*
 * Registers EitherAdapter for Either and all its subtypes, including Left and Right.
 */
package common.library.serialization.gson.adapter

import arrow.core.Either
import com.google.gson.GsonBuilder

fun GsonBuilder.registerEither(): GsonBuilder = registerTypeHierarchyAdapter(Either::class.java, EitherAdapter)
