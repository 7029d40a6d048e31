package ru.melrero.address_selector

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MessageDisplay] для получения зависимости из Kodein
 */
internal object MessageDisplayType : TypeReference<MessageDisplay>()
