package ru.melrero.registration.parents_or_guardian

import android.widget.EditText

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputLayout

import ru.melrero.R

// ----------------------------------------------------------------------------
// region TextInputLayout

private fun TextInputLayout.makeAccent(edittext: EditText, errorText: String? = null) {
    edittext.background.setTint(
        ResourcesCompat.getColor(this.resources, R.color.color_accent_background, null)
    )

    // With a null errorText the tint changes but any error already shown stays.
    if (errorText != null)
        error = errorText
}

private fun TextInputLayout.makeDefault(edittext: EditText) {
    edittext.background.setTint(
        ResourcesCompat.getColor(this.resources, R.color.color_white, null)
    )

    // Clears the error as well as the tint, unlike makeAccent with a null errorText.
    error = null
}

// endregion
