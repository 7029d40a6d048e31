/*
 * Lets the user pick a proficiency level for one entry of a language list. Levels come from the
 * profile API. The row index passed to create is kept in position and returned in a
 * SelectLanguageLevelResult, so the caller can tell which row the level belongs to. The request
 * key goes into the arguments bundle, as in the other menus.
 */
package ru.melrero.main.profile_edit.language

import android.os.Bundle
import arrow.core.Option
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment
import ru.melrero.domain.LanguageLevel
import common.library.android.intent.bundler.intoBundle

class SelectLanguageLevelMenuFragment(
    checkedItem: LanguageLevel? = null,
    val position: Int = -1,
) : SingleSelectMenuFragment<LanguageLevel>(
    title = R.string.profile_edit_languages_level_title,
    itemAdapter = object : InputItemAdapter<LanguageLevel> {
        override fun getName(item: LanguageLevel): String = item.title
    },
    checkedItem = checkedItem,
    preloadedItems = persistentListOf(),
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance would report position -1, so it closes before any result is sent.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override suspend fun getItems(): PersistentList<LanguageLevel> =
        api.profile().getLanguageLevels()

    // Example: picking a level for row 2 yields SelectLanguageLevelResult(level, 2); an empty
    // Option still carries the position.
    override fun putItemIntoBundle(item: Option<LanguageLevel>, bundler: Bundler): Bundle =
        bundler.intoBundle(
            item = SelectLanguageLevelResult(
                languageLevel = item,
                position = position,
            ),
            bundle = Bundle()
        )

    companion object {
        fun create(
            requestKey: String,
            checkedItem: LanguageLevel?,
            position: Int,
            bundler: Bundler
        ): SelectLanguageLevelMenuFragment =
            SelectLanguageLevelMenuFragment(
                checkedItem = checkedItem,
                position = position
            ).apply {
                arguments = bundler.intoBundle(
                    item = SelectMenuRequest(requestKey),
                    bundle = arguments ?: Bundle()
                )
            }
    }
}
