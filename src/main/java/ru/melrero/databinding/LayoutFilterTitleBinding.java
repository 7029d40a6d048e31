/*
 * Holds the filter title layout, whose root view is itself the MaterialTextView exposed as title,
 * so getRoot and title return the same object. Either inflate overload ends in bind, which only
 * checks for null and casts the root.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutFilterTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  private LayoutFilterTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; with
    // false the caller adds the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // returned instead of failing here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView title = (MaterialTextView) rootView;

    return new LayoutFilterTitleBinding((MaterialTextView) rootView, title);
  }
}
