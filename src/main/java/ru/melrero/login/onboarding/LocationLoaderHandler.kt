/*
 * Shows the loader on the auto-location control for a Process permission state, without reading
 * that state's fields.
 */
package ru.melrero.login.onboarding

internal class LocationLoaderHandler(
    private val fragment: OnboardingLocationFragment,
) : suspend (LocationPermissionState.Process) -> Unit {
    override suspend fun invoke(
        process: LocationPermissionState.Process
    ) {
        fragment.binding.loginOnboardingLocationAuto.setLoaderVisible()
    }
}
