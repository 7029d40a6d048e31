package ru.melrero.main.vacancy

import arrow.core.Some
import common.library.android.string.RString

/**
 * A message shower which operates with message represented
 * as an [Option] with [RString].
 */
class VacancyMessageShower(
    private val fragment: VacancyFragment,
) {

    /**
     * Only Some reaches here, so a message is always shown.
     */
    suspend operator fun invoke(some: Some<RString>) =
        fragment.messageDisplay.showMessage(some.t)
}
