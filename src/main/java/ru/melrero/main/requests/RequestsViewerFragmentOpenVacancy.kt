/*
 * Opens the vacancy detail screen for the given VacancyId, passing the id into a new Bundle
 * through the bundler with its Gson Type.
 */
package ru.melrero.main.requests

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.VacancyId

internal suspend fun RequestsViewerFragment.openVacancy(
    id: VacancyId
) {
    // Both analytics events are sent before navigation, so they are recorded even if navigation
    // throws.
    metricManager.sendSimpleEvent("tasks_task_click")
    firebaseAnalyticManager.sendSimpleEvent("requests_vacancy_click")

    findNavController().navigate(
        R.id.main__requests__to__main__vacancy,
        bundler.intoBundle(
            VacancyIdTypeToken().type,
            id,
            Bundle()
        )
    )
}
