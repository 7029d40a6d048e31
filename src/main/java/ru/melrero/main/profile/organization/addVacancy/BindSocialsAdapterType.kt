/*
 * Kodein TypeReference that keeps the full SocialsAdapter type for DI bindings and lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.core.socials.SocialsAdapter

class BindSocialsAdapterType: TypeReference<SocialsAdapter>()
