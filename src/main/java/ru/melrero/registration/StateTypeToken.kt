/*
 * Gson type token whose subclass records the nested RegistrationViewModel.State type as its
 * generic argument.
 */
package ru.melrero.registration

import com.google.gson.reflect.TypeToken

class StateTypeToken : TypeToken<RegistrationViewModel.State>()
