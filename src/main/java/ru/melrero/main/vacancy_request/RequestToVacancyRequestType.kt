package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

/**
 * Используется для получения типа объекта заявки на вакансию при сохранении его в Bundle
 */
class RequestToVacancyRequestType : TypeToken<RequestToVacancyRequest>()
