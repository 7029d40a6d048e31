package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.crm.CrmRepository

/**
 * Kodein type token for [CrmRepository].
 */
class CrmRepositoryTypeToken : TypeReference<CrmRepository>()
