/*
 * Shows a single-choice menu of education levels loaded from the profile API, with the current
 * level pre-checked. The companion factory builds the fragment from constructor values and stores
 * the request key in its arguments. The base menu then loads options through getItems and packs
 * the chosen value with putItemIntoBundle.
 */
package ru.melrero.main.profile_edit.education_level

import android.os.Bundle
import arrow.core.Option
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment
import ru.melrero.domain.EducationLevel
import common.library.android.intent.bundler.intoBundle

class SelectEducationLevelMenuFragment(
    checkedItem: EducationLevel? = null
) : SingleSelectMenuFragment<EducationLevel>(
    title = R.string.field_education_level,
    itemAdapter = object : InputItemAdapter<EducationLevel> {
        override fun getName(item: EducationLevel) = item.title
    },
    checkedItem = checkedItem,
    preloadedItems = persistentListOf(),
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment is rebuilt through the no-argument constructor, so checkedItem falls
        // back to null; closing avoids showing a menu with nothing checked.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override suspend fun getItems() = api.profile().getEducationLevels()

    // Only the Option is written, with no row position, unlike the language results.
    override fun putItemIntoBundle(item: Option<EducationLevel>, bundler: Bundler): Bundle =
        bundler.intoBundle(item, Bundle())

    companion object {
        fun create(
            requestKey: String,
            checkedItem: EducationLevel?,
            bundler: Bundler
        ): SelectEducationLevelMenuFragment =
            SelectEducationLevelMenuFragment(checkedItem = checkedItem)
                .apply {
                    // Merges into any existing arguments instead of replacing them.
                    arguments = bundler.intoBundle(
                        item = SelectMenuRequest(requestKey),
                        bundle = arguments ?: Bundle()
                    )
                }
    }
}
