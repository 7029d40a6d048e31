/*
 * Kodein type token that captures TargetedHelpApi for type-keyed dependency binding.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

import ru.melrero.api.TargetedHelpApi

class TargetedHelpApiTypeReference : TypeReference<TargetedHelpApi>()
