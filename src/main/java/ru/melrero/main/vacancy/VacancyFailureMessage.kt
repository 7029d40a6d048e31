package ru.melrero.main.vacancy

/**
 * Failure message provider.
 */
internal object VacancyFailureMessage : () -> String {

    /**
     * Provides the failure message.
     *
     * @return message for a failed add / remove
     */
    override fun invoke(): String = "failed to add / remove vacancy"
}
