/*
 * Gives direct references to the views of the post-type selection layout, a ConstraintLayout root
 * holding lists, cards, text views and buttons. inflate builds R.layout.fragment_select_post_type
 * and passes its root to bind; bind can also be called on a tree inflated elsewhere. bind looks up
 * each child by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Otherwise it passes all views to the private constructor.
 * The content field is the root itself, not a separate child.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * All fields are final and set once, so a binding stays tied to the view tree bind was given; a
 * new tree needs a new inflate or bind.
 */
public final class FragmentSelectPostTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for an ID.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout recycleContainer;

  @NonNull
  public final MaterialCardView recycleContainerItems;

  @NonNull
  public final MaterialTextView recycleContainerItemsTitle;

  @NonNull
  public final MaterialCardView recycleContainerRecycle;

  /**
   * One of three RecyclerViews in this layout, with recycleUnitItems and typesList. This class
   * sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView recycleItems;

  @NonNull
  public final MaterialCardView recycleUnitContainerItems;

  @NonNull
  public final MaterialTextView recycleUnitContainerItemsDescription;

  @NonNull
  public final MaterialTextView recycleUnitContainerItemsTitle;

  @NonNull
  public final RecyclerView recycleUnitItems;

  @NonNull
  public final View recycleUnitItemsSeparator;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView selectCategoryClose;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final MaterialTextView selectCategoryText;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RecyclerView typesList;

  private FragmentSelectPostTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout recycleContainer,
      @NonNull MaterialCardView recycleContainerItems,
      @NonNull MaterialTextView recycleContainerItemsTitle,
      @NonNull MaterialCardView recycleContainerRecycle, @NonNull RecyclerView recycleItems,
      @NonNull MaterialCardView recycleUnitContainerItems,
      @NonNull MaterialTextView recycleUnitContainerItemsDescription,
      @NonNull MaterialTextView recycleUnitContainerItemsTitle,
      @NonNull RecyclerView recycleUnitItems, @NonNull View recycleUnitItemsSeparator,
      @NonNull MaterialButton save, @NonNull NestedScrollView scroll,
      @NonNull ImageView selectCategoryClose, @NonNull ImageView selectCategoryImage,
      @NonNull MaterialTextView selectCategoryText, @NonNull MaterialTextView title,
      @NonNull RecyclerView typesList) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.motionLayout = motionLayout;
    this.recycleContainer = recycleContainer;
    this.recycleContainerItems = recycleContainerItems;
    this.recycleContainerItemsTitle = recycleContainerItemsTitle;
    this.recycleContainerRecycle = recycleContainerRecycle;
    this.recycleItems = recycleItems;
    this.recycleUnitContainerItems = recycleUnitContainerItems;
    this.recycleUnitContainerItemsDescription = recycleUnitContainerItemsDescription;
    this.recycleUnitContainerItemsTitle = recycleUnitContainerItemsTitle;
    this.recycleUnitItems = recycleUnitItems;
    this.recycleUnitItemsSeparator = recycleUnitItemsSeparator;
    this.save = save;
    this.scroll = scroll;
    this.selectCategoryClose = selectCategoryClose;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryText = selectCategoryText;
    this.title = title;
    this.typesList = typesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing true would make inflate
    // return the parent, and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_select_post_type, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPostTypeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this block; success returns from inside it, so the code after
    // the block runs only on failure. For example, if close is found but motion_layout is missing,
    // id equals R.id.motion_layout at the break, and recycle_container and every later view are
    // never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root right after close is found and before motion_layout is searched. The
      // cast throws ClassCastException if bind gets a view that is not a ConstraintLayout, so no
      // later lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycle_container;
      LinearLayout recycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (recycleContainer == null) {
        break missingId;
      }

      id = R.id.recycle_container_items;
      MaterialCardView recycleContainerItems = ViewBindings.findChildViewById(rootView, id);
      if (recycleContainerItems == null) {
        break missingId;
      }

      id = R.id.recycle_container_items_title;
      MaterialTextView recycleContainerItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleContainerItemsTitle == null) {
        break missingId;
      }

      id = R.id.recycle_container_recycle;
      MaterialCardView recycleContainerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (recycleContainerRecycle == null) {
        break missingId;
      }

      id = R.id.recycle_items;
      RecyclerView recycleItems = ViewBindings.findChildViewById(rootView, id);
      if (recycleItems == null) {
        break missingId;
      }

      id = R.id.recycle_unit_container_items;
      MaterialCardView recycleUnitContainerItems = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnitContainerItems == null) {
        break missingId;
      }

      id = R.id.recycle_unit_container_items_description;
      MaterialTextView recycleUnitContainerItemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnitContainerItemsDescription == null) {
        break missingId;
      }

      id = R.id.recycle_unit_container_items_title;
      MaterialTextView recycleUnitContainerItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnitContainerItemsTitle == null) {
        break missingId;
      }

      id = R.id.recycle_unit_items;
      RecyclerView recycleUnitItems = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnitItems == null) {
        break missingId;
      }

      id = R.id.recycle_unit_items_separator;
      View recycleUnitItemsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnitItemsSeparator == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.select_category_close;
      ImageView selectCategoryClose = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryClose == null) {
        break missingId;
      }

      id = R.id.select_category_image;
      ImageView selectCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryImage == null) {
        break missingId;
      }

      id = R.id.select_category_text;
      MaterialTextView selectCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.types_list;
      RecyclerView typesList = ViewBindings.findChildViewById(rootView, id);
      if (typesList == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in content.
      return new FragmentSelectPostTypeBinding((ConstraintLayout) rootView, close,
          content, motionLayout, recycleContainer, recycleContainerItems,
          recycleContainerItemsTitle, recycleContainerRecycle, recycleItems,
          recycleUnitContainerItems, recycleUnitContainerItemsDescription,
          recycleUnitContainerItemsTitle, recycleUnitItems, recycleUnitItemsSeparator, save,
          scroll, selectCategoryClose, selectCategoryImage, selectCategoryText, title, typesList);
    }
    // getResourceName gives the ID's full resource name, so the message points at the missing
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking one of these IDs fails as soon as bind
    // runs, before any caller touches a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
