/*
 * Binds a labelled text-entry item: a LinearLayout holding a title text view and an input layout
 * with its edit field. Inflate creates the views and delegates to bind. Bind resolves the three
 * children by id and throws, naming the first one absent, if any is missing.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTextAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final MaterialTextView title;

  /**
   * Called only from bind once text, textInput and title have all been found.
   */
  private LayoutItemTextAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textInput,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.text = text;
    this.textInput = textInput;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root comes back. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_item_text_area, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTextAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The edit field is looked up before its input layout, so if both are missing, the error names
    // the edit field's id.
    missingId: {
      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutItemTextAreaBinding((LinearLayout) rootView, text, textInput, title);
    }
    // id still holds the failed lookup's id here, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
