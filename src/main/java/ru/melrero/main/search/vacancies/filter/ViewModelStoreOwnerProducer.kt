/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer by casting its result on
 * every call.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
  private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

  override fun invoke(): ViewModelStoreOwner {
    // A result that is not a ViewModelStoreOwner throws ClassCastException here.
    val viewModelStoreOwner: ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
    return viewModelStoreOwner
  }
}
