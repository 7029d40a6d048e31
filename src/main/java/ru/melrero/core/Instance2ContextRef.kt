package ru.melrero.core

import android.content.Context
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class Instance2ContextRef : TypeReference<Context>()
