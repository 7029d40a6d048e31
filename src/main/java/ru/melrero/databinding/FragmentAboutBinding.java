/*
 * Binds the about screen layout: a FrameLayout root with a description text, a logo image, a
 * version text, feedback, rate and share texts, and a knowledge base LinearLayout. inflate builds
 * R.layout.fragment_about and passes its root to bind. bind looks up all seven children in a fixed
 * order and either wraps them with the root or throws, naming the first id not found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView feedback;

  @NonNull
  public final LinearLayout knowledgeBase;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialTextView rate;

  @NonNull
  public final MaterialTextView share;

  @NonNull
  public final MaterialTextView version;

  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView feedback,
      @NonNull LinearLayout knowledgeBase, @NonNull ImageView logo,
      @NonNull MaterialTextView rate, @NonNull MaterialTextView share,
      @NonNull MaterialTextView version) {
    this.rootView = rootView;
    this.description = description;
    this.feedback = feedback;
    this.knowledgeBase = knowledgeBase;
    this.logo = logo;
    this.rate = rate;
    this.share = share;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The block is left either by the return or by a break. Only the break reaches the code below,
    // with id set to the failed lookup.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.knowledge_base;
      LinearLayout knowledgeBase = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeBase == null) {
        break missingId;
      }

      // Each result is cast to its field type on assignment, so logo must be an ImageView or a
      // subclass. A differing type throws ClassCastException, not the missing-view error.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rate;
      MaterialTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a FrameLayout
      // therefore fails with ClassCastException even when all seven children exist.
      return new FragmentAboutBinding((FrameLayout) rootView, description, feedback, knowledgeBase,
          logo, rate, share, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If description and version are both absent, only description is reported, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
