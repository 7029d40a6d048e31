/*
 * Binds layout_item_journal_article_image: a CardView root with the image, reading text and title,
 * the same three ids as the plain article row but from another layout. bind checks all three in
 * order and builds the binding only when each is present.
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

/**
 * The large header card of the journal, showing its first article.
 */
public final class LayoutItemJournalArticleImageBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so another root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView reading;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemJournalArticleImageBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull MaterialTextView reading, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.reading = reading;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemJournalArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached view without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemJournalArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives its layout params without
    // attaching; the addView below attaches only on request and fails with NullPointerException if
    // the parent is null.
    View root = inflater.inflate(R.layout.layout_item_journal_article_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemJournalArticleImageBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup jump straight to the throw, with id still set to
    // that lookup's id; a layout lacking image is reported as image before reading or title are
    // searched.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reading;
      MaterialTextView reading = ViewBindings.findChildViewById(rootView, id);
      if (reading == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemJournalArticleImageBinding((CardView) rootView, image, reading, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
