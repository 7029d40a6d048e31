/*
 * Supplies view model creation extras on demand. An explicit producer takes priority; otherwise
 * the owner's default extras are used.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The elvis applies only when extrasProducer itself is null, since its result is non-null. The
     * owner is resolved on the first call, not at construction. An owner without a default factory
     * yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer
        ?.invoke()
        ?: ownerDelegate
            .value
            .let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty }
}
