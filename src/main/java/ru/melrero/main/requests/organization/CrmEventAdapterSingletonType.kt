/*
 * A second Kodein TypeReference subclass captures CrmEventAdapter as a type token under its own
 * class name.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference

import ru.melrero.main.crm.adapter.CrmEventAdapter

class CrmEventAdapterSingletonType : TypeReference<CrmEventAdapter>()
