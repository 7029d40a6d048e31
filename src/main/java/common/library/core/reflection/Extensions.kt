/*
 * Lets a KClass be checked by inheritance against a reflection Type; a Type that is not a raw
 * Class always gives false.
 */
package common.library.core.reflection

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.isSuperclassOf

fun <T : Any> KClass<T>.isSuperclassOf(type: Type): Boolean =
    type is Class<*> && isSuperclassOf(type.kotlin)

fun <T : Any> KClass<T>.isSubclassOf(type: Type): Boolean =
    type is Class<*> && isSubclassOf(type.kotlin)
