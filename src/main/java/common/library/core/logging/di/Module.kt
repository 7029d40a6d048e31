/*
 * Builds a named Kodein module. It binds one singleton LoggerFactory, assembled by the caller's
 * creator from the shared builder start. It also binds two Logger factories, keyed by KClass or by
 * String tag, and both ask that singleton for a logger by tag.
 */
package common.library.core.logging.di

import common.library.core.logging.CompositeLoggerFactory
import common.library.core.logging.IgnoreLoggerFactory
import common.library.core.logging.Logger
import common.library.core.logging.LoggerFactory
import kotlin.reflect.KClass
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun loggingModule(
    namespace: String,
    creator: (DKodein, LoggingModuleBuilder.Start) -> LoggingModuleBuilder,
): Kodein.Module = Kodein.Module(name = "logging[${namespace}]") {

    bind<LoggerFactory>() with singleton {
        val builder = creator(
            this,
            ImmutableLoggingModuleBuilder.start
        ).build()

        // With no factories, logging is ignored. With one, that factory is used directly. With two
        // or more, a composite wraps the whole list in order.
        when (builder.factories.size) {
            0 -> IgnoreLoggerFactory
            1 -> builder.factories.first()
            else -> CompositeLoggerFactory(builder.factories)
        }
    }

    bind<Logger>() with factory { type: KClass<*> ->
        val tag = type.simpleName ?: "[Unnamed]"
        instance<LoggerFactory>().createLogger(tag)
    }

    bind<Logger>() with factory { tag: String ->
        instance<LoggerFactory>().createLogger(tag)
    }
}
