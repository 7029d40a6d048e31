/*
 * Returns a producer that builds a fresh FragmentViewModelFactory around factory on every call.
 */
package ru.melrero.main.event

import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal inline fun ViewModelFactoryProducer(
    crossinline factory: () -> Any?
): () -> ViewModelProvider.Factory = { FragmentViewModelFactory(factory) }
