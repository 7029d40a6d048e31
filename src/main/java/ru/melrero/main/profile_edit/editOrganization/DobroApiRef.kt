/*
 * Kodein type token for looking up DobroApi through the container.
 */
package ru.melrero.main.profile_edit.editOrganization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiRef : TypeReference<DobroApi>()
