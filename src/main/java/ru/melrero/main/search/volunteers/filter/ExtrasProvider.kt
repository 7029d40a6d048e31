package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Extras are recomputed on every call, and nothing is cached.
 */
class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        // An explicit producer takes precedence, and then this call never resolves the lazy owner.
        extrasProducer?.let {
            return it()
        }
        
        // Fall back to the owner's default extras, or empty ones if it has no default factory
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
