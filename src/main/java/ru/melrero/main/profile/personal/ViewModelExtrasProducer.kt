/*
 * Resolves the CreationExtras for a ViewModel. A non-null result from the supplied producer takes
 * priority. Otherwise it returns the owner's default extras if the owner has a default factory, or
 * CreationExtras.Empty if it does not.
 */
package ru.melrero.main.profile.personal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // The owner is read only when no explicit extras were returned. Reading the Lazy value
        // here is the first point at which the owner is resolved.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
