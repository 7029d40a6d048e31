/*
 * Kodein type token that keeps the MessageDisplay type for binding lookups.
 */
package ru.melrero

class AppInitLambda116InlinedInstanceDefault1 : org.kodein.di.TypeReference<common.library.android.message.MessageDisplay>()
