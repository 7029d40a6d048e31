/*
 * Presents a searchable single-choice list of languages for one row of the profile language list.
 * getItems loads all languages from the profile API and drops those in hiddenItems.
 * putItemIntoBundle returns the choice together with the row position. create supplies the checked
 * language, the hidden languages, the position and the request key.
 */
package ru.melrero.main.profile_edit.language

import android.os.Bundle
import arrow.core.Option
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectSearchMenuFragment
import ru.melrero.domain.Language
import common.library.android.intent.bundler.intoBundle

class SelectLanguageMenuFragment(
    checkedItem: Language? = null,
    val hiddenItems: PersistentList<Language> = persistentListOf(),
    val position: Int = -1,
) : SingleSelectSearchMenuFragment<Language>(
    title = R.string.profile_edit_languages_title,
    itemAdapter = object : InputItemAdapter<Language> {
        override fun getName(item: Language): String = item.title
    },
    checkedItem = checkedItem
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Recreation would reset hiddenItems to empty and position to -1, so the menu closes
            // instead.
            dismiss()
        }
    }

    // Example: loaded [A, B, C] with hiddenItems [B] gives [A, C]; each check scans hiddenItems,
    // so the cost grows with the size of both lists.
    override suspend fun getItems(): PersistentList<Language> {
        val languages = api.profile().getLanguages()
        return languages
            .filter { !hiddenItems.contains(it) }
            .toPersistentList()
    }

    // The row position travels with the choice so the caller can update the right entry.
    override fun putItemIntoBundle(item: Option<Language>, bundler: Bundler): Bundle =
        bundler.intoBundle(
            item = SelectLanguageResult(
                language = item,
                position = position,
            ),
            bundle = Bundle(),
        )

    companion object {
        fun create(
            requestKey: String,
            checkedItem: Language?,
            hiddenItems: PersistentList<Language>,
            position: Int,
            bundler: Bundler
        ): SelectLanguageMenuFragment =
            SelectLanguageMenuFragment(
                checkedItem = checkedItem,
                hiddenItems = hiddenItems,
                position = position
            ).apply {
                arguments = bundler.intoBundle(
                    item = SelectMenuRequest(requestKey),
                    bundle = arguments ?: Bundle()
                )
            }
    }
}
