/*
 * Exposes a fragment-producing function as a ViewModelStoreOwner producer that re-invokes
 * ownerProducer on each call, since Fragment implements ViewModelStoreOwner.
 */
package ru.melrero.main.search.events.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer<out TFragment : Fragment>(
    private val ownerProducer: () -> TFragment,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
