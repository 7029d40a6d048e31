/*
 * Shows the vacancy apply button to users without an account, where a tap opens the authorization
 * stub, and otherwise lets the caller's flag decide its visibility.
 */
package ru.melrero.main.vacancy

import androidx.navigation.fragment.findNavController
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.authorization.AuthorizationStubFragment

internal class ApplyButtonVisibilityHandler(private val fragment: VacancyFragment) {

    suspend operator fun invoke(buttonVisibility: Boolean) {
        val hasAccount = fragment.accountManager.hasUserAccount()
        with(fragment.binding) {
            when {
                // Without an account the buttonVisibility argument is ignored, so guests always
                // see the button.
                hasAccount.not() -> {
                    vacancyApplyForVacancy.apply {
                        visible()
                        setOnClickListener {
                            toAuthorizationStub()
                        }
                    }
                }
                else -> {
                    vacancyApplyForVacancy.isGoneVisible = buttonVisibility
                }
            }
        }
    }

    private fun toAuthorizationStub() {
        // Navigates with the fragment's nav controller and bundler, passing its authorization
        // request code.
        AuthorizationStubFragment
            .navigate(fragment.findNavController(), fragment.bundler)
            .toAuthorizationStub(fragment.requestCodeAuthorizationStub)
    }

}
