/*
 * Rebuilds the fragment's language rows from a languages input element and the request fields, but
 * only when a field of type Languages exists, and that field also fills the header. The existing
 * rows are scanned for errors before they are removed, so each error flag carries over by position
 * to the newly inflated rows. Clicks on a row launch emitters on the view lifecycle scope and pass
 * them the row index.
 */
package ru.melrero.main.vacancy_request

import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import arrow.core.Tuple2
import common.library.android.input.InputElement
import common.library.core.collection.orEmptyList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutProfileEditLanguageBinding
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun bindLanguages(
    fragment: VacancyRequestFragment,
    tuple: Tuple2<InputElement<PersistentList<VacancyRequestState.Languages>>, PersistentList<VacancyRequestField>>
) {

    val (element, fields) = tuple

    with(fragment) {
        // Inside this block, this is the Languages field or null, and this@with below refers to
        // that field.
        with(fields.firstOrNull { it.type == VacancyRequestFieldType.Languages }) {
            if (this != null) {
                bindHeaderField(binding.vacancyRequestFieldsLanguagesTitle, binding.vacancyRequestFieldsLanguagesSubtitle, this)

                // Indexes of the language rows that currently show a validation error
                val errorIndexes = persistentListOf<Int>().builder().apply {
                    binding.vacancyRequestFieldsLanguages.children.forEachIndexed { index, view ->
                        val profileEditLanguageBinding =
                            LayoutProfileEditLanguageBinding.bind(view)

                        // A row counts as errored if either its language or its level container
                        // has an error set, so errors on rows 0 and 2 give [0, 2].
                        if (profileEditLanguageBinding.profileEditLanguagesLanguageContainer.error != null
                            || profileEditLanguageBinding.profileEditLanguagesLevelContainer.error != null
                        ) {
                            add(index)
                        }
                    }
                }.build()

                // This must come after the error scan, because the scan reads the old row views.
                binding.vacancyRequestFieldsLanguages.removeAllViews()

                // If the element holds no data, orNull gives null and no rows are drawn.
                element.tryGetData().orNull()?.forEachIndexed { index, language ->

                    LayoutProfileEditLanguageBinding.inflate(layoutInflater).apply {
                        // Error flags match by index only, so a reordered list moves each flag to
                        // whichever language now sits at that position.
                        markLanguageWithError(language, errorIndexes.contains(index))

                        profileEditLanguagesLanguage.setText(language.language?.title)

                        profileEditLanguagesLevel.setText(language.level?.title)

                        profileEditLanguagesLanguage.setOnClickListener {
                            viewLifecycleOwner.lifecycleScope.launch {
                                SelectLanguageClickEmitter(fragment, index).emit()
                            }
                        }

                        profileEditLanguagesLevel.setOnClickListener {
                            viewLifecycleOwner.lifecycleScope.launch {
                                SelectLanguageLevelClickEmitter(fragment, index).emit()
                            }
                        }

                        // The add button is set again for every row, so with no rows it keeps its
                        // earlier state.
                        listOf(
                            profileEditLanguagesLanguage,
                            profileEditLanguagesLevel,
                            profileEditLanguagesRemove,
                            binding.vacancyRequestFieldsLanguagesAdd
                        ).forEach { view ->
                            view.isEnabled = this@with.isEnabled
                        }

                        // This overrides the enable set above so that the last language can't be
                        // removed: a list of size 1 disables the button even when the field is
                        // enabled.
                        profileEditLanguagesRemove.isEnabled =
                            element.tryGetData().orNull().orEmptyList().size > 1

                        profileEditLanguagesRemove.setOnClickListener {
                            removeLanguageDialog(index).show()
                        }

                        binding.vacancyRequestFieldsLanguages.addView(root)
                    }
                }
            }
        }
    }
}
