/*
 * Holds typed references to the views of the fragment_requests_viewer layout: a RecyclerView, a
 * LinearLayout for the empty state, a MaterialButton and an included skeleton block. inflate
 * creates the view tree and bind resolves each child by ID, throwing a NullPointerException that
 * names the first one not found. The skeleton is exposed as its own LayoutRequestsSkeletonBinding,
 * built from the included view, so its inner views are reached through that nested binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class FragmentRequestsViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView requests;

  @NonNull
  public final LinearLayout requestsEmpty;

  @NonNull
  public final MaterialButton requestsSearch;

  /**
   * A nested binding rather than a plain View; LayoutRequestsSkeletonBinding.bind validates the
   * included layout's own children, so a problem inside it surfaces from that call.
   */
  @NonNull
  public final LayoutRequestsSkeletonBinding skeleton;

  private FragmentRequestsViewerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView requests, @NonNull LinearLayout requestsEmpty,
      @NonNull MaterialButton requestsSearch, @NonNull LayoutRequestsSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.requests = requests;
    this.requestsEmpty = requestsEmpty;
    this.requestsSearch = requestsSearch;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_requests_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.requests;
      RecyclerView requests = ViewBindings.findChildViewById(rootView, id);
      if (requests == null) {
        break missingId;
      }

      id = R.id.requests_empty;
      LinearLayout requestsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (requestsEmpty == null) {
        break missingId;
      }

      id = R.id.requests_search;
      MaterialButton requestsSearch = ViewBindings.findChildViewById(rootView, id);
      if (requestsSearch == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View under the include's ID, then wrapped; the include tag must carry the
      // skeleton ID for this lookup to succeed.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Unlike the other lookups, a failure here throws from the nested bind and never reaches the
      // missingId path below.
      LayoutRequestsSkeletonBinding binding_skeleton = LayoutRequestsSkeletonBinding.bind(skeleton);

      // Requires the root to be a FrameLayout; another root type throws ClassCastException.
      return new FragmentRequestsViewerBinding((FrameLayout) rootView, requests, requestsEmpty,
          requestsSearch, binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
