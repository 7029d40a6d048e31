package common.library.serialization.gson.adapter

import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * This type with its type arguments; a raw type (registered without them) throws. A wildcard, such
 * as the `? extends PersistentList<Item>` Kotlin writes for an `out` type argument in a suspend
 * function's result, stands for its upper bound.
 */
internal fun Type.assertParametrized(): ParameterizedType =
    (if (this is WildcardType) upperBounds.first() else this) as? ParameterizedType
        ?: throw JsonParseException("Type `$this` has no type arguments.")
