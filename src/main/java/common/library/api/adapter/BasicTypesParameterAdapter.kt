package common.library.api.adapter

import common.library.core.reflection.isSuperclassOf
import common.library.core.string.Stringable
import common.library.serialization.core.ComponentSerializer
import common.library.serialization.core.Serializer
import java.lang.reflect.Type
import java.time.Year

/**
 * A generic adapter handling the serialization of ***basic*** parameter types.
 * The basic types to be handled are [Year], [String] and the types inherited from [Stringable], [Number],
 * [Boolean] and [CharSequence]
 *
 * @return A non-null [String] when [targetType] is an acceptable basic type, [target] can not be `null`
 */
object BasicTypesParameterAdapter : ComponentSerializer {

    override fun serialize(serializer: Serializer, targetType: Type, target: Any?): String? {
        // Only raw classes are handled. Parameterized types return null so another serializer can
        // take them.
        if (targetType !is Class<*>) return null
        if (Year::class.java == targetType) return (target as Year).value.toString()
        // Checked before the branches below, so a Stringable that is also a Number or CharSequence
        // is written with asString rather than toString.
        if (Stringable::class.isSuperclassOf(targetType)) return (target as Stringable).asString()
        return when {
            String::class.java == targetType -> target as String
            Number::class.isSuperclassOf(targetType) -> (target as Number).toString()
            Boolean::class.isSuperclassOf(targetType) -> (target as Boolean).toString()
            // A null target throws here, as the casts above do.
            CharSequence::class.isSuperclassOf(targetType) -> target!!.toString()
            else -> null
        }
    }
}
