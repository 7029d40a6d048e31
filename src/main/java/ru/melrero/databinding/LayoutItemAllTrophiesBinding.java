/*
 * Binds a trophy card: a CardView root with an image, a title and a subtitle. bind looks them up
 * in the order image, subtitle, title, and on success casts the root and builds the holder. The
 * first missing id stops the lookups and is named in the thrown NullPointerException.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemAllTrophiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView trophyImage;

  @NonNull
  public final MaterialTextView trophySubtitle;

  @NonNull
  public final MaterialTextView trophyTitle;

  private LayoutItemAllTrophiesBinding(@NonNull CardView rootView, @NonNull ImageView trophyImage,
      @NonNull MaterialTextView trophySubtitle, @NonNull MaterialTextView trophyTitle) {
    this.rootView = rootView;
    this.trophyImage = trophyImage;
    this.trophySubtitle = trophySubtitle;
    this.trophyTitle = trophyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAllTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAllTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_all_trophies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAllTrophiesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as one failure exit: any break skips to the error code after it, and a
    // complete set of views returns from inside it.
    missingId: {
      id = R.id.trophy_image;
      ImageView trophyImage = ViewBindings.findChildViewById(rootView, id);
      if (trophyImage == null) {
        break missingId;
      }

      // Example: if both the subtitle and the title are absent, id holds trophy_subtitle when the
      // block exits, so only that id is reported.
      id = R.id.trophy_subtitle;
      MaterialTextView trophySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trophySubtitle == null) {
        break missingId;
      }

      id = R.id.trophy_title;
      MaterialTextView trophyTitle = ViewBindings.findChildViewById(rootView, id);
      if (trophyTitle == null) {
        break missingId;
      }

      // The CardView cast comes last, after all three children are found.
      return new LayoutItemAllTrophiesBinding((CardView) rootView, trophyImage, trophySubtitle,
          trophyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
