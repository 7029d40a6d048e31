/*
 * Gives typed access to the five required views of the fragment_service_request_success layout,
 * which has a ConstraintLayout root. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each child by id and builds the instance only when all are present;
 * otherwise it throws a NullPointerException that names the first absent id.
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

public final class FragmentServiceRequestSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private FragmentServiceRequestSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton done, @NonNull ImageView icon, @NonNull ImageView illustration,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.done = done;
    this.icon = icon;
    this.illustration = illustration;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent is used only for layout parameters. When
    // attaching is asked for, it happens through addView, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(ru.melrero.R.layout.fragment_service_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRequestSuccessBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up; after a break it still holds the id that was
    // missing.
    int id;
    // Lookups run in the order done, icon, illustration, subtitle, title, and the first missing
    // one decides which id the exception reports.
    missingId: {
      id = ru.melrero.R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = ru.melrero.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ru.melrero.R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ru.melrero.R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ru.melrero.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentServiceRequestSuccessBinding((ConstraintLayout) rootView, done, icon,
          illustration, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
