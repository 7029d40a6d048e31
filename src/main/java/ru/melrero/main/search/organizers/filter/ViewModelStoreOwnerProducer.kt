/*
 * Delegates to the given owner lambda, calling it anew each time instead of caching its result.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
