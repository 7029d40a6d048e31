package ru.melrero.main.crm.tabs.requests

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

/*** Registry keys for state types ***/
class RequestsStateBindTypeReference : TypeReference<ScreenState<RequestsState>>()
