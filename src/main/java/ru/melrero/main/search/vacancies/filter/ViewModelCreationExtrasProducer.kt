/*
 * Resolves the CreationExtras used to build a view model, preferring a caller-supplied producer
 * and otherwise taking them from the store owner.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  /**
   * The lazy owner is resolved only when the producer is null or returns null; owners without
   * default factory support yield CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke()
      ?: when (val owner = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> {
          owner.defaultViewModelCreationExtras
        }

        else -> {
          CreationExtras.Empty
        }
      }
}
