/*
 * Binds a map item layout whose root is a MaterialCardView holding three MaterialTextView
 * children: address, phone and title. The inflate overloads produce the card and pass it to bind.
 * bind resolves the children in order address, phone, title and constructs the binding only when
 * all three are present. On the first missing one it throws a NullPointerException with that ID's
 * resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemMapItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialTextView phone;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemMapItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView address, @NonNull MaterialTextView phone,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the card root rather than the parent. The parent still
    // supplies LayoutParams, and addView attaches the card only on request.
    View root = inflater.inflate(R.layout.layout_item_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMapItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Example trace: if address and phone are found but title is not, id holds R.id.title at the
      // break, so the message names title.
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a MaterialCardView; binding a view of another type throws
      // ClassCastException at this cast.
      return new LayoutItemMapItemBinding((MaterialCardView) rootView, address, phone, title);
    }
    // Only reached through a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
