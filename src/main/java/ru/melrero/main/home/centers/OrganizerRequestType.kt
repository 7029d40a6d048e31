/*
 * Gson TypeToken subclass that keeps the OrganizerRequest type available at runtime.
 */
package ru.melrero.main.home.centers

import com.google.gson.reflect.TypeToken

import ru.melrero.main.organization.OrganizerRequest

class OrganizerRequestType : TypeToken<OrganizerRequest>()
