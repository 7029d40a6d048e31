package ru.melrero.core

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class BindMessageDisplayRef1 : TypeReference<MessageDisplay>()
