/*
 * Holds typed references to the views of the become-organizer layout, whose root is a
 * NestedScrollView, built either from a LayoutInflater or from an already inflated view. Both
 * inflate overloads end in bind. bind looks up each required child by id, stops at the first one
 * not found and throws with its resource name, so any binding that is returned has every field
 * set. The fields are final and assigned once in the private constructor, so a binding stays tied
 * to the views it was built from.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentBecomeOrganizerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout becomeOrganizerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton individual;

  @NonNull
  public final ProgressBar individualProgress;

  @NonNull
  public final MaterialButton legal;

  @NonNull
  public final ProgressBar legalProgress;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private FragmentBecomeOrganizerBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout becomeOrganizerContainer, @NonNull ImageView icon,
      @NonNull MaterialButton individual, @NonNull ProgressBar individualProgress,
      @NonNull MaterialButton legal, @NonNull ProgressBar legalProgress,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.becomeOrganizerContainer = becomeOrganizerContainer;
    this.icon = icon;
    this.individual = individual;
    this.individualProgress = individualProgress;
    this.legal = legal;
    this.legalProgress = legalProgress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBecomeOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBecomeOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent. Attaching stays
    // false so the call returns the layout's own root rather than the parent, and bind receives
    // that root.
    View root = inflater.inflate(R.layout.fragment_become_organizer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. The cast happens only after all eight lookups succeed, so
   * a root of another type passes the lookups and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentBecomeOrganizerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id holds the latest one tried. For example, if the
      // container and icon exist but individual does not, the block exits with id equal to
      // R.id.individual, and the views after it are never searched.
      id = R.id.become_organizer___container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. Its generic result is cast to the declared type, so a view of
      // another class fails with ClassCastException.
      ConstraintLayout becomeOrganizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (becomeOrganizerContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.individual;
      MaterialButton individual = ViewBindings.findChildViewById(rootView, id);
      if (individual == null) {
        break missingId;
      }

      id = R.id.individual_progress;
      ProgressBar individualProgress = ViewBindings.findChildViewById(rootView, id);
      if (individualProgress == null) {
        break missingId;
      }

      id = R.id.legal;
      MaterialButton legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.legal_progress;
      ProgressBar legalProgress = ViewBindings.findChildViewById(rootView, id);
      if (legalProgress == null) {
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

      // Reached only when none of the eight lookups returned null.
      return new FragmentBecomeOrganizerBinding((NestedScrollView) rootView,
          becomeOrganizerContainer, icon, individual, individualProgress, legal, legalProgress,
          subtitle, title);
    }
    // Reached only through a break, so id is the missing view's id. getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
