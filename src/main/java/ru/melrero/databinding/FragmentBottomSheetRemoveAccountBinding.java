/*
 * Binds the remove-account bottom sheet layout, rooted in a NestedScrollView, to typed fields for
 * its title, dismiss button, radio group and radio buttons, comment field, divider and send
 * button. inflate creates the view tree and passes the root to bind, which collects each child by
 * id. bind stops at the first id with no matching view and throws, naming that view's resource, so
 * any binding it returns has every field non-null. The root is exposed twice: through getRoot and
 * through categoriesSelectorContainer, which hold the same object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentBottomSheetRemoveAccountBinding implements ViewBinding {
  /**
   * Same object as categoriesSelectorContainer; bind sets both from the one rootView argument.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id like the other fields: bind assigns the root view itself, so this field
   * and getRoot() always refer to the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView categoriesSelectorContainer;

  @NonNull
  public final TextInputLayout removeAccountComment;

  /**
   * Found by its own id anywhere below the root, separately from removeAccountComment, so the
   * layout must give this view the id R.id.remove_account_comment_text.
   */
  @NonNull
  public final TextInputEditText removeAccountCommentText;

  @NonNull
  public final AppCompatImageButton removeAccountDismiss;

  /**
   * Declared as plain View, so the layout may use any view class for the divider without breaking
   * the cast.
   */
  @NonNull
  public final View removeAccountDivider;

  @NonNull
  public final MaterialRadioButton removeAccountFirst;

  @NonNull
  public final RadioGroup removeAccountGroup;

  @NonNull
  public final MaterialRadioButton removeAccountOther;

  @NonNull
  public final MaterialRadioButton removeAccountSecond;

  @NonNull
  public final MaterialButton removeAccountSend;

  @NonNull
  public final MaterialRadioButton removeAccountThird;

  @NonNull
  public final MaterialTextView removeAccountTitle;

  /**
   * Private, so bind is the only way in, and it calls this only once all eleven looked-up views
   * and the root are in hand.
   */
  private FragmentBottomSheetRemoveAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView categoriesSelectorContainer,
      @NonNull TextInputLayout removeAccountComment,
      @NonNull TextInputEditText removeAccountCommentText,
      @NonNull AppCompatImageButton removeAccountDismiss, @NonNull View removeAccountDivider,
      @NonNull MaterialRadioButton removeAccountFirst, @NonNull RadioGroup removeAccountGroup,
      @NonNull MaterialRadioButton removeAccountOther,
      @NonNull MaterialRadioButton removeAccountSecond, @NonNull MaterialButton removeAccountSend,
      @NonNull MaterialRadioButton removeAccountThird, @NonNull MaterialTextView removeAccountTitle) {
    this.rootView = rootView;
    this.categoriesSelectorContainer = categoriesSelectorContainer;
    this.removeAccountComment = removeAccountComment;
    this.removeAccountCommentText = removeAccountCommentText;
    this.removeAccountDismiss = removeAccountDismiss;
    this.removeAccountDivider = removeAccountDivider;
    this.removeAccountFirst = removeAccountFirst;
    this.removeAccountGroup = removeAccountGroup;
    this.removeAccountOther = removeAccountOther;
    this.removeAccountSecond = removeAccountSecond;
    this.removeAccountSend = removeAccountSend;
    this.removeAccountThird = removeAccountThird;
    this.removeAccountTitle = removeAccountTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has default layout params and the caller
    // must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_remove_account, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. Unlike the lookups, the cast of the root runs first, so a
   * root of another type fails with ClassCastException before any id is checked.
   */
  @NonNull
  public static FragmentBottomSheetRemoveAccountBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Happens before id is first assigned, which is why this cast cannot lead to the
      // missing-view message below.
      NestedScrollView categoriesSelectorContainer = (NestedScrollView) rootView;

      // From here on, id holds the latest id tried. If the comment layout and its text exist but
      // R.id.remove_account_dismiss does not, the block exits with that id, and the later views
      // are not searched.
      id = R.id.remove_account_comment;
      // findChildViewById scans the descendants of rootView, not the root itself, and returns null
      // when none has the id. A found view of the wrong class throws ClassCastException on
      // assignment.
      TextInputLayout removeAccountComment = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountComment == null) {
        break missingId;
      }

      id = R.id.remove_account_comment_text;
      TextInputEditText removeAccountCommentText = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountCommentText == null) {
        break missingId;
      }

      id = R.id.remove_account_dismiss;
      AppCompatImageButton removeAccountDismiss = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountDismiss == null) {
        break missingId;
      }

      id = R.id.remove_account_divider;
      View removeAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountDivider == null) {
        break missingId;
      }

      id = R.id.remove_account_first;
      MaterialRadioButton removeAccountFirst = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountFirst == null) {
        break missingId;
      }

      id = R.id.remove_account_group;
      // The group is required in its own right; bind does not check whether the radio buttons
      // found by id are its children.
      RadioGroup removeAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountGroup == null) {
        break missingId;
      }

      id = R.id.remove_account_other;
      MaterialRadioButton removeAccountOther = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountOther == null) {
        break missingId;
      }

      id = R.id.remove_account_second;
      MaterialRadioButton removeAccountSecond = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountSecond == null) {
        break missingId;
      }

      id = R.id.remove_account_send;
      MaterialButton removeAccountSend = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountSend == null) {
        break missingId;
      }

      id = R.id.remove_account_third;
      MaterialRadioButton removeAccountThird = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountThird == null) {
        break missingId;
      }

      id = R.id.remove_account_title;
      MaterialTextView removeAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root appears twice in the
      // arguments, once as rootView and once as categoriesSelectorContainer.
      return new FragmentBottomSheetRemoveAccountBinding((NestedScrollView) rootView,
          categoriesSelectorContainer, removeAccountComment, removeAccountCommentText,
          removeAccountDismiss, removeAccountDivider, removeAccountFirst, removeAccountGroup,
          removeAccountOther, removeAccountSecond, removeAccountSend, removeAccountThird,
          removeAccountTitle);
    }
    // Only a break reaches this line, so id is the first missing view's id, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind before a binding with null fields can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
