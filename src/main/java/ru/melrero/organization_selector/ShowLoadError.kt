package ru.melrero.organization_selector

import common.library.android.string.rString
import ru.melrero.R

/**
 * Действие. Отображение ошибки загрузки организаций в UI
 *
 * @property fragment диалог.
 *
 */
internal class ShowLoadError(
    private val fragment: OrganizationSelectorFragment,
) {

    /**
     * Выполняется.
     *
     * @param e ошибка загрузки.
     *
     */
    suspend operator fun invoke(e: Throwable) {
        // The same generic message is shown whatever the cause, and the log line holds fixed text.
        fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
        fragment.logger.warning { "Ошибка поиска организации." }
    }
}
