/*
 * Exposes the four child views of the app update request layout (two buttons, a logo image and a
 * title) as typed, final fields. Both inflate overloads end in bind, which looks each view up by
 * ID and throws naming the first one absent, so a returned binding holds no null view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentAppUpdateRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton update;

  /**
   * Private; callers get instances only from bind after its checks pass.
   */
  private FragmentAppUpdateRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dismiss, @NonNull ImageView logo, @NonNull MaterialTextView title,
      @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.logo = logo;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Parent only shapes the root's layout params, and
    // the root is added by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_update_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateRequestBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new FragmentAppUpdateRequestBinding((ConstraintLayout) rootView, dismiss, logo, title,
          update);
    }
    // If title is missing, id is R.id.title here and the update lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
