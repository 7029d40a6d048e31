/*
 * Binds the fragment_crm layout to typed references for its eight required child views and its
 * FrameLayout root. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, the only place an instance is
 * built. bind throws NullPointerException unless every required view is found, so a returned
 * binding never holds a null view. The binding stores references to the views in the inflated
 * hierarchy, so changes made through its fields appear on screen.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCrmBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns this same object typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton createEvent;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final LinearLayout eventsEmpty;

  @NonNull
  public final MaterialTextView homeName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout queryNothing;

  @NonNull
  public final TextInputLayout search;

  @NonNull
  public final TextInputEditText searchText;

  /**
   * Private, so a binding exists only after bind has found every view; the constructor itself
   * checks nothing and only stores the references.
   */
  private FragmentCrmBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton createEvent,
      @NonNull RecyclerView events, @NonNull LinearLayout eventsEmpty,
      @NonNull MaterialTextView homeName, @NonNull ProgressBar progress,
      @NonNull LinearLayout queryNothing, @NonNull TextInputLayout search,
      @NonNull TextInputEditText searchText) {
    this.rootView = rootView;
    this.createEvent = createEvent;
    this.events = events;
    this.eventsEmpty = eventsEmpty;
    this.homeName = homeName;
    this.progress = progress;
    this.queryNothing = queryNothing;
    this.search = search;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from a parent and
    // stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, while parent, when given, still supplies
    // layout parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_crm, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws here while its root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCrmBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. For example, if create_event and events are found but events_empty is not, id equals
    // R.id.events_empty when control leaves the block, and the later lookups never run.
    missingId: {
      id = R.id.create_event;
      MaterialButton createEvent = ViewBindings.findChildViewById(rootView, id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.events_empty;
      LinearLayout eventsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (eventsEmpty == null) {
        break missingId;
      }

      id = R.id.home_name;
      MaterialTextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.query_nothing;
      LinearLayout queryNothing = ViewBindings.findChildViewById(rootView, id);
      if (queryNothing == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCrmBinding((FrameLayout) rootView, createEvent, events, eventsEmpty,
          homeName, progress, queryNothing, search, searchText);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full
    // package:type/entry name, for example one ending in id/home_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
