package ru.melrero.main.home.centers.details.sign_up_service

import android.text.style.ForegroundColorSpan
import android.widget.CheckBox

import com.google.android.material.textview.MaterialTextView

import common.library.android.string.span.spannedString

import ru.melrero.R

/**
 * Appends an asterisk after the title and colours it with color_accent, read from this view's
 * context.
 */
fun MaterialTextView.setFieldAsRequired(title: String) {
  text = spannedString(context) {
    it.append(title).append('*').spans {
      ForegroundColorSpan(context.getColor(R.color.color_accent))
    }
  }
}

fun CheckBox.setFieldAsRequired(title: String) {
  text = spannedString(context) {
    it.append(title).append('*').spans {
      ForegroundColorSpan(context.getColor(R.color.color_accent))
    }
  }
}
