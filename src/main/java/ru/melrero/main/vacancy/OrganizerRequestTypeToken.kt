package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken

import ru.melrero.main.organization.OrganizerRequest

/**
 * Токен типа [OrganizerRequest] для упаковки в Bundle.
 */
class OrganizerRequestTypeToken : TypeToken<OrganizerRequest>()
