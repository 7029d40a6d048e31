/*
 * Gives direct references to the views of the empty search result layout, whose root is a
 * NestedScrollView. inflate builds R.layout.fragment_search_empty and passes its root to bind.
 * bind looks up five child views by ID and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View contentTop;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final MaterialButton searchEmptyPerform;

  @NonNull
  public final MaterialTextView searchEmptySubtitle;

  @NonNull
  public final MaterialTextView searchEmptyTitle;

  private FragmentSearchEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull View contentTop, @NonNull ImageView searchEmptyImage,
      @NonNull MaterialButton searchEmptyPerform, @NonNull MaterialTextView searchEmptySubtitle,
      @NonNull MaterialTextView searchEmptyTitle) {
    this.rootView = rootView;
    this.contentTop = contentTop;
    this.searchEmptyImage = searchEmptyImage;
    this.searchEmptyPerform = searchEmptyPerform;
    this.searchEmptySubtitle = searchEmptySubtitle;
    this.searchEmptyTitle = searchEmptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root that bind received, the view a caller adds to the screen.
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs; addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null. id then still holds that view's ID, for the
    // message after the block; for example, a missing search_empty_perform leaves id at
    // R.id.search_empty_perform.
    missingId: {
      id = R.id.content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.search_empty_image;
      ImageView searchEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyImage == null) {
        break missingId;
      }

      id = R.id.search_empty_perform;
      MaterialButton searchEmptyPerform = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyPerform == null) {
        break missingId;
      }

      id = R.id.search_empty_subtitle;
      MaterialTextView searchEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.search_empty_title;
      MaterialTextView searchEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other view type fails here with
      // ClassCastException, after all five lookups have succeeded.
      return new FragmentSearchEmptyBinding((NestedScrollView) rootView, contentTop,
          searchEmptyImage, searchEmptyPerform, searchEmptySubtitle, searchEmptyTitle);
    }
    // The resource name makes the message name the missing entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
