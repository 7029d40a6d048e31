/*
 * Passes on only CommentsState.DataLoading values, and appends awaiting-review pairs to a list
 * that the caller owns.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy

@Suppress("FunctionName")
internal class ReadyToRateCollector<T>(
	private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

	/**
	 * Any other value, null included, is dropped. A DataLoading value goes on unchanged, and the
	 * call waits for the downstream to handle it.
	 */
	override suspend fun emit(value: T) {
		if (value is CommentsState.DataLoading) {
			downstream.emit(value)
		}
	}
}

internal class ReadyToRateListCollector(
    private val awaitingReviewVacancyAndVacancy: MutableList<Pair<AwaitingReviewVacancy, Vacancy>>
) {
    suspend operator fun invoke(item: Pair<AwaitingReviewVacancy, Vacancy>) {
        awaitingReviewVacancyAndVacancy.add(item)
    }
}
