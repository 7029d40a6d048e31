/*
 * Binds layout_item_home_first_event, a CardView root with one required text view whose id is
 * title. inflate builds the view, attaches it only on request, then bind looks up title and either
 * returns the binding or throws a NullPointerException naming the id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeFirstEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemHomeFirstEventBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeFirstEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeFirstEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so bind receives the
    // card and not the parent.
    View root = inflater.inflate(R.layout.layout_item_home_first_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeFirstEventBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means title was missing.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after title is found; any other root type throws
      // ClassCastException.
      return new LayoutItemHomeFirstEventBinding((CardView) rootView, title);
    }
    // The message reads e.g. "Missing required view with ID: ru.melrero:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
