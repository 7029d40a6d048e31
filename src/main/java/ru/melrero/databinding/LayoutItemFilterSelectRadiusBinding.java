/*
 * Holds typed references to the views of the layout_item_filter_select_radius layout: an arrow
 * row, a title, six radio buttons, a RadioGroup and a HorizontalScrollView. The two inflate
 * overloads produce a root view and hand it to bind. bind checks for each of the eleven required
 * children in a fixed order and then calls the private constructor. All fields are final and refer
 * to views inside the tree returned by getRoot.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A non-null instance means all eleven looked-up views were present under the root at bind time.
 */
public final class LayoutItemFilterSelectRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final MaterialTextView arrowText;

  /**
   * The six radio button fields are bound separately from radiusContainer, so each one can be
   * reached directly without searching the group's children.
   */
  @NonNull
  public final RadioButton radius1;

  @NonNull
  public final RadioButton radius10;

  @NonNull
  public final RadioButton radius100;

  @NonNull
  public final RadioButton radius30;

  @NonNull
  public final RadioButton radius5;

  @NonNull
  public final RadioButton radius50;

  /**
   * Typed as RadioGroup, so the layout's view with this id must be a RadioGroup or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RadioGroup radiusContainer;

  @NonNull
  public final HorizontalScrollView radiusRoot;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; bind is the only caller, and it passes values it has already checked for null.
   */
  private LayoutItemFilterSelectRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout arrowContainer,
      @NonNull MaterialTextView arrowText, @NonNull RadioButton radius1,
      @NonNull RadioButton radius10, @NonNull RadioButton radius100, @NonNull RadioButton radius30,
      @NonNull RadioButton radius5, @NonNull RadioButton radius50,
      @NonNull RadioGroup radiusContainer, @NonNull HorizontalScrollView radiusRoot,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowContainer = arrowContainer;
    this.arrowText = arrowText;
    this.radius1 = radius1;
    this.radius10 = radius10;
    this.radius100 = radius100;
    this.radius30 = radius30;
    this.radius5 = radius5;
    this.radius50 = radius50;
    this.radiusContainer = radiusContainer;
    this.radiusRoot = radiusRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFilterSelectRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below
   * dereferences it.
   */
  @NonNull
  public static LayoutItemFilterSelectRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root itself, which is what
    // bind and the root cast need.
    View root = inflater.inflate(R.layout.layout_item_filter_select_radius, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the view is added to parent exactly once, with
      // the layout parameters parent produced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFilterSelectRadiusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code with one break,
    // instead of repeating the throw eleven times.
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

      // The buttons are checked in the order radius_1, radius_10, radius_100, radius_30, radius_5,
      // radius_50. If both radius_5 and radius_100 are missing, the error reports radius_100,
      // because it is checked first.
      id = R.id.radius_1;
      RadioButton radius1 = ViewBindings.findChildViewById(rootView, id);
      if (radius1 == null) {
        break missingId;
      }

      id = R.id.radius_10;
      RadioButton radius10 = ViewBindings.findChildViewById(rootView, id);
      if (radius10 == null) {
        break missingId;
      }

      id = R.id.radius_100;
      RadioButton radius100 = ViewBindings.findChildViewById(rootView, id);
      if (radius100 == null) {
        break missingId;
      }

      id = R.id.radius_30;
      RadioButton radius30 = ViewBindings.findChildViewById(rootView, id);
      if (radius30 == null) {
        break missingId;
      }

      id = R.id.radius_5;
      RadioButton radius5 = ViewBindings.findChildViewById(rootView, id);
      if (radius5 == null) {
        break missingId;
      }

      id = R.id.radius_50;
      RadioButton radius50 = ViewBindings.findChildViewById(rootView, id);
      if (radius50 == null) {
        break missingId;
      }

      // The group and scroll view are checked after all buttons, so a missing button is reported
      // before a missing container.
      id = R.id.radius_container;
      RadioGroup radiusContainer = ViewBindings.findChildViewById(rootView, id);
      if (radiusContainer == null) {
        break missingId;
      }

      id = R.id.radius_root;
      HorizontalScrollView radiusRoot = ViewBindings.findChildViewById(rootView, id);
      if (radiusRoot == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only when every child was found; it still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutItemFilterSelectRadiusBinding((ConstraintLayout) rootView, arrow,
          arrowContainer, arrowText, radius1, radius10, radius100, radius30, radius5, radius50,
          radiusContainer, radiusRoot, title);
    }
    // getResourceName turns the saved int id back into its package:type/entry name, so the message
    // shows a readable id such as one ending in id/radius_50.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
