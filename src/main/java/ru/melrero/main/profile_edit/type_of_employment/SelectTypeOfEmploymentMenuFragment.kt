/*
 * Shows a single-choice menu of employment types, labelled by each type's title. The types are
 * loaded through the profile API in getItems, since nothing is preloaded. create builds the
 * fragment with the preselected type and writes a SelectMenuRequest carrying the request key into
 * its arguments. putItemIntoBundle packs the chosen Option into a new Bundle. A menu restored from
 * saved state closes itself right after creation.
 */
package ru.melrero.main.profile_edit.type_of_employment

import android.os.Bundle

import arrow.core.Option

import common.library.android.intent.bundler.Bundler

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment
import ru.melrero.domain.TypeOfEmployment
import common.library.android.intent.bundler.intoBundle

class SelectTypeOfEmploymentMenuFragment(
    checkedItem: TypeOfEmployment? = null
) : SingleSelectMenuFragment<TypeOfEmployment>(
    title = R.string.field_type_of_employment,
    itemAdapter = object : InputItemAdapter<TypeOfEmployment> {
        override fun getName(item: TypeOfEmployment): String = item.title
    },
    checkedItem = checkedItem,
    preloadedItems = persistentListOf()
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close the menu when it is restored from saved state
        if (savedInstanceState != null) {
            // A recreated instance comes from the no-argument constructor, so the checked type
            // passed to create is gone.
            dismiss()
        }
    }

    // Suspends while the list is requested through the profile API, so it must run in a coroutine.
    override suspend fun getItems(): PersistentList<TypeOfEmployment> =
        api.profile().getTypesOfEmployment()

    override fun putItemIntoBundle(item: Option<TypeOfEmployment>, bundler: Bundler): Bundle =
        bundler.intoBundle(item, Bundle())

    companion object {
        fun create(
            requestKey: String,
            checkedItem: TypeOfEmployment?,
            bundler: Bundler
        ): SelectTypeOfEmploymentMenuFragment =
            SelectTypeOfEmploymentMenuFragment(checkedItem).apply {
                // Keeps arguments already set and falls back to a new Bundle when there are none.
                arguments = bundler.intoBundle(SelectMenuRequest(requestKey), arguments ?: Bundle())
            }
    }
}
