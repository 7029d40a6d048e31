package ru.melrero.core

import common.library.android.message.SnackbarMessageDisplay
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class SingletonSnackbarMessageDisplayRef1 : TypeReference<SnackbarMessageDisplay>()
