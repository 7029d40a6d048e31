/*
 * Kodein type token that keeps the full ScreenState<ImagePickerState> type for binding despite
 * erasure.
 */
package ru.melrero.image_picker

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ImagePickerScreenStateSingletonType : TypeReference<ScreenState<ImagePickerState>>()
