/*
 * Extends ImageView to show avatars and to export the shown image. setAvatar loads a URI through
 * Glide with a circular crop and uses a generated initials image as the error drawable. When the
 * URI is null it falls back to setAvatarPlaceholder, which loads only the generated image.
 * getBitmapAsFile writes the current drawable to a PNG file.
 */
package common.library.core.images

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide

import java.io.File

fun ImageView.setAvatar(
    avatar: Uri?, firstLetter: String?, circleColor: Int, textColor: Int = Color.WHITE
) {
    avatar?.also {
        // Two trimmed characters keep the string as given, one keeps that character, anything else
        // becomes "?", e.g. "Jane" shows "?".
        val firstLetters = when {
            firstLetter?.trim()?.length == 2 -> firstLetter
            firstLetter?.trim()?.length == 1 -> "${firstLetter.trim().first()}"
            else -> "?"
        }
        Glide.with(this)
            .load(it)
            .placeholder(circleColor)
            .error(
                AvatarGenerator.avatarImage(
                    context = context,
                    size = 200,
                    firstLetters = firstLetters,
                    backgroundColor = context.getColor(circleColor),
                    textColor = textColor
                )
            )
            .circleCrop()
            .into(this) ?: run { setAvatarPlaceholder(firstLetter, circleColor, textColor) }
    } ?: run { setAvatarPlaceholder(firstLetter, circleColor, textColor) }
}

fun ImageView.setAvatarPlaceholder(firstLetter: String?, circleColor: Int, textColor: Int = Color.WHITE) {
    Glide.with(this)
        .load(
            AvatarGenerator.avatarImage(
                backgroundColor = context.getColor(circleColor),
                context = context,
                size = 200,
                firstLetters = firstLetter ?: "?",
                textColor = textColor
            )
        )
        .placeholder(circleColor)
        .circleCrop()
        .into(this)
}

/**
 * Requires the ImageView to currently hold a BitmapDrawable, otherwise the cast throws
 * ClassCastException; the file is overwritten with a lossless PNG.
 */
fun ImageView.getBitmapAsFile(file: File): File {
    val bitmap = (this.drawable as BitmapDrawable).bitmap
    file.outputStream().use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    return file
}
