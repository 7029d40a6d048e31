/*
 * Binds a video link row whose root is a TextInputLayout holding a TextInputEditText. bind finds
 * the edit text by id and reuses the root as linkContainer, so getRoot and linkContainer are the
 * same object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class LayoutItemAddVideoBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText link;

  @NonNull
  public final TextInputLayout linkContainer;

  private LayoutItemAddVideoBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText link, @NonNull TextInputLayout linkContainer) {
    this.rootView = rootView;
    this.link = link;
    this.linkContainer = linkContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_add_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link;
      // A layout without the link id breaks out here, and the error names link.
      TextInputEditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // This cast comes after the lookup, so a missing link is reported before a root of the wrong
      // type would throw ClassCastException.
      TextInputLayout linkContainer = (TextInputLayout) rootView;

      return new LayoutItemAddVideoBinding((TextInputLayout) rootView, link, linkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
