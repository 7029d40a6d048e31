/*
 * Captures SocialsAdapter as a Kodein type reference through a private subclass.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

private class BindSocialsAdapterType : TypeReference<SocialsAdapter>()
