package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemPostsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a CardView, so the view under R.id.avatar must be a card; any other widget type with
   * that id makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CardView avatar;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView name;

  private LayoutItemPostsBannerBinding(@NonNull LinearLayout rootView, @NonNull CardView avatar,
      @NonNull MaterialTextView date, @NonNull MaterialTextView description,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the banner root rather than parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_posts_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run avatar, date, description, image, name; the first null ends the search, so only
    // one missing id is ever reported.
    missingId: {
      id = R.id.avatar;
      CardView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, and it does so
      // only after all five children have been found.
      return new LayoutItemPostsBannerBinding((LinearLayout) rootView, avatar, date, description,
          image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
