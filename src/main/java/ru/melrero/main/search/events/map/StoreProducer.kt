/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved on the first call,
 * and later calls reuse it through the Lazy.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@Suppress("FunctionName")
internal fun StoreProducer(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore {
    return { ownerDelegate.value.viewModelStore }
}
