package ru.melrero.core

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class Instance1AppCompatActivityRef : TypeReference<AppCompatActivity>()
