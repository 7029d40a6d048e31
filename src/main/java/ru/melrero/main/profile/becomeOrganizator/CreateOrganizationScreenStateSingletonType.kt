package ru.melrero.main.profile.becomeOrganizator

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

/**
 * Definition of screen state singleton type.
 * */
public class CreateOrganizationScreenStateSingletonType : TypeReference<ScreenState<CreateOrganizationState>>()
