/*
 * Wraps a lambda as a ViewModelProvider.Factory. Each create call runs factory again and casts the
 * result to the requested type T.
 */
package ru.melrero.main.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal inline fun FragmentViewModelFactory(
    crossinline factory: () -> Any?
): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = factory() as T
}
