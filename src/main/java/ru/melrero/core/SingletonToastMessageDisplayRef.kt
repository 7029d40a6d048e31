package ru.melrero.core

import common.library.android.message.ToastMessageDisplay
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class SingletonToastMessageDisplayRef : TypeReference<ToastMessageDisplay>()
