/*
 * Subclasses Kodein's TypeReference so the full AccessManager type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccessManager

private class AccessManagerTypeReference : TypeReference<AccessManager>()
