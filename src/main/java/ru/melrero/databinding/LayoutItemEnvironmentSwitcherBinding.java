/*
 * Binds R.layout.layout_item_environment_switcher, a LinearLayout root with a name text and a
 * description text, and exposes both as final fields. The inflate overloads build the tree and
 * delegate to bind. bind returns a binding only when both children are found by id; otherwise it
 * throws NullPointerException naming the missing one.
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

public final class LayoutItemEnvironmentSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView environmentSwitcherItemDescription;

  @NonNull
  public final MaterialTextView environmentSwitcherItemName;

  private LayoutItemEnvironmentSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView environmentSwitcherItemDescription,
      @NonNull MaterialTextView environmentSwitcherItemName) {
    this.rootView = rootView;
    this.environmentSwitcherItemDescription = environmentSwitcherItemDescription;
    this.environmentSwitcherItemName = environmentSwitcherItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root. Attaching, if
    // requested, is done below by addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_environment_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEnvironmentSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the name, so if both are absent the message names
    // environment_switcher_item_description.
    missingId: {
      id = R.id.environment_switcher_item_description;
      MaterialTextView environmentSwitcherItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitcherItemDescription == null) {
        break missingId;
      }

      id = R.id.environment_switcher_item_name;
      MaterialTextView environmentSwitcherItemName = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitcherItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemEnvironmentSwitcherBinding((LinearLayout) rootView,
          environmentSwitcherItemDescription, environmentSwitcherItemName);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
