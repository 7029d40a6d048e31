/*
 * Captures Environment as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Environment

class AppOnCreateInlinedInstanceDefault2 :
    TypeReference<Environment>()
