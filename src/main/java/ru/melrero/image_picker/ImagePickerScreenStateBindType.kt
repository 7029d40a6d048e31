/*
 * Kodein type token that keeps the generic ScreenState<ImagePickerState> type, which erasure would
 * otherwise lose.
 */
package ru.melrero.image_picker

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ImagePickerScreenStateBindType : TypeReference<ScreenState<ImagePickerState>>()
