/*
 * Supplier that creates a new factory around the home view model lambda on every invocation.
 */
package ru.melrero.main.home

import androidx.lifecycle.ViewModelProvider

/**
 * Поставщик фабрики для создания [HomeViewModel]
 */
class ViewModelFactoryProvider(
    private val factory: () -> HomeViewModel
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(factory)
}
