/*
 * Offers a single-choice gender menu whose options are strings supplied by the caller instead of
 * being loaded. create passes that list in as preloadedItems and saves the request key into the
 * arguments. getItems returns an empty list, so the options shown depend on that preloaded list,
 * and each string serves as its own label.
 */
package ru.melrero.main.profile_edit.gender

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

class SelectGenderMenuFragment(
    checkedItem: String? = null,
    preloadedItems: PersistentList<String> = persistentListOf(),
) : SingleSelectMenuFragment<String>(
    title = R.string.field_gender,
    itemAdapter = object : InputItemAdapter<String> {
        override fun getName(item: String): String = item
    },
    checkedItem = checkedItem,
    preloadedItems = preloadedItems,
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, preloadedItems and checkedItem fall back to their empty defaults, so
        // the dialog closes instead of showing an empty list.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    // Empty because the options are fixed by the caller through preloadedItems.
    override suspend fun getItems(): PersistentList<String> = persistentListOf()

    override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle =
        bundler.intoBundle(item, Bundle())

    companion object {

        fun create(
            requestKey: String,
            checkedItem: String?,
            items: PersistentList<String>,
            bundler: Bundler
        ): SelectGenderMenuFragment =
            SelectGenderMenuFragment(checkedItem = checkedItem, preloadedItems = items)
                .apply {
                    // The key lives in arguments, which outlive recreation, while constructor
                    // values do not.
                    arguments = bundler.intoBundle(
                        item = SelectMenuRequest(requestKey),
                        bundle = arguments ?: Bundle()
                    )
                }
    }
}
