/*
 * Binds R.layout.layout_item_event_category, a LinearLayout root holding a category icon and text.
 * bind exposes the root itself as eventCategoryContainer and finds the two children by id. It
 * returns a binding only when both exist and otherwise throws NullPointerException with the
 * missing view's resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemEventCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because it is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout eventCategoryContainer;

  @NonNull
  public final ImageView eventsCategoryIcon;

  @NonNull
  public final MaterialTextView eventsCategoryText;

  private LayoutItemEventCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventCategoryContainer, @NonNull ImageView eventsCategoryIcon,
      @NonNull MaterialTextView eventsCategoryText) {
    this.rootView = rootView;
    this.eventCategoryContainer = eventCategoryContainer;
    this.eventsCategoryIcon = eventsCategoryIcon;
    this.eventsCategoryText = eventsCategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root. A true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.layout_item_event_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEventCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout eventCategoryContainer = (LinearLayout) rootView;

      // The icon is checked before the text, so when both are missing only events_category_icon is
      // reported.
      id = R.id.events_category_icon;
      ImageView eventsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.events_category_text;
      MaterialTextView eventsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryText == null) {
        break missingId;
      }

      return new LayoutItemEventCategoryBinding((LinearLayout) rootView, eventCategoryContainer,
          eventsCategoryIcon, eventsCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
