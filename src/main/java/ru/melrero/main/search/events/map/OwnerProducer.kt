/*
 * Adapts an untyped owner supplier into a ViewModelStoreOwner supplier, and the cast throws if the
 * supplied object is not one.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal fun OwnerProducer(
    ownerProducer: () -> Any,
): () -> ViewModelStoreOwner {
    return { ownerProducer() as ViewModelStoreOwner }
}
