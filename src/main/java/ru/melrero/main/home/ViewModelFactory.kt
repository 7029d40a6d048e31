/*
 * Factory for the lifecycle view model provider that builds each home view model by calling the
 * supplied lambda.
 */
package ru.melrero.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика для создания [HomeViewModel]
 */
class ViewModelFactory(
    private val factory: () -> HomeViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
