/*
 * Looks up a Logger through Kodein, keyed either by a class or by a string tag. DKodeinAware
 * receivers return the instance directly, while KodeinAware receivers return a KodeinProperty that
 * is resolved later. The reified overloads only pass Target::class on to the KClass overloads. The
 * OrNull variants use instanceOrNull, so a failed lookup gives null instead of throwing.
 */
package common.library.core.logging.di

import common.library.core.logging.Logger
import kotlin.reflect.KClass
import org.kodein.di.DKodeinAware
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinProperty
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

// region KClass<out Any>.logger()

inline fun <reified Target : Any> DKodeinAware.logger(): Logger = logger(Target::class)

inline fun <reified Target : Any> KodeinAware.logger(): KodeinProperty<Logger> =
    logger(Target::class)

/**
 * The class is passed as the factory argument, and the bound factory turns it into a tag for the
 * LoggerFactory.
 */
fun <Target : Any> DKodeinAware.logger(type: KClass<Target>): Logger =
    instance(arg = type)

fun <Target : Any> KodeinAware.logger(type: KClass<Target>): KodeinProperty<Logger> =
    instance(arg = type)

// endregion

// region KClass<out Any>.loggerOrNull()

inline fun <reified Target : Any> DKodeinAware.loggerOrNull(): Logger? =
    loggerOrNull(Target::class)

inline fun <reified Target : Any> KodeinAware.loggerOrNull(): KodeinProperty<Logger?> =
    loggerOrNull(Target::class)

fun <Target : Any> DKodeinAware.loggerOrNull(type: KClass<Target>): Logger? =
    instanceOrNull(arg = type)

fun <Target : Any> KodeinAware.loggerOrNull(type: KClass<Target>): KodeinProperty<Logger?> =
    instanceOrNull(arg = type)

// endregion

// region String.logger()

fun DKodeinAware.logger(tag: String): Logger =
    instance(arg = tag)

/**
 * The tag is forwarded unchanged as the factory argument.
 */
fun KodeinAware.logger(tag: String): KodeinProperty<Logger> =
    instance(arg = tag)

fun DKodeinAware.loggerOrNull(tag: String): Logger? =
    instanceOrNull(arg = tag)

fun KodeinAware.loggerOrNull(tag: String): KodeinProperty<Logger?> =
    instanceOrNull(arg = tag)

// endregion
