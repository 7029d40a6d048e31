/*
 * Subclassing Kodein's TypeReference keeps the DisplayFormat type available at runtime.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class InstanceDisplayFormatTypeReference : TypeReference<DisplayFormat>()
