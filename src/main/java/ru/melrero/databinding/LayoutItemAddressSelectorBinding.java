/*
 * Binds one address selector row: a LinearLayout root with a title and a subtitle text view.
 * inflate creates the row and passes it to bind. bind requires both text views and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class LayoutItemAddressSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addressSelectorItemSubtitle;

  @NonNull
  public final MaterialTextView addressSelectorItemTitle;

  private LayoutItemAddressSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addressSelectorItemSubtitle,
      @NonNull MaterialTextView addressSelectorItemTitle) {
    this.rootView = rootView;
    this.addressSelectorItemSubtitle = addressSelectorItemSubtitle;
    this.addressSelectorItemTitle = addressSelectorItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens below, and only when
    // attachToParent is true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddressSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path, while a full set of
    // views returns from inside it.
    missingId: {
      // The subtitle is looked up before the title, so when both are absent the message names
      // address_selector_item_subtitle.
      id = R.id.address_selector_item_subtitle;
      MaterialTextView addressSelectorItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorItemSubtitle == null) {
        break missingId;
      }

      id = R.id.address_selector_item_title;
      MaterialTextView addressSelectorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed.
      return new LayoutItemAddressSelectorBinding((LinearLayout) rootView,
          addressSelectorItemSubtitle, addressSelectorItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
