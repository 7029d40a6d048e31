/*
 * Binds the check-new-email screen's layout to six typed child views plus the root. Either inflate
 * builds the tree from the layout resource and passes its root to bind, which looks up each child
 * by id in the order declared and throws as soon as one is absent. A binding object therefore
 * exists only when every field is non-null. The root is exposed only through getRoot, with no
 * separate container field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCheckNewEmailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all six child lookups have succeeded, so a
   * missing child is reported before a wrong root type would throw a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView close;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialTextView noEmailReceived;

  @NonNull
  public final MaterialButton performOpenMail;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentCheckNewEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView close, @NonNull ImageView illustration,
      @NonNull MaterialTextView noEmailReceived, @NonNull MaterialButton performOpenMail,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.illustration = illustration;
    this.noEmailReceived = noEmailReceived;
    this.performOpenMail = performOpenMail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach getRoot to a parent itself, since this overload inflates with no
    // parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root matching layout parameters without
    // adding it; the addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_new_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckNewEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id naming the view that was not found; the six lookups run
    // in a fixed order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.close;
      // The target class is inferred from the variable, so a view with this id of an unrelated
      // class throws a ClassCastException at this assignment rather than reaching the missing-view
      // message.
      MaterialTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.no_email_received;
      MaterialTextView noEmailReceived = ViewBindings.findChildViewById(rootView, id);
      if (noEmailReceived == null) {
        break missingId;
      }

      id = R.id.perform_open_mail;
      MaterialButton performOpenMail = ViewBindings.findChildViewById(rootView, id);
      if (performOpenMail == null) {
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

      return new FragmentCheckNewEmailBinding((ConstraintLayout) rootView, close, illustration,
          noEmailReceived, performOpenMail, subtitle, title);
    }
    // Only a break reaches this point; the numeric id becomes its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
