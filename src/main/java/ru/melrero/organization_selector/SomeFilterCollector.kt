/*
 * Passes on only Some messages and drops None, so the downstream collector receives a type that
 * always carries a value.
 */
package ru.melrero.organization_selector

import arrow.core.Option
import arrow.core.Some

import common.library.android.string.RString

import kotlinx.coroutines.flow.FlowCollector

class SomeFilterCollector(
    private val downstream: FlowCollector<Some<RString>>
) : FlowCollector<Option<RString>> {
    override suspend fun emit(value: Option<RString>) {
        if (value is Some<RString>) {
            downstream.emit(value)
        }
    }
}
