/*
 * Handles the save click. It acts only in the Choice state, logs the click, then branches on the
 * request that opened the selector. A Default request writes the choice to user settings, sends a
 * fragment result and dismisses. An Authorized request writes the same settings and moves the
 * state to save processing for the user id. An AuthorizedOrganization request only moves to save
 * processing for the organization id and leaves user settings untouched.
 */
package ru.melrero.categories_selector

import android.os.Bundle

import androidx.fragment.app.setFragmentResult

import common.library.android.widget.ClickEvent
import common.library.core.orFalse

import ru.melrero.categories_selector.CategoriesSelectorFragment.CategoriesSelectorResult
import ru.melrero.categories_selector.CategoriesSelectorRequest.Authorized
import ru.melrero.categories_selector.CategoriesSelectorRequest.AuthorizedOrganization
import ru.melrero.categories_selector.CategoriesSelectorRequest.Default
import ru.melrero.categories_selector.CategoriesSelectorState.Choice
import common.library.android.intent.bundler.intoBundle

internal class SaveClickHandler(
    private val selectorFragment: CategoriesSelectorFragment
) : suspend (ClickEvent) -> Unit {

    override suspend fun invoke(event: ClickEvent) {
        // Any state other than Choice ends the handler here, before any event is logged or setting
        // written.
        val chosenCategories = selectorFragment.state.value.let { state ->
            when (state) {
                is Choice -> state
                else -> return
            }
        }

        // This analytics event fires for all three request kinds, while the metric event fires
        // only for Default.
        selectorFragment.firebaseAnalyticManager.sendSimpleEvent("categories_selector_save_click")

        chosenCategories.request.apply {
            when (this) {
                is Default -> {
                    selectorFragment.metricManager.sendSimpleEvent("categories_selector_save_click")
                    selectorFragment.userSettings.categories = chosenCategories.chosenCategories
                    // A flag whose data is absent is stored as false.
                    selectorFragment.userSettings.hasDriverLicence =
                        chosenCategories.hasDriverLicence.tryGetData().orNull().orFalse()
                    selectorFragment.userSettings.hasMedicalHistory =
                        chosenCategories.hasMedicalHistory.tryGetData().orNull().orFalse()
                    // The bundle holds CategoriesSelectorResult, serialized with ResultTypeToken's
                    // type, and is delivered to the listener registered for requestKey.
                    selectorFragment.setFragmentResult(
                        requestKey,
                        selectorFragment.bundler.intoBundle(ResultTypeToken().type, CategoriesSelectorResult, Bundle())
                    )
                    selectorFragment.dismiss()
                }
                is Authorized -> {
                    selectorFragment.userSettings.categories = chosenCategories.chosenCategories
                    selectorFragment.userSettings.hasDriverLicence =
                        chosenCategories.hasDriverLicence.tryGetData().orNull().orFalse()
                    selectorFragment.userSettings.hasMedicalHistory =
                        chosenCategories.hasMedicalHistory.tryGetData().orNull().orFalse()
                    // Unlike Default, this branch neither sets a fragment result nor dismisses and
                    // passes the save on through the state.
                    selectorFragment.state.agent.send { state ->
                        when (state) {
                            is Choice -> state.saveProcessing(this@apply.userId)
                            else -> state
                        }
                    }
                }
                is AuthorizedOrganization -> {
                    selectorFragment.state.agent.send { state ->
                        when (state) {
                            is Choice -> state.saveProcessing(this@apply.organizationId)
                            else -> state
                        }
                    }
                }
            }
        }
    }
}
