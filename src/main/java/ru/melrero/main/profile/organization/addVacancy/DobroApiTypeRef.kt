/*
 * Kodein type token that keeps the full DobroApi type for lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiTypeRef : TypeReference<DobroApi>()
