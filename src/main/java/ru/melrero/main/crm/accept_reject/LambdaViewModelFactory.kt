/*
 * Adapts a lambda to ViewModelProvider.Factory: each create call runs the lambda and returns its
 * result, whatever modelClass asks for.
 */
package ru.melrero.main.crm.accept_reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LambdaViewModelFactory(
    private val factory: () -> Any,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
