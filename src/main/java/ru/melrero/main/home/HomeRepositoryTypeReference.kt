/*
 * Kodein type token that captures the HomeRepository type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.home.HomeRepository

class HomeRepositoryTypeReference : TypeReference<HomeRepository>()
