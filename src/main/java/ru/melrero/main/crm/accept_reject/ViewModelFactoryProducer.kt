/*
 * Each invoke wraps the stored lambda in a new LambdaViewModelFactory, supplying view model
 * factories on demand.
 */
package ru.melrero.main.crm.accept_reject

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val factory: () -> Any
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return LambdaViewModelFactory(factory)
    }

}
