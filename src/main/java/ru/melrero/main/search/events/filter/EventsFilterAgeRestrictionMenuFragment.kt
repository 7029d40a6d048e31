/*
 * Single-select dialog for the events filter's age restriction, listing plain strings and showing
 * each string as its own name. create builds it with a checked item and the preloaded list, and
 * stores a SelectMenuRequest with the request key in its arguments. The chosen value is returned
 * wrapped in an Option inside a fresh Bundle.
 */
package ru.melrero.main.search.events.filter

import android.os.Bundle

import arrow.core.Option

import common.library.android.intent.bundler.Bundler

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment
import common.library.android.intent.bundler.intoBundle

class EventsFilterAgeRestrictionMenuFragment(
    checkedItem: String?,
    preloadedItems: PersistentList<String>,
) : SingleSelectMenuFragment<String>(
    title = R.string.events_filter_age_requirements,
    itemAdapter =
        object : InputItemAdapter<String> {
            override fun getName(item: String): String = item
        },
    checkedItem = checkedItem,
    preloadedItems = preloadedItems,
) {

    // No-arg form the framework uses when it recreates the fragment.
    @Suppress("UNUSED")
    constructor() : this(null, persistentListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog comes from the no-arg constructor and has lost its items, so it closes
        // instead of showing an empty menu.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    // Nothing is fetched; the menu relies only on preloadedItems.
    override suspend fun getItems(): PersistentList<String> = persistentListOf()

    override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle =
        bundler.intoBundle<Option<String>>(item, Bundle())

    companion object {
        fun create(
            requestKey: String,
            checkedItem: String?,
            items: PersistentList<String>,
            bundler: Bundler,
        ): EventsFilterAgeRestrictionMenuFragment =
            EventsFilterAgeRestrictionMenuFragment(
                checkedItem = checkedItem,
                preloadedItems = items,
            ).apply {
                // Keeps any arguments already set and adds the request key to them.
                arguments = bundler.intoBundle(SelectMenuRequest(requestKey), arguments ?: Bundle())
            }
    }
}
