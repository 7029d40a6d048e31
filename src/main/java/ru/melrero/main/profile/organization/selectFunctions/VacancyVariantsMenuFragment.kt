/*
 * Does the same job as VacancyMenuFragment under a different title. It offers a single choice
 * among strings given up front, labels each by its own text and records the caller's request key
 * in the arguments through create. A restored instance closes itself because its list is not kept.
 */
package ru.melrero.main.profile.organization.selectFunctions

import android.os.Bundle
import arrow.core.Option
import common.library.android.intent.bundler.Bundler
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.dialogs.single_select.SingleSelectMenuFragment

class VacancyVariantsMenuFragment (
	checkedItem: String?,
	preloadedItems: PersistentList<String>
) : SingleSelectMenuFragment<String>(
	R.string.profile_organization_choose_variant_type,
	object : InputItemAdapter<String> {
		override fun getName(item: String): String = item
	},
	checkedItem,
	preloadedItems
) {
	// Used when the system rebuilds the fragment. It starts with no selection and no entries,
	// which onCreate then handles by dismissing.
	constructor() : this(null, persistentListOf())


	companion object {

		fun create(
			requestKey: String,
			checkedItem: String?,
			items: PersistentList<String>,
			bundler: Bundler
		): VacancyVariantsMenuFragment = VacancyVariantsMenuFragment(checkedItem, items).apply {
			val request = SelectMenuRequest(requestKey)
			// Reuses existing arguments when present, so anything already set survives alongside
			// the request.
			arguments = bundler.intoBundle(
				object : TypeToken<SelectMenuRequest>() {}.type, request, arguments ?: Bundle()
			)
		}

	}

	// Returns nothing extra; the only entries are those passed to the constructor.
	override suspend fun getItems(): PersistentList<String> = persistentListOf()

	// The whole Option, present or empty, goes into a new Bundle under its full generic type.
	override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle = bundler.intoBundle(
		object : TypeToken<Option<String>>() {}.type, item, Bundle()
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restored instances lose their preloaded items, so close instead of showing an empty menu
		if (savedInstanceState != null) dismiss()
	}

}
