package ru.melrero.main.event

import com.google.gson.reflect.TypeToken

import ru.melrero.main.organization.OrganizerRequest

/**
 * Тип [OrganizerRequest] для записи в Bundle при обработке UI-эффекта
 */
private class OrganizerRequestTypeToken : TypeToken<OrganizerRequest>()
