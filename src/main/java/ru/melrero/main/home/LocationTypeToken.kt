package ru.melrero.main.home

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

/**
 * Описание TypeToken для [Location]
 */
class LocationTypeToken : TypeToken<Location>()
