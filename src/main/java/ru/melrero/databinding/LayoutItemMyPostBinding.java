/*
 * Binds the layout_item_my_post layout, a LinearLayout root with twelve typed children: text
 * views, image views and two nested LinearLayouts. Either inflate overload creates the tree and
 * forwards it to bind. bind finds each child by id in a fixed order and only then calls the
 * private constructor, so an instance exists only when every child is present. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemMyPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class must match the view class with that id in the layout.
   * findChildViewById returns a generic type, so a mismatch shows up as a ClassCastException
   * inside bind rather than at compile time.
   */
  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView image;

  /**
   * like and rejectContent are LinearLayout groups, not leaf widgets, so callers can change their
   * children or orientation directly.
   */
  @NonNull
  public final LinearLayout like;

  @NonNull
  public final MaterialTextView likeCount;

  @NonNull
  public final ImageView likeHeart;

  @NonNull
  public final LinearLayout rejectContent;

  @NonNull
  public final MaterialTextView rejectedReason;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView type;

  /**
   * Private, so instances come only from bind, which has already checked all twelve references
   * against null.
   */
  private LayoutItemMyPostBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView date,
      @NonNull ImageView delete, @NonNull MaterialTextView description, @NonNull ImageView edit,
      @NonNull ImageView image, @NonNull LinearLayout like, @NonNull MaterialTextView likeCount,
      @NonNull ImageView likeHeart, @NonNull LinearLayout rejectContent,
      @NonNull MaterialTextView rejectedReason, @NonNull MaterialTextView status,
      @NonNull MaterialTextView type) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.description = description;
    this.edit = edit;
    this.image = image;
    this.like = like;
    this.likeCount = likeCount;
    this.likeHeart = likeHeart;
    this.rejectContent = rejectContent;
    this.rejectedReason = rejectedReason;
    this.status = status;
    this.type = type;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so adapters can set its properties
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to cases that attach the view later, such as list item holders; the root keeps no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, so bind searches
    // the right tree whether or not a parent was given.
    View root = inflater.inflate(R.layout.layout_item_my_post, parent, false);
    // When true, parent must be non-null; the root is added with the LayoutParams the inflate call
    // derived from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyPostBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The twelve checks run in field order, and the first failure ends the block. If both edit and
    // status are absent, the error names only edit, because edit is checked first.
    missingId: {
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_heart;
      ImageView likeHeart = ViewBindings.findChildViewById(rootView, id);
      if (likeHeart == null) {
        break missingId;
      }

      id = R.id.reject_content;
      LinearLayout rejectContent = ViewBindings.findChildViewById(rootView, id);
      if (rejectContent == null) {
        break missingId;
      }

      id = R.id.rejected_reason;
      MaterialTextView rejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectedReason == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the LinearLayout cast assumes the layout
      // root is of that class.
      return new LayoutItemMyPostBinding((LinearLayout) rootView, date, delete, description, edit,
          image, like, likeCount, likeHeart, rejectContent, rejectedReason, status, type);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
