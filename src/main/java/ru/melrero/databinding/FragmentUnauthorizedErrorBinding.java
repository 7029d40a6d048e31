/*
 * Binds the unauthorized error layout, whose root is a NestedScrollView, to five typed child
 * views. inflate creates the tree from R.layout.fragment_unauthorized_error and passes it to bind.
 * bind looks up contentTop, illustration, perform, subtitle and title in that order. It builds the
 * binding only when all five exist; otherwise it throws, naming the first missing id.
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

public final class FragmentUnauthorizedErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get no more
   * specific type.
   */
  @NonNull
  public final View contentTop;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialButton perform;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentUnauthorizedErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull View contentTop, @NonNull ImageView illustration, @NonNull MaterialButton perform,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.contentTop = contentTop;
    this.illustration = illustration;
    this.perform = perform;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnauthorizedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnauthorizedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the root view is returned rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unauthorized_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnauthorizedErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block with id still set to that lookup. For
    // example, if a layout is missing only R.id.subtitle, the block exits after contentTop,
    // illustration and perform succeed, with id equal to R.id.subtitle.
    missingId: {
      id = R.id.contentTop;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.perform;
      MaterialButton perform = ViewBindings.findChildViewById(rootView, id);
      if (perform == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a NestedScrollView; any other root throws
      // ClassCastException after all five lookups pass.
      return new FragmentUnauthorizedErrorBinding((NestedScrollView) rootView, contentTop,
          illustration, perform, subtitle, title);
    }
    // Reached only through a break; getResourceName renders the id held then as its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
