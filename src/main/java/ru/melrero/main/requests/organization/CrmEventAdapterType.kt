/*
 * Captures the full CrmEventAdapter type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference
import ru.melrero.main.crm.adapter.CrmEventAdapter

class CrmEventAdapterType : TypeReference<CrmEventAdapter>()
