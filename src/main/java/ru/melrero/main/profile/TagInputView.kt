/*
 * Custom layout that inflates a text field above a chip group and turns typed words into removable
 * chips. Text ending in a space or line break becomes a chip and clears the field. Pressing delete
 * in an empty field pulls the last chip back into the text. Chips added through addNewChip, and
 * chips removed by their close icon or by the delete key, are reported to the delegate, which is
 * null until attachDelegate runs. When the field loses focus while empty and chips exist, it holds
 * a single-space placeholder, which regaining focus clears.
 */
package ru.melrero.main.profile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import ru.melrero.R

class TagInputView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Null until attachDelegate runs, so chips created before that are not reported.
     */
    private var delegate: TagInputDelegate? = null
    private val chipGroup: ChipGroup

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_add_tags, this, true)
        val textField =
            findViewById<TextInputLayout>(R.id.add_tags_container).editText!!
        chipGroup = findViewById(R.id.i_flex_box)

        textField.apply {
            // A trailing space or line break turns the typed text into a chip
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val line = editable.toString()
                    when {
                        // Example: "kotlin " takes the else branch and adds chip "kotlin", and
                        // "kotlin\n" adds "kotlin" here, while plain "kotlin" stays as typed.
                        // Blank text such as the " " placeholder never makes a chip.
                        line.isBlank() || !line.endsWith(" ") -> {
                            if (line.isNotBlank() && line.endsWith("\n")) {
                                addNewChip(line.removeSuffix("\n").trim())
                                // Clearing the editable runs this watcher again with empty text,
                                // which hits the blank case and does nothing.
                                editable.clear()
                            }
                        }
                        else -> {
                            addNewChip(line.removeSuffix(" ").trim())
                            editable.clear()
                        }
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }
            })

            // On delete in an empty field, moves the last chip's text back into the field and removes the chip
            setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Delete in an empty field while chips exist pulls back the last chip; returning
                    // false still lets the field handle the key.
                    if (chipGroup.childCount > 0 && text.isNullOrEmpty()) {
                        val chip =
                            chipGroup.getChildAt(chipGroup.childCount - 1) as Chip
                        // When the field then handles this same delete key, it removes the last
                        // character of the restored text, so chip "java" leaves "jav".
                        this.append(chip.text)
                        delegate?.onRemoveTag(chip.text.toString())
                        chipGroup.removeView(chip)
                        return@setOnKeyListener false
                    }
                }
                false
            }

            setOnFocusChangeListener { view, hasFocus ->
                when (hasFocus) {
                    true -> {
                        // Removes the placeholder set on focus loss, so typing starts from an
                        // empty field.
                        if (text.toString() == " ") {
                            text?.clear()
                        }
                    }
                    else -> {
                        // Typed text is kept as is, and no placeholder is set when there are no
                        // chips.
                        if (text?.isNotEmpty() == true
                            || chipGroup.childCount <= 0
                        ) return@setOnFocusChangeListener

                        // This text change reaches the watcher as blank text, so it creates no
                        // chip.
                        setText(" ")
                    }
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    fun attachDelegate(delegate: TagInputDelegate) {
        this.delegate = delegate
    }

    /**
     * Replaces every chip with the given tags. The old chips are dropped without onRemoveTag,
     * while each new tag is reported through onNewTag.
     */
    fun submitTags(tags: List<String>) {
        with(chipGroup) {
            removeAllViews()
            tags.forEach { addNewChip(it) }
        }
    }

    /**
     * Does no check for blank or duplicate text, so the same tag can appear twice.
     */
    fun addTag(tag: String) {
        addNewChip(tag)
    }

    private fun addNewChip(text: String) {
        val chip =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_item_chip,
                    chipGroup,
                    false
                ) as Chip

        // Each chip gets its own id, even when two chips share the same text.
        chip.id = ViewCompat.generateViewId()
        delegate?.onNewTag(text)
        chip.text = text
        // The handler captures this text, so onRemoveTag receives the exact string the chip was
        // created with.
        chip.setOnCloseIconClickListener {
            delegate?.onRemoveTag(text)
            chipGroup.removeView(chip)
        }
        chipGroup.addView(chip)
    }
}
