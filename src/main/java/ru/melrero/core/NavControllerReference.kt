package ru.melrero.core

import androidx.navigation.NavController

import org.kodein.di.TypeReference

/**
 * Marks reference to the NavController type.
 */
class NavControllerReference : TypeReference<NavController>()
