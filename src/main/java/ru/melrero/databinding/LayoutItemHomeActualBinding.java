/*
 * Binds the layout_item_home_actual layout: a title, a show-all button, a RecyclerView named
 * list_actual and a LinearLayout with id shimmer under a ConstraintLayout root. The inflate
 * overloads produce the tree and call bind. bind resolves the four children in a fixed order and
 * builds the instance, whose final fields all point into the tree returned by getRoot.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Instances come only from bind, so all four public fields are non-null.
 */
public final class LayoutItemHomeActualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listActual;

  /**
   * In this layout the id shimmer is a LinearLayout and is exposed as a plain view, not as a
   * nested binding.
   */
  @NonNull
  public final LinearLayout shimmer;

  @NonNull
  public final MaterialButton showAll;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemHomeActualBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listActual, @NonNull LinearLayout shimmer,
      @NonNull MaterialButton showAll, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.listActual = listActual;
    this.shimmer = shimmer;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeActualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeActualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_actual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeActualBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list_actual;
      RecyclerView listActual = ViewBindings.findChildViewById(rootView, id);
      if (listActual == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The assignment throws ClassCastException if the view with id shimmer is not a LinearLayout
      // or a subclass.
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.show_all;
      MaterialButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutItemHomeActualBinding((ConstraintLayout) rootView, listActual, shimmer,
          showAll, title);
    }
    // id holds the first failed lookup; for example, a missing show_all with list_actual and
    // shimmer present gives a message ending in id/show_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
