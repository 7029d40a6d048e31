/*
 * Registers InAppUpdatesProvider in a Kodein module and lets the caller supply the implementation.
 */
package common.library.mobile.services.di

import common.library.mobile.services.InAppUpdatesProvider

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun mobileServicesModule(
    config: DKodeinAware.() -> InAppUpdatesProvider,
): Kodein.Module {
    return Kodein.Module(name = "mobileServices") {
        // Because the binding is a singleton, config runs once, on first retrieval, and its result
        // is reused.
        bind<InAppUpdatesProvider>() with singleton { config() }
    }
}
