/*
 * Lets Kodein resolve an ErrorHandler binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

private class VolunteerBookErrorHandlerType : TypeReference<ErrorHandler>()
