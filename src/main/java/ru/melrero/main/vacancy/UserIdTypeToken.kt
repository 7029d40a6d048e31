package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

/**
 * Токен типа [UserId] для упаковки в Bundle.
 */
class UserIdTypeToken : TypeToken<UserId>()
