/*
 * Subclasses Gson's TypeToken so the full OrganizerRequest type survives erasure at runtime.
 */
package ru.melrero.main

import com.google.gson.reflect.TypeToken

import ru.melrero.main.organization.OrganizerRequest

private class OrganizerRequestTypeToken : TypeToken<OrganizerRequest>()
