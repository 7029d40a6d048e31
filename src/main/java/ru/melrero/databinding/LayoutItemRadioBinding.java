/*
 * Inflates one layout with a LinearLayout root and binds two MaterialTextViews and a RadioGroup to
 * public fields. inflate delegates to bind, which checks each id in turn and throws on the first
 * view that is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView helper;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemRadioBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView helper,
      @NonNull RadioGroup radioGroup, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.helper = helper;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not parent, reaches bind. Attaching is
    // done by hand, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRadioBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // The lookup order is helper, radio group, title; only the first missing view is reported,
    // because the break skips the rest.
    missingId: {
      id = R.id.helper;
      MaterialTextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemRadioBinding((LinearLayout) rootView, helper, radioGroup, title);
    }
    // For a missing radio group the message ends in id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
