package ru.melrero.main.crm.request

import ru.melrero.domain.CrmVacancyRequest

// State update that puts the volunteer's user id into a processing state and leaves other states unchanged.
internal fun userIdSendWhen(request: CrmVacancyRequest): suspend (Any?) -> Any? = { it: Any? ->
    if (it !is CrmVolunteerRequestState.Processing) it
    else it.inputUserId(request.volunteer.id)
}
