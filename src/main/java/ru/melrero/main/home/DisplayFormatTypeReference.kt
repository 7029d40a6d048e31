package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

/**
 * Описание TypeReference для [DisplayFormat]
 */
class DisplayFormatTypeReference : TypeReference<DisplayFormat>()
