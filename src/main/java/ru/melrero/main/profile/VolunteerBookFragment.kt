package ru.melrero.main.profile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import common.library.android.string.r
import common.library.android.widget.ClickEvent
import common.library.android.widget.onClick
import common.library.api.HttpUserVisibleException
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.api.metric.MetricManager
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.main.vacancies.VacanciesFragment

/**
 * There is no no-arg constructor, so the fragment can only be created or recreated through a
 * FragmentFactory that supplies these dependencies.
 */
class VolunteerBookFragment(
    val state: ScreenState<VolunteerBookState>,
    val dobroApi: DobroApi,
    val messageDisplay: MessageDisplay,
    val logger: Logger,
    val metricManager: MetricManager,
    val firebaseAnalyticManager: IFirebaseAnalyticManager,
    val bundler: Bundler,
) : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors use the view lifecycle scope, so they stop when the view is destroyed
        // and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeVolunteerBook(state) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            view.findViewById<View>(R.id.main__profile__volunteer_book__vacancies).onClick
                .collect(VacancyClickCollector(this@VolunteerBookFragment))
        }
    }

    // Loads the volunteer book each time the report data enters the in-progress state
    private suspend fun observeVolunteerBook(screenState: ScreenState<VolunteerBookState>) {
        // Keeping only the report state and dropping repeats means a load starts once per new
        // InProgress value, not on every screen-state emission. Non-Processing states map to null
        // and are filtered out.
        screenState.observe()
            .map { (it as? VolunteerBookState.Processing)?.activityReportDataState }
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<LoadDataByIdentityState.InProgress<VolunteerBook, UserId>>()
            .collect { progress ->
                try {
                    val volunteerBook = dobroApi.profile().getUserVolunteerBook(progress.identity)
                    // The state may have changed during the request, so the result is applied only
                    // if the screen is still Processing and the report is still InProgress.
                    // Otherwise it is discarded.
                    screenState.agent.send { current ->
                        if (current is VolunteerBookState.Processing) {
                            current.copy(
                                activityReportDataState = current.activityReportDataState.let { reportState ->
                                    if (reportState is LoadDataByIdentityState.InProgress) {
                                        reportState.success(volunteerBook)
                                    } else {
                                        reportState
                                    }
                                }
                            )
                        } else {
                            current
                        }
                    }
                } catch (e: CancellationException) {
                    // A cancelled load is dropped without changing the state
                } catch (e: Throwable) {
                    // A user-visible HTTP error only marks the screen inactive. Any other error
                    // shows a generic message and a warning log instead.
                    if (e is HttpUserVisibleException) {
                        state.agent.send { current ->
                            if (current is VolunteerBookState.Processing) {
                                current.updateIsActiveState(false)
                            } else {
                                current
                            }
                        }
                    } else {
                        messageDisplay.showMessage("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435".r)
                        logger.warning { "Failed to load volunteer book" }
                    }
                    // Every non-cancellation failure is recorded, but only on a report that is
                    // still InProgress, so a state that moved on meanwhile is kept.
                    screenState.agent.send { current ->
                        if (current is VolunteerBookState.Processing) {
                            current.copy(
                                activityReportDataState = current.activityReportDataState.let { reportState ->
                                    if (reportState is LoadDataByIdentityState.InProgress) {
                                        reportState.fail(e)
                                    } else {
                                        reportState
                                    }
                                }
                            )
                        } else {
                            current
                        }
                    }
                }
            }
    }

    private class VacancyClickCollector(private val fragment: VolunteerBookFragment) :
        FlowCollector<ClickEvent> {

        /**
         * Each click sends the same event to both analytics services before navigating to the full
         * vacancy list.
         */
        override suspend fun emit(value: ClickEvent) {
            fragment.metricManager.sendSimpleEvent("volunteer_book_vacancies_click")
            fragment.firebaseAnalyticManager.sendSimpleEvent("volunteer_book_vacancies_click")
            VacanciesFragment.navigate(fragment.findNavController(), fragment.bundler)
                .toAllVacancies(R.id.main__profile___volunteer_book__to__main__vacancies)
        }
    }
}
