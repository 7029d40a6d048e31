package ru.melrero.main.vacancy_request_reject

import com.google.gson.reflect.TypeToken

/**
 * Token class for input models.
 */
private class VacancyRequestRejectingParamsToken : TypeToken<RequestToVacancyRequestReject>()
