package ru.melrero.main.vacancies

/**
 * Represents the state of the action to load vacancies.
 */
sealed class VacanciesState {
    /**
     * Represents the initial state, or when loading has not started or has been reset.
     */
    data object Idle : VacanciesState() {

        /**
         * Transitions the state from [Idle] to [Processing],
         * using the provided [VacanciesRequest].
         *
         * @param request The requested action
         * that will be used to process in the [Processing] state.
         * @return A new [VacanciesState]
         */
        fun process(request: VacanciesRequest): VacanciesState {
            // The request is carried into Processing, so the state records which vacancy list is
            // being loaded.
            return Processing(request)
        }
    }

    /**
     * Represents the state when data is being processed.
     *
     * @property vacanciesRequest The request that is currently being processed.
     */
    data class Processing(val vacanciesRequest: VacanciesRequest) : VacanciesState()
}
