/*
 * Kodein type token that captures the AccessManager type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccessManager

class AccessManagerTypeReference : TypeReference<AccessManager>()
