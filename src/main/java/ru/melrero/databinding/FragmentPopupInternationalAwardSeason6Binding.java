/*
 * Binds a popup layout with a NestedScrollView root to typed fields for its close icon,
 * description text, three illustration images and a participate button. inflate creates the tree
 * without letting the inflater attach it, optionally adds it to a parent, and calls bind. bind
 * needs all six children and throws a NullPointerException naming the first one it cannot find.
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

/**
 * The private constructor is reached only from bind, so a binding never exists with a child
 * missing.
 */
public final class FragmentPopupInternationalAwardSeason6Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView headerIllustration;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialButton participate;

  @NonNull
  public final ImageView titleIllustration;

  private FragmentPopupInternationalAwardSeason6Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView close, @NonNull MaterialTextView description,
      @NonNull ImageView headerIllustration, @NonNull ImageView illustration,
      @NonNull MaterialButton participate, @NonNull ImageView titleIllustration) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.headerIllustration = headerIllustration;
    this.illustration = illustration;
    this.participate = participate;
    this.titleIllustration = titleIllustration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupInternationalAwardSeason6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupInternationalAwardSeason6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_popup_international_award_season_6, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupInternationalAwardSeason6Binding bind(@NonNull View rootView) {
    // The first missing child view aborts the block and is reported by its ID below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which child was
      // missing.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_illustration;
      ImageView headerIllustration = ViewBindings.findChildViewById(rootView, id);
      if (headerIllustration == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.participate;
      MaterialButton participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.title_illustration;
      ImageView titleIllustration = ViewBindings.findChildViewById(rootView, id);
      if (titleIllustration == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView root; each child's class was already enforced by
      // the generic lookup's cast at its own assignment.
      return new FragmentPopupInternationalAwardSeason6Binding((NestedScrollView) rootView, close,
          description, headerIllustration, illustration, participate, titleIllustration);
    }
    // Example: with no description view the break comes after id became R.id.description, so that
    // resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
