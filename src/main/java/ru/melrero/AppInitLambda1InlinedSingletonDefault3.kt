/*
 * Kodein type token describing the ToastMessageDisplay type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault3 : org.kodein.di.TypeReference<common.library.android.message.ToastMessageDisplay>()
