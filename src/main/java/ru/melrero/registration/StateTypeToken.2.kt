package ru.melrero.registration

/**
 * Type token used to read the fragment's [RegistrationViewModel.State] params
 */
class StateTypeToken : com.google.gson.reflect.TypeToken<RegistrationViewModel.State>()
