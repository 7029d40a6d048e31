package ru.melrero.main.profile

/**
 * Сообщение об ошибке удаления вакансии из списка избранных.
 *
 * При выполнении [invoke] возвращает сообщение об ошибке, которая возникла при
 * удалении вакансии из списка избранных.
 */
internal object VacancyFavoritesFragmentRemoveFailureMessage : () -> String {

    /**
     * Возвращает сообщение об ошибке, которая возникла при попытке удаления вакансии
     * из списка избранных.
     *
     * @return [String]
     */
    override fun invoke(): String {
        // The text is fixed, so every removal failure yields the same message whatever the cause.
        return "Failed to remove vacancy from favorites"
    }
}
