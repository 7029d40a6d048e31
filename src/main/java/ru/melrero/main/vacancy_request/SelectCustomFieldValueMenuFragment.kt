/*
 * A single-choice menu for picking a string answer to one custom vacancy request field. The
 * companion create builds the fragment with its choices and field id, then stores a request key in
 * its arguments. When an answer is chosen, putItemIntoBundle packs the field id and the chosen
 * value into a result bundle, so the receiver knows which field the answer belongs to.
 */
package ru.melrero.main.vacancy_request

import android.os.Bundle
import arrow.core.Option
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment
import ru.melrero.domain.vacancy.VacancyRequestFieldId

class SelectCustomFieldValueMenuFragment(
    checkedItem: String?,
    preloadedItems: PersistentList<String>,
    val vacancyRequestFieldId: VacancyRequestFieldId
) : SingleSelectMenuFragment<String>(
    R.string.vacancy_request_select_answer,
    object : InputItemAdapter<String> {
        override fun getName(item: String): String = item
    },
    checkedItem,
    preloadedItems
) {
    // The framework recreates fragments through this constructor, which supplies no checked item,
    // no choices and a fixed field id.
    constructor() : this(
        null,
        persistentListOf(),
        VacancyRequestFieldId.restore("-1")
    )

    // A recreated instance holds only the no-argument constructor's values, so it could not return
    // a result for the real field.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close the menu when it is recreated from saved state
        if (savedInstanceState != null) dismiss()
    }

    // Nothing is loaded here; the choices come from the preloaded items passed to the superclass.
    override suspend fun getItems(): PersistentList<String> = persistentListOf()

    override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle {
        val data = SelectCustomFieldValueMenuResult(
            vacancyRequestFieldId,
            item
        )
        val bundle = Bundle()
        // The anonymous TypeToken keeps the full result type for the bundler's serialization.
        val type = object : TypeToken<SelectCustomFieldValueMenuResult>() {}.type
        return bundler.intoBundle(type, data, bundle)
    }

    companion object {
        fun create(
            requestKey: String,
            checkedItem: String?,
            items: PersistentList<String>,
            bundler: Bundler,
            vacancyRequestFieldId: VacancyRequestFieldId
        ): SelectCustomFieldValueMenuFragment {
            val fragment = SelectCustomFieldValueMenuFragment(
                checkedItem,
                items,
                vacancyRequestFieldId
            )
            val request = SelectMenuRequest(
                requestKey = requestKey
            )

            // Existing arguments are kept and extended; a new Bundle is used only when none are
            // set.
            fragment.arguments = with(fragment.arguments ?: Bundle()) {
                return@with bundler.intoBundle(
                    paramsType = object : TypeToken<SelectMenuRequest>() {}.type,
                    params = request,
                    bundle = this
                )
            }

            return fragment
        }
    }
}
