/*
 * Holds the views of the notifications settings layout as typed final fields, so callers reach
 * each widget without looking it up again. Both inflate overloads end in bind, which looks up
 * every required child by ID, wraps the skeleton child in its own binding, and only then builds an
 * instance. The first lookup that fails stops the chain and throws a NullPointerException naming
 * that ID. As a result, an instance exists only when every view was found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView eventsTitle;

  @NonNull
  public final MaterialTextView from;

  @NonNull
  public final MaterialTextView fromText;

  @NonNull
  public final RecyclerView list;

  /**
   * This field is a nested binding rather than a view: its root is the child with ID skeleton, and
   * its fields come from that binding's own bind.
   */
  @NonNull
  public final LayoutNotificationsSettingsSkeletonBinding skeleton;

  @NonNull
  public final MaterialTextView start;

  @NonNull
  public final MaterialTextView to;

  @NonNull
  public final MaterialTextView toText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * only after all eight lookups have returned non-null.
   */
  private FragmentNotificationsSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView eventsTitle, @NonNull MaterialTextView from,
      @NonNull MaterialTextView fromText, @NonNull RecyclerView list,
      @NonNull LayoutNotificationsSettingsSkeletonBinding skeleton, @NonNull MaterialTextView start,
      @NonNull MaterialTextView to, @NonNull MaterialTextView toText) {
    this.rootView = rootView;
    this.eventsTitle = eventsTitle;
    this.from = from;
    this.fromText = fromText;
    this.list = list;
    this.skeleton = skeleton;
    this.start = start;
    this.to = to;
    this.toText = toText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // comes back detached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand afterwards. Passing parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed. The
    // lookup order decides which view gets reported when several are missing.
    missingId: {
      id = R.id.events_title;
      MaterialTextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.from;
      MaterialTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_text;
      MaterialTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The skeleton is fetched as a plain View and passed to the skeleton binding's bind. That
      // bind runs its own checks and can throw for an ID missing inside the skeleton layout.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      LayoutNotificationsSettingsSkeletonBinding binding_skeleton = LayoutNotificationsSettingsSkeletonBinding.bind(skeleton);

      id = R.id.start;
      MaterialTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.to;
      MaterialTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_text;
      MaterialTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type ends in a
      // ClassCastException.
      return new FragmentNotificationsSettingsBinding((NestedScrollView) rootView, eventsTitle,
          from, fromText, list, binding_skeleton, start, to, toText);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so a missing to_text view gives a message ending in id/to_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
