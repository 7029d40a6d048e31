/*
 * Binds the views of the fragment_create_post layout to typed, non-null fields so a fragment can
 * reach each widget without calling findViewById itself. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up all twenty-four child ids in a
 * fixed order, stops at the first one it cannot find and throws, and otherwise hands every view to
 * the private constructor. An instance holds only these view references and exposes the root
 * through getRoot; it keeps no other state.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCreatePostBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type narrows ViewBinding's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are each set once in the constructor and never reassigned. Each points
   * to a view that bind found by id beneath the root, so none is null once an instance exists.
   */
  @NonNull
  public final MaterialTextView cancel;

  @NonNull
  public final MaterialCardView description;

  @NonNull
  public final ImageView descriptionAvatar;

  @NonNull
  public final MaterialTextView descriptionHelp;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final TextInputLayout descriptionTextContainer;

  @NonNull
  public final MaterialTextView descriptionWarning;

  @NonNull
  public final MaterialTextView publishPost;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout scrollContainer;

  @NonNull
  public final MaterialCardView selectCategory;

  @NonNull
  public final ImageView selectCategoryArrow;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final MaterialTextView selectCategoryText;

  @NonNull
  public final MaterialTextView selectCategoryWarning;

  @NonNull
  public final MaterialCardView selectPhoto;

  @NonNull
  public final LinearLayout selectPhotoContainer;

  @NonNull
  public final ImageView selectPhotoDelete;

  @NonNull
  public final MaterialTextView selectPhotoWarning;

  @NonNull
  public final ImageView selectedPhotoImage;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleDescription;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final MaterialTextView warning;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references and checks nothing.
   */
  private FragmentCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView cancel, @NonNull MaterialCardView description,
      @NonNull ImageView descriptionAvatar, @NonNull MaterialTextView descriptionHelp,
      @NonNull TextInputEditText descriptionText,
      @NonNull TextInputLayout descriptionTextContainer,
      @NonNull MaterialTextView descriptionWarning, @NonNull MaterialTextView publishPost,
      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout scrollContainer,
      @NonNull MaterialCardView selectCategory, @NonNull ImageView selectCategoryArrow,
      @NonNull ImageView selectCategoryImage, @NonNull MaterialTextView selectCategoryText,
      @NonNull MaterialTextView selectCategoryWarning, @NonNull MaterialCardView selectPhoto,
      @NonNull LinearLayout selectPhotoContainer, @NonNull ImageView selectPhotoDelete,
      @NonNull MaterialTextView selectPhotoWarning, @NonNull ImageView selectedPhotoImage,
      @NonNull MaterialTextView title, @NonNull MaterialTextView titleDescription,
      @NonNull ConstraintLayout topContainer, @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.descriptionAvatar = descriptionAvatar;
    this.descriptionHelp = descriptionHelp;
    this.descriptionText = descriptionText;
    this.descriptionTextContainer = descriptionTextContainer;
    this.descriptionWarning = descriptionWarning;
    this.publishPost = publishPost;
    this.scroll = scroll;
    this.scrollContainer = scrollContainer;
    this.selectCategory = selectCategory;
    this.selectCategoryArrow = selectCategoryArrow;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryText = selectCategoryText;
    this.selectCategoryWarning = selectCategoryWarning;
    this.selectPhoto = selectPhoto;
    this.selectPhotoContainer = selectPhotoContainer;
    this.selectPhotoDelete = selectPhotoDelete;
    this.selectPhotoWarning = selectPhotoWarning;
    this.selectedPhotoImage = selectedPhotoImage;
    this.title = title;
    this.titleDescription = titleDescription;
    this.topContainer = topContainer;
    this.warning = warning;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call; this is the view the caller
   * adds to a hierarchy or returns as the fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes get no parent to build layout
   * params and the root is attached nowhere; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent is used only to build the
   * root's layout params, and attaching is done separately by addView. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Finds each required child by id and builds the binding, or throws NullPointerException naming
   * the first id not found. rootView must be the LinearLayout root of fragment_create_post, such
   * as the view inflate produces.
   */
  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that failed.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips the constructor.
    // The block otherwise ends only by its return.
    missingId: {
      // Each lookup sets id first and then searches beneath rootView. If cancel is found but
      // description is not, id is R.id.description when the break runs, and the message names that
      // resource.
      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialCardView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_avatar;
      ImageView descriptionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAvatar == null) {
        break missingId;
      }

      id = R.id.description_help;
      MaterialTextView descriptionHelp = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHelp == null) {
        break missingId;
      }

      // The text field and its TextInputLayout container are looked up separately, each by its own
      // id, so either one missing stops the bind on its own.
      id = R.id.description_text;
      TextInputEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_text_container;
      TextInputLayout descriptionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextContainer == null) {
        break missingId;
      }

      id = R.id.description_warning;
      MaterialTextView descriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWarning == null) {
        break missingId;
      }

      id = R.id.publish_post;
      MaterialTextView publishPost = ViewBindings.findChildViewById(rootView, id);
      if (publishPost == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      SwipeRefreshLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.select_category;
      MaterialCardView selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.select_category_arrow;
      ImageView selectCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryArrow == null) {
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

      id = R.id.select_category_warning;
      MaterialTextView selectCategoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryWarning == null) {
        break missingId;
      }

      id = R.id.select_photo;
      MaterialCardView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_photo_container;
      LinearLayout selectPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoContainer == null) {
        break missingId;
      }

      id = R.id.select_photo_delete;
      ImageView selectPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoDelete == null) {
        break missingId;
      }

      id = R.id.select_photo_warning;
      MaterialTextView selectPhotoWarning = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoWarning == null) {
        break missingId;
      }

      id = R.id.selected_photo_image;
      ImageView selectedPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoImage == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description;
      MaterialTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.warning;
      MaterialTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The cast requires the layout's
      // root element to be a LinearLayout; any other type fails here with ClassCastException even
      // though every child was found.
      return new FragmentCreatePostBinding((LinearLayout) rootView, cancel, description,
          descriptionAvatar, descriptionHelp, descriptionText, descriptionTextContainer,
          descriptionWarning, publishPost, scroll, scrollContainer, selectCategory,
          selectCategoryArrow, selectCategoryImage, selectCategoryText, selectCategoryWarning,
          selectPhoto, selectPhotoContainer, selectPhotoDelete, selectPhotoWarning,
          selectedPhotoImage, title, titleDescription, topContainer, warning);
    }
    // Converts the failing numeric id into its resource name in package:type/entry form, so the
    // message identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates out of bind and through either inflate overload
    // to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
