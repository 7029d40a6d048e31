/*
 * Inflates the fragment_profile_vacancy_review layout and binds a close button, a send button, a
 * title, a divider, a rating bar, a text input with its layout, and a message view to final
 * fields. The root NestedScrollView is stored twice, once as the root and once as
 * categoriesSelectorContainer. bind resolves the eight children in a fixed order and throws on the
 * first one it cannot find. Callers read the rating and text from the bound views. This class only
 * supplies the references.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Only bind creates instances, after every lookup has succeeded.
 */
public final class FragmentProfileVacancyReviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as NestedScrollView because bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the same object as the root, not a separate child. Changes made through either field
   * affect one view.
   */
  @NonNull
  public final NestedScrollView categoriesSelectorContainer;

  @NonNull
  public final AppCompatImageButton commentActionClose;

  @NonNull
  public final MaterialButton commentFeedbackActionSend;

  @NonNull
  public final MaterialTextView commentFeedbackTitle;

  /**
   * A plain View with no widget type, found under R.id.date_chooser_divider.
   */
  @NonNull
  public final View dateChooserDivider;

  /**
   * itemPostedComment is the TextInputLayout wrapper, and itemPostedCommentText is the edit field.
   * Text is read from the latter.
   */
  @NonNull
  public final TextInputLayout itemPostedComment;

  @NonNull
  public final AppCompatRatingBar itemPostedCommentRate;

  @NonNull
  public final TextInputEditText itemPostedCommentText;

  /**
   * Uses the same id name as the message in the favorites layouts. It is resolved only under this
   * root.
   */
  @NonNull
  public final MaterialTextView profileFavoritesEmptyMessage;

  private FragmentProfileVacancyReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView categoriesSelectorContainer,
      @NonNull AppCompatImageButton commentActionClose,
      @NonNull MaterialButton commentFeedbackActionSend,
      @NonNull MaterialTextView commentFeedbackTitle, @NonNull View dateChooserDivider,
      @NonNull TextInputLayout itemPostedComment,
      @NonNull AppCompatRatingBar itemPostedCommentRate,
      @NonNull TextInputEditText itemPostedCommentText,
      @NonNull MaterialTextView profileFavoritesEmptyMessage) {
    this.rootView = rootView;
    this.categoriesSelectorContainer = categoriesSelectorContainer;
    this.commentActionClose = commentActionClose;
    this.commentFeedbackActionSend = commentFeedbackActionSend;
    this.commentFeedbackTitle = commentFeedbackTitle;
    this.dateChooserDivider = dateChooserDivider;
    this.itemPostedComment = itemPostedComment;
    this.itemPostedCommentRate = itemPostedCommentRate;
    this.itemPostedCommentText = itemPostedCommentText;
    this.profileFavoritesEmptyMessage = profileFavoritesEmptyMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileVacancyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVacancyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and attaching waits for the check below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_vacancy_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVacancyReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Taken by casting the root, not looked up. findChildViewById searches the root's children
      // and never matches the root itself. The cast fails first if the root is not a
      // NestedScrollView.
      NestedScrollView categoriesSelectorContainer = (NestedScrollView) rootView;

      // Eight lookups run in this order. If the rating bar and the text field are both missing,
      // the break comes at item_posted_comment_rate, so the message names that id.
      id = R.id.comment_action_close;
      AppCompatImageButton commentActionClose = ViewBindings.findChildViewById(rootView, id);
      if (commentActionClose == null) {
        break missingId;
      }

      id = R.id.comment_feedback_action_send;
      MaterialButton commentFeedbackActionSend = ViewBindings.findChildViewById(rootView, id);
      if (commentFeedbackActionSend == null) {
        break missingId;
      }

      id = R.id.comment_feedback_title;
      MaterialTextView commentFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.date_chooser_divider;
      // Looked up as a plain View, so any view type under this id satisfies the check.
      View dateChooserDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserDivider == null) {
        break missingId;
      }

      id = R.id.item_posted_comment;
      // The wrapper is checked before the rating bar and the inner edit text, so a layout missing
      // the wrapper is reported under item_posted_comment.
      TextInputLayout itemPostedComment = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedComment == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_rate;
      AppCompatRatingBar itemPostedCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentRate == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_text;
      TextInputEditText itemPostedCommentText = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentText == null) {
        break missingId;
      }

      id = R.id.profile_favorites_empty_message;
      // This is the last lookup, so the message id is reported only when all seven earlier
      // children exist.
      MaterialTextView profileFavoritesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesEmptyMessage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as categoriesSelectorContainer, so both fields
      // refer to the same view.
      return new FragmentProfileVacancyReviewBinding((NestedScrollView) rootView,
          categoriesSelectorContainer, commentActionClose, commentFeedbackActionSend,
          commentFeedbackTitle, dateChooserDivider, itemPostedComment, itemPostedCommentRate,
          itemPostedCommentText, profileFavoritesEmptyMessage);
    }
    // Reached only by a break. id names the first of the eight children that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
