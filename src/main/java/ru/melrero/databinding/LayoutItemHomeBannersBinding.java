/*
 * Binds layout_item_home_banners, a FrameLayout root holding a RecyclerView with id list_banners
 * and a LinearLayout with id shimmer. inflate creates the tree and defers to bind, which finds
 * both children by id in that order. The first absent one ends bind with a NullPointerException
 * naming its id.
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

import ru.melrero.R;

public final class LayoutItemHomeBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listBanners;

  @NonNull
  public final LinearLayout shimmer;

  private LayoutItemHomeBannersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listBanners, @NonNull LinearLayout shimmer) {
    this.rootView = rootView;
    this.listBanners = listBanners;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeBannersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the throw below reports the id being searched at the
    // break: if list_banners is found but shimmer is not, the message names shimmer.
    missingId: {
      id = R.id.list_banners;
      RecyclerView listBanners = ViewBindings.findChildViewById(rootView, id);
      if (listBanners == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutItemHomeBannersBinding((FrameLayout) rootView, listBanners, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
