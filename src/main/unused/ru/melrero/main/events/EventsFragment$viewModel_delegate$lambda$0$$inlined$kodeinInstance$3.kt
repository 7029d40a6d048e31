package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.location.LocationRepository

/**
 * Super type token letting Kodein resolve LocationRepository for the view model.
 */
class `EventsFragment$viewModel_delegate$lambda$0$$inlined$kodeinInstance$3` :
    TypeReference<LocationRepository>() {
}
