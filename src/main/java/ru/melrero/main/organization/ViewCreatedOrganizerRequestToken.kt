/*
 * Captures OrganizerRequest as a Gson TypeToken through a private subclass.
 */
package ru.melrero.main.organization

import com.google.gson.reflect.TypeToken

private class ViewCreatedOrganizerRequestToken : TypeToken<OrganizerRequest>()
