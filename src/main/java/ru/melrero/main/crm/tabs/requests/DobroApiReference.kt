/*
 * Gives Kodein a type token for DobroApi, captured by subclassing TypeReference.
 */
package ru.melrero.main.crm.tabs.requests

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiReference : TypeReference<DobroApi>()
