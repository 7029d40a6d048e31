/*
 * Subclassing Kodein's TypeReference captures CrmEventAdapter as a reusable DI type token.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference

import ru.melrero.main.crm.adapter.CrmEventAdapter

class CrmEventAdapterBindType : TypeReference<CrmEventAdapter>()
