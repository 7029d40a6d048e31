/*
 * Shows a single-choice menu of T-shirt sizes, each item labelled with its own text. The caller
 * supplies the sizes and the preselected one through the constructor, and getItems adds nothing.
 * create builds the fragment and stores a SelectMenuRequest with the request key in its arguments
 * through the Bundler. putItemIntoBundle packs the chosen Option into a fresh Bundle. A menu
 * recreated from saved state is dismissed at once.
 */
package ru.melrero.main.profile_edit.t_shirt_size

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

class SelectTShirtSizeMenuFragment(
    checkedItem: String? = null,
    preloadedItems: PersistentList<String> = persistentListOf()
) : SingleSelectMenuFragment<String>(
    title = R.string.field_t_shirt_size,
    itemAdapter = object : InputItemAdapter<String> {
        override fun getName(item: String): String = item
    },
    checkedItem = checkedItem,
    preloadedItems = preloadedItems
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close the menu when it is restored from saved state
        if (savedInstanceState != null) {
            // On recreation the system rebuilds the fragment through its no-argument constructor.
            // That loses the preloaded sizes and the checked size given to create, so the menu is
            // closed rather than shown empty.
            dismiss()
        }
    }

    // Always empty, so the sizes shown can only come from preloadedItems.
    override suspend fun getItems(): PersistentList<String> = persistentListOf()

    override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle =
        bundler.intoBundle(item, Bundle())

    companion object {
        fun create(
            requestKey: String,
            checkedItem: String?,
            items: PersistentList<String>,
            bundler: Bundler
        ): SelectTShirtSizeMenuFragment =
            SelectTShirtSizeMenuFragment(
                checkedItem = checkedItem,
                preloadedItems = items
            ).apply {
                // Adds the request to any existing arguments instead of replacing them. A fresh
                // instance has null arguments, so a new Bundle is used.
                arguments = bundler.intoBundle(SelectMenuRequest(requestKey), arguments ?: Bundle())
            }
    }
}
