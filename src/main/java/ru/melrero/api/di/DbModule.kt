package ru.melrero.api.di

import org.kodein.di.Kodein

/** Database module: the app keeps no local database, so it binds nothing. */
val dbModule = Kodein.Module(name = "db") {}
