/*
 * Binds the details layout to typed fields: description text and an expand control, a documents
 * list with its container, a progress bar, a request title, a submit button and a title. Unlike
 * most bindings near it, the root is a ScrollView, so getRoot and the cast in bind use that type.
 * Inflate leads to bind, which looks up all eight views in a fixed order. It builds the binding
 * only when every view is present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentDobroCenterDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. Child views are reached through the public fields, never through this
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView descriptionExpand;

  /**
   * A list view whose adapter and layout manager are not set here; the code that owns the binding
   * must supply them.
   */
  @NonNull
  public final RecyclerView documents;

  @NonNull
  public final LinearLayout documentsContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView requestTitle;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private constructor; bind is its only caller and passes each view after its lookup has
   * succeeded.
   */
  private FragmentDobroCenterDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView descriptionExpand,
      @NonNull RecyclerView documents, @NonNull LinearLayout documentsContainer,
      @NonNull ProgressBar progress, @NonNull MaterialTextView requestTitle,
      @NonNull MaterialButton submit, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionExpand = descriptionExpand;
    this.documents = documents;
    this.documentsContainer = documentsContainer;
    this.progress = progress;
    this.requestTitle = requestTitle;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, matching the root element this binding expects.
    return rootView;
  }

  @NonNull
  public static FragmentDobroCenterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root still has to be placed in a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDobroCenterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the ScrollView itself rather than the parent. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_dobro_center_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDobroCenterDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // The id variable is updated before each of the eight lookups, so a break reports the view
      // being searched at that moment.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_expand;
      MaterialTextView descriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExpand == null) {
        break missingId;
      }

      id = R.id.documents;
      RecyclerView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.documents_container;
      // The documents list and its container are checked separately, so the layout must keep both
      // ids even if one is nested inside the other.
      LinearLayout documentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_title;
      MaterialTextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // R.id.title also appears in other layouts. The lookup is limited to views below this
      // rootView, so the same id elsewhere does not interfere.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a layout whose root is another type throws
      // ClassCastException here even with all eight children found.
      return new FragmentDobroCenterDetailsBinding((ScrollView) rootView, description,
          descriptionExpand, documents, documentsContainer, progress, requestTitle, submit, title);
    }
    // Example: if only the progress bar is absent, the first four lookups succeed, the fifth
    // returns null with id equal to R.id.progress, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
