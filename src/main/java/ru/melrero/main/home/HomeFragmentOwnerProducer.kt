/*
 * Function object that returns whatever ViewModelStoreOwner the wrapped producer yields on each
 * call.
 */
package ru.melrero.main.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
