/*
 * Captures the DisplayFormat type as a Kodein type reference at runtime.
 */
package ru.melrero.main.vacancies

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class InstanceDisplayFormatReference :
        TypeReference<DisplayFormat>()
