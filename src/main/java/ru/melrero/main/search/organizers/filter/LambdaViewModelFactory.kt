/*
 * Adapts a ViewModel-returning lambda to ViewModelProvider.Factory; create ignores modelClass and
 * casts the lambda's result to T.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LambdaViewModelFactory(
    private val factory: () -> ViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.invoke() as T
}
