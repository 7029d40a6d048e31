package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Environment

/**
 * Описание TypeReference для [Environment]
 */
class EnvironmentTypeReference : TypeReference<Environment>()
