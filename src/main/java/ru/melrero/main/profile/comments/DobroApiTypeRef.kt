/*
 * Gives Kodein a type token for DobroApi by subclassing TypeReference.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiTypeRef : TypeReference<DobroApi>()
