/*
 * Hides the loader on the fragment's loginOnboardingLocationAuto view each time a collected flag
 * is false; true values do nothing.
 */
package ru.melrero.login.onboarding

internal class LoaderGoneCollector(private val fragment: OnboardingLocationFragment) {

    suspend operator fun invoke(run: Boolean) {
        if (!run) {
            fragment.binding.loginOnboardingLocationAuto.setLoaderGone()
        }
    }
}
