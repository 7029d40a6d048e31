/*
 * Holds typed references to the views of the fragment_service_map layout, so callers can reach
 * them without their own lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order, wraps the skeleton child in its own
 * nested binding, and passes everything to the private constructor. If any lookup returns null,
 * bind throws a NullPointerException that names that id, so a returned instance has all thirteen
 * child references set.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentServiceMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout before storing it
   * here, and getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final MaterialTextView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView mapItems;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton select;

  @NonNull
  public final MaterialTextView selectFromList;

  @NonNull
  public final MaterialTextView settlement;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. bind locates the
   * skeleton view and wraps it with FragmentEventsMapSkeletonBinding.bind, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final FragmentEventsMapSkeletonBinding skeleton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private FragmentServiceMapBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull FrameLayout bottomSheet,
      @NonNull MaterialTextView close, @NonNull LinearLayout content, @NonNull MapView map,
      @NonNull RecyclerView mapItems, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton select,
      @NonNull MaterialTextView selectFromList, @NonNull MaterialTextView settlement,
      @NonNull FragmentEventsMapSkeletonBinding skeleton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.content = content;
    this.map = map;
    this.mapItems = mapItems;
    this.progress = progress;
    this.scrollView = scrollView;
    this.select = select;
    this.selectFromList = selectFromList;
    this.settlement = settlement;
    this.skeleton = skeleton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens through addView below
    // instead. The parent is still passed so the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(ru.melrero.R.layout.fragment_service_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMapBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id holds the id
    // of the view that was not found.
    int id;
    // Each lookup searches the views below rootView, and the first null result breaks out of this
    // block, skipping the constructor call. For example, if back and bottom_sheet are found but
    // close is not, the break happens with id equal to R.id.close and nothing after it is looked
    // up.
    missingId: {
      id = ru.melrero.R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ru.melrero.R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ru.melrero.R.id.close;
      MaterialTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ru.melrero.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ru.melrero.R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = ru.melrero.R.id.map_items;
      RecyclerView mapItems = ViewBindings.findChildViewById(rootView, id);
      if (mapItems == null) {
        break missingId;
      }

      id = ru.melrero.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ru.melrero.R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ru.melrero.R.id.select;
      MaterialButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = ru.melrero.R.id.select_from_list;
      MaterialTextView selectFromList = ViewBindings.findChildViewById(rootView, id);
      if (selectFromList == null) {
        break missingId;
      }

      id = ru.melrero.R.id.settlement;
      MaterialTextView settlement = ViewBindings.findChildViewById(rootView, id);
      if (settlement == null) {
        break missingId;
      }

      id = ru.melrero.R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      FragmentEventsMapSkeletonBinding binding_skeleton = FragmentEventsMapSkeletonBinding.bind(skeleton);

      id = ru.melrero.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type ends in a
      // ClassCastException here.
      return new FragmentServiceMapBinding((FrameLayout) rootView, back, bottomSheet, close,
          content, map, mapItems, progress, scrollView, select, selectFromList, settlement,
          binding_skeleton, title);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
