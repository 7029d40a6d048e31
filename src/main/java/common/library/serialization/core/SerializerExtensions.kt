/*
 * Typed shortcuts that hand a KClass's or reified type's Java class to Serializer.serialize.
 */
package common.library.serialization.core

import kotlin.reflect.KClass

fun <Target : Any> Serializer.serialize(targetType: KClass<Target>, target: Any?): String? =
    this.serialize(targetType.java, target)

inline fun <reified Target : Any> Serializer.serialize(target: Target?): String? = this.serialize(Target::class, target)
