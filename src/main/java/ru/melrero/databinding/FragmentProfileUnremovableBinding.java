/*
 * Inflates the fragment_profile_unremovable layout and binds five children to final fields: two
 * images, two buttons and a text view. The inflate overloads create the tree, and bind resolves
 * each child by id in declaration order before the private constructor runs. Any missing child
 * ends bind with a NullPointerException naming that id, so callers get either a complete binding
 * or none.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentProfileUnremovableBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView illustration;

  /**
   * Field names keep the spelling of their resource ids. The perform button's id has a double
   * underscore that the field name drops.
   */
  @NonNull
  public final MaterialButton profileUnremovalbeDetailedInstruction;

  @NonNull
  public final MaterialButton profileUnremovalbePerform;

  @NonNull
  public final MaterialTextView title;

  private FragmentProfileUnremovableBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView illustration,
      @NonNull MaterialButton profileUnremovalbeDetailedInstruction,
      @NonNull MaterialButton profileUnremovalbePerform, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.illustration = illustration;
    this.profileUnremovalbeDetailedInstruction = profileUnremovalbeDetailedInstruction;
    this.profileUnremovalbePerform = profileUnremovalbePerform;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUnremovableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUnremovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent, and attaching happens only below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_unremovable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUnremovableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Generic ids such as back, illustration and title are searched only under this root, so
      // views with the same ids elsewhere in the app do not interfere.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.profile_unremovalbe_detailed_instruction;
      MaterialButton profileUnremovalbeDetailedInstruction = ViewBindings.findChildViewById(rootView, id);
      if (profileUnremovalbeDetailedInstruction == null) {
        break missingId;
      }

      // This is the only id here with a double underscore. Renaming it in the layout means
      // changing this line as well.
      id = R.id.profile_unremovalbe__perform;
      MaterialButton profileUnremovalbePerform = ViewBindings.findChildViewById(rootView, id);
      if (profileUnremovalbePerform == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If every view is found but the root is not a FrameLayout, this cast throws instead of the
      // missing-view error.
      return new FragmentProfileUnremovableBinding((FrameLayout) rootView, back, illustration,
          profileUnremovalbeDetailedInstruction, profileUnremovalbePerform, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
