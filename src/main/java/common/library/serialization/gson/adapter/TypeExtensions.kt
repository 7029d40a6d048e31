package common.library.serialization.gson.adapter

import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * This type with its type arguments; a raw type (registered without them) throws.
 */
internal fun Type.assertParametrized(): ParameterizedType =
    this as? ParameterizedType ?: throw JsonParseException("Type `$this` has no type arguments.")
