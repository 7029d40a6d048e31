/*
 * Typed shortcuts that hand a KClass's or reified type's Java class to Deserializer.deserialize.
 */
package common.library.serialization.core

import kotlin.reflect.KClass

fun <Target : Any> Deserializer.deserialize(targetType: KClass<Target>, target: String?): Target? =
	deserialize(targetType.java, target) as? Target

inline fun <reified Target : Any> Deserializer.deserialize(target: String?): Target? =
	deserialize(Target::class, target)
