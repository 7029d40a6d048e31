/*
 * Ties a field id to its EditText, its TextInputLayout and a commit flag.
 */
package common.library.android.input

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class InputFieldDescriptor<FieldId>(
    val id: FieldId, val view: EditText, val viewContainer: TextInputLayout, val isCommitField: Boolean,
)
