/*
 * Shows a single-choice menu of plain strings, each string serving as its own label, under a fixed
 * title, with the checked item and entries handed to the constructor. create builds the fragment
 * and stores a SelectMenuRequest with the caller's key in its arguments. The chosen value goes
 * back as an Option<String> in its own Bundle.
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

class VacancyMenuFragment(
	checkedItem: String?,
	preloadedItems: PersistentList<String>
) : SingleSelectMenuFragment<String>(
	R.string.profile_organization__choose_event,
	object : InputItemAdapter<String> {
		override fun getName(item: String): String = item
	},
	checkedItem,
	preloadedItems
) {

	// Android re-creates fragments through this no-argument form, which carries no checked item
	// and an empty list.
	constructor() : this(null, persistentListOf())


	companion object {

		fun create(
			requestKey: String,
			checkedItem: String?,
			items: PersistentList<String>,
			bundler: Bundler
		): VacancyMenuFragment = VacancyMenuFragment(checkedItem, items).apply {
			val request = SelectMenuRequest(requestKey)
			// Adds the request to any existing arguments rather than replacing them; the TypeToken
			// gives the Bundler the full type.
			arguments = bundler.intoBundle(
				object : TypeToken<SelectMenuRequest>() {}.type, request, arguments ?: Bundle()
			)
		}

	}

	// Loads nothing, so the entries come only from the constructor's list.
	override suspend fun getItems(): PersistentList<String> = persistentListOf()

	// A fresh Bundle is built for each result, and the TypeToken keeps the String parameter that
	// erasure would drop.
	override fun putItemIntoBundle(item: Option<String>, bundler: Bundler): Bundle = bundler.intoBundle(
		object : TypeToken<Option<String>>() {}.type, item, Bundle()
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restored instances lose their preloaded items, so close instead of showing an empty menu
		if (savedInstanceState != null) dismiss()
	}

}
