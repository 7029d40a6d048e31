/*
 * Binds the about description layout, a LinearLayout root with one required text view,
 * about_description. inflate builds R.layout.fragment_about_description, and bind looks the child
 * up, wrapping it with the root or throwing when it is absent.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentAboutDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView aboutDescription;

  private FragmentAboutDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView aboutDescription) {
    this.rootView = rootView;
    this.aboutDescription = aboutDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_description, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The inflater itself never attaches,
      // so the view is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.about_description;
      MaterialTextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescription == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and a root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentAboutDescriptionBinding((LinearLayout) rootView, aboutDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name that getResourceName returns for
    // about_description.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
