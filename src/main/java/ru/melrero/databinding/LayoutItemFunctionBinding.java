/*
 * Binds the layout_item_function layout: a clickable container, a title, a description, an
 * is_variant text and a RecyclerView of requirements under a ConstraintLayout root. The inflate
 * overloads create the tree and pass the root to bind. bind finds the five children in a fixed
 * order and builds the immutable instance. getRoot returns the same root that was passed to bind.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A non-null instance means all five children were found under the root when it was bound.
 */
public final class LayoutItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id clickable_content must be a FrameLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clickableContent;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView isVariant;

  @NonNull
  public final RecyclerView requirements;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clickableContent, @NonNull MaterialTextView description,
      @NonNull MaterialTextView isVariant, @NonNull RecyclerView requirements,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.clickableContent = clickableContent;
    this.description = description;
    this.isVariant = isVariant;
    this.requirements = requirements;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.clickable_content;
      FrameLayout clickableContent = ViewBindings.findChildViewById(rootView, id);
      if (clickableContent == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.is_variant;
      MaterialTextView isVariant = ViewBindings.findChildViewById(rootView, id);
      if (isVariant == null) {
        break missingId;
      }

      id = R.id.requirements;
      RecyclerView requirements = ViewBindings.findChildViewById(rootView, id);
      if (requirements == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutItemFunctionBinding((ConstraintLayout) rootView, clickableContent,
          description, isVariant, requirements, title);
    }
    // The message shows the readable name of the first missing id; for example, an absent
    // requirements view gives a message ending in id/requirements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
