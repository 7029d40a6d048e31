/*
 * Holds typed references to the views of the layout_item_filter_select_categories layout, so
 * callers do not have to look them up again. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds each required child by id and builds the instance through the
 * private constructor; it can also wrap a tree that was inflated elsewhere. After construction
 * every field is fixed and points into the single tree returned by getRoot.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Instances come only from bind, so every field has already been found under the root and is
 * non-null.
 */
public final class LayoutItemFilterSelectCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final MaterialTextView arrowText;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so passing the null checks in bind is the only way to get an instance.
   */
  private LayoutItemFilterSelectCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout arrowContainer,
      @NonNull MaterialTextView arrowText, @NonNull RecyclerView categories,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowContainer = arrowContainer;
    this.arrowText = arrowText;
    this.categories = categories;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_* attributes are not resolved against any container
   * and the view comes back detached.
   */
  @NonNull
  public static LayoutItemFilterSelectCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the returned View is the layout's own root and not
   * parent; parent only supplies layout parameters. When attachToParent is true, parent must be
   * non-null because it is then dereferenced.
   */
  @NonNull
  public static LayoutItemFilterSelectCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_filter_select_categories, parent, false);
    // Adding the view here, instead of through the inflater, keeps root pointing at the inflated
    // layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFilterSelectCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrow_text;
      MaterialTextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutItemFilterSelectCategoriesBinding((ConstraintLayout) rootView, arrow,
          arrowContainer, arrowText, categories, title);
    }
    // id still holds the id of the failed lookup, so the message names the first missing child.
    // For example, if only title is absent, the four earlier lookups pass and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
