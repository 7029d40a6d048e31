/*
 * Reports which request field was answered and the optional chosen value.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import ru.melrero.domain.vacancy.VacancyRequestFieldId

data class SelectCustomFieldValueMenuResult(
    val vacancyRequestFieldId: VacancyRequestFieldId,
    val value: Option<String>
)
