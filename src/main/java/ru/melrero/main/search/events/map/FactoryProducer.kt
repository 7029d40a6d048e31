/*
 * Turns a plain instance factory into a ViewModelProvider.Factory supplier, and each call creates
 * a new LambdaViewModelFactory.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal fun FactoryProducer(
    factory: () -> Any,
): () -> ViewModelProvider.Factory {
    return { LambdaViewModelFactory(factory) }
}
