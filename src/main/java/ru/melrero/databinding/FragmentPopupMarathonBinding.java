/*
 * Binds a popup layout with a NestedScrollView root to typed fields for a background image, close
 * icon, illustration, three text views and a participate button. inflate creates the tree
 * unattached, optionally adds it to a parent, and passes it to bind. bind looks up all seven
 * children in order and throws a NullPointerException naming the first missing ID, so a returned
 * binding always has every field set.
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
 * Built only by bind through the private constructor; the fields are final and fixed at bind time.
 */
public final class FragmentPopupMarathonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backgroundIllustration;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialTextView organizations;

  @NonNull
  public final MaterialButton participate;

  @NonNull
  public final MaterialTextView title;

  private FragmentPopupMarathonBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backgroundIllustration, @NonNull ImageView close,
      @NonNull MaterialTextView description, @NonNull ImageView illustration,
      @NonNull MaterialTextView organizations, @NonNull MaterialButton participate,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backgroundIllustration = backgroundIllustration;
    this.close = close;
    this.description = description;
    this.illustration = illustration;
    this.organizations = organizations;
    this.participate = participate;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupMarathonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupMarathonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so parent contributes layout params only and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_popup_marathon, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupMarathonBinding bind(@NonNull View rootView) {
    // The first missing child view aborts the block and is reported by its ID below.
    int id;
    missingId: {
      // id is written before each lookup so that, after any break, it still names the child that
      // failed.
      id = R.id.background_illustration;
      ImageView backgroundIllustration = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIllustration == null) {
        break missingId;
      }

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

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.organizations;
      MaterialTextView organizations = ViewBindings.findChildViewById(rootView, id);
      if (organizations == null) {
        break missingId;
      }

      id = R.id.participate;
      MaterialButton participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // NestedScrollView.
      return new FragmentPopupMarathonBinding((NestedScrollView) rootView, backgroundIllustration,
          close, description, illustration, organizations, participate, title);
    }
    // Example: if the organizations view is absent, id holds R.id.organizations at the break, and
    // its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
