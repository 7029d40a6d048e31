package ru.melrero.login.onboarding

import ru.melrero.api.overview.OverviewApi

/**
 * Hears every click on an onboarding source row of OnBoardingReportsAdapter.
 */
interface SelfReportDelegate {
    fun onSelfReportClicked(report: OverviewApi.OnboardingSource)
}
