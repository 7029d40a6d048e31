package ru.melrero.main.event

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

/**
 * Тип [UserId] для записи в Bundle при обработке UI-эффекта
 */
private class UserIdTypeToken : TypeToken<UserId>()
