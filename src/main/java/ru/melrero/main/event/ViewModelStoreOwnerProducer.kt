/*
 * Producer that casts ownerProducer's result to ViewModelStoreOwner. A result that is not an owner
 * fails the cast.
 */
package ru.melrero.main.event

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal inline fun ViewModelStoreOwnerProducer(
    crossinline ownerProducer: () -> Any
): () -> ViewModelStoreOwner = { ownerProducer() as ViewModelStoreOwner }
