/*
 * Kodein module function that binds InAppUpdatesProvider as a singleton wrapping the activity
 * passed to the constructor. The binding is made only when the module is invoked on a
 * Kodein.Builder.
 */
package ru.melrero.core

import androidx.appcompat.app.AppCompatActivity

import common.library.mobile.services.InAppUpdatesProvider
import common.library.mobile.services.InAppUpdatesProviderImpl

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

class MobileServicesModule(
    private val activity: AppCompatActivity,
) : (Kodein.Builder) -> Unit {

  @Suppress("RemoveExplicitTypeArguments")
  override fun invoke(module: Kodein.Builder) {
    module.apply {

      bind<InAppUpdatesProvider>() with singleton {
        InAppUpdatesProviderImpl(
            activity,
        )
      }
    }
  }
}
