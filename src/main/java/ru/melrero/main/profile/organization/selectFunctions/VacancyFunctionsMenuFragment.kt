/*
 * Shows a single-choice menu of plain strings that the caller supplies, with each string used as
 * its own display name. create builds the fragment and uses the Bundler to store a
 * SelectMenuRequest with the request key in its arguments. The chosen option is also written by
 * the Bundler into a fresh Bundle. The no-argument constructor leaves the fragment with no items
 * and nothing checked.
 */
package ru.melrero.main.profile.organization.selectFunctions

import android.os.Bundle

import arrow.core.Option

import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment

class VacancyFunctionsMenuFragment(
    checkedItem: String?,
    preloadedItems: PersistentList<String>
) : SingleSelectMenuFragment<String>(
    title = R.string.profile_organization_choose_event_func,
    itemAdapter = object : InputItemAdapter<String> {
        override fun getName(item: String): String = item
    },
    checkedItem = checkedItem,
    preloadedItems = preloadedItems
) {
    constructor(): this(null, persistentListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The items are passed only through the constructor, so a restored instance is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    // Nothing is loaded here; the menu shows only the preloaded items.
    override suspend fun getItems(): PersistentList<String> {
        return persistentListOf()
    }

    override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle {
        return bundler.intoBundle(item, Bundle())
    }

    companion object {
        fun create(
            requestKey: String,
            checkedItem: String?,
            items: PersistentList<String>,
            bundler: Bundler
        ): VacancyFunctionsMenuFragment =
            VacancyFunctionsMenuFragment(checkedItem, items).also {
                val request = SelectMenuRequest(requestKey)
                // Existing arguments are reused when present, so the request is added alongside
                // them instead of replacing them.
                it.arguments = bundler.intoBundle(request, it.arguments ?: Bundle())
            }
    }
}
