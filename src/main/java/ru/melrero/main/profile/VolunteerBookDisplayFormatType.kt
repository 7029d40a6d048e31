/*
 * Lets Kodein resolve a DisplayFormat binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class VolunteerBookDisplayFormatType : TypeReference<DisplayFormat>()
