package ru.melrero.authorization

import common.library.android.auth.R
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.overview.OverviewApi
import ru.melrero.domain.CategoryId
import ru.melrero.main.MainActivity
import ru.melrero.main.notifications.initialiseNotificationsCount
import ru.melrero.main.notifications.notifications_settings.initNotificationsBounds

/**
 * Returns true once the account is created or updated, false when adding it fails.
 */
suspend fun KodeinAware.authorizationCompletedSuccessfully(
    authResponse: OverviewApi.AuthorizationResponse,
    param: String = "common",
    onCompleteEvent: () -> Unit,
    mainActivity: MainActivity?
): Boolean {
    val api: DobroApi by instance()
    val accountManager: AccountManager by instance()
    val messageDisplay: MessageDisplay by instance()
    val analyticManager: AnalyticManager by instance()
    val metricManager: MetricManager by instance()
    //авторизовались мы
    analyticManager.sendSimpleEvent("authorization_success")
    metricManager.sendSimpleEvent("authorization_success")
    //Сохраняем категории пользователя при регистрации
    val categories: PersistentSet<CategoryId>? = accountManager.userCategories?.map { it.id }?.toPersistentSet()
    val hasMedicalHistory = accountManager.hasMedicalHistory
    val hasDriverLicence = accountManager.hasDriverLicence
    val onboardingSources = accountManager.onboardingSources
    accountManager.removeAccount()
    val addResult = accountManager.addOrUpdateAccount(
        authResponse.id,
        authResponse.accessToken,
        authResponse.refreshToken,
        authResponse.expiresIn
    )
    when (addResult) {
        AccountManager.AddOrUpdateResult.Created,
        AccountManager.AddOrUpdateResult.Updated -> {
            // With no stored categories, no save request is made.
            categories?.let {
                safeRun {
                    api.overview().saveCategories(
                        authResponse.id,
                        OverviewApi.SaveCategoriesRequest(
                            categoryIds = it,
                            hasMedicalHistory = hasMedicalHistory,
                            hasDriverLicence = hasDriverLicence
                        )
                    )
                }
            }
        }
        // On failure, onCompleteEvent still runs, but onboarding sources are not sent and
        // notifications are not set up.
        AccountManager.AddOrUpdateResult.Failed -> {
            onCompleteEvent()
            messageDisplay.showMessage(R.string.authenticator___basic__error_account_exists.rString)
            return false
        }
    }

    // Сохраняем источники информации
    onboardingSources?.let {
        safeRun {
            api.overview()
                .setOnboardingSources(OverviewApi.SetOnboardingSourcesBody(authResponse.id, it))
        }
    }
    initNotificationsBounds()
    // Without an activity, the notification count and popup are skipped, but the bounds above are
    // still set.
    if (mainActivity != null) {
        initialiseNotificationsCount(authResponse.id, mainActivity)

        mainActivity.showPopup()
    }
    // onCompleteEvent runs exactly once on either path.
    onCompleteEvent()
    return true
}
