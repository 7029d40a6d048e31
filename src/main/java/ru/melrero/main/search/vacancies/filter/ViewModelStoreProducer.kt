/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the owner is first resolved on the
 * first invoke, not at construction.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
