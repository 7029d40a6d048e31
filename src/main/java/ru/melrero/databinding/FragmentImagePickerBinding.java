/*
 * Binds the views of the fragment_image_picker layout, whose root is a ConstraintLayout, into
 * final fields. inflate turns the layout into views and passes its root to bind. bind looks up
 * seven children by id, stopping at the first missing one with a NullPointerException that names
 * its id, and otherwise passes all of them to the private constructor. Two of the fields are crop
 * views of different classes that share the simple name CropImageView, so one of them is written
 * with its full package name throughout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;
import ru.melrero.image_picker.CropImageView;

public final class FragmentImagePickerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imagePickerFullScreenProgress;

  /**
   * The imported ru.melrero.image_picker.CropImageView. This is not the same class as
   * imagePickerImageOther's type.
   */
  @NonNull
  public final CropImageView imagePickerImageCircle;

  @NonNull
  public final ImageView imagePickerImageNone;

  @NonNull
  public final ru.melrero.image_picker.crop_image_view.CropImageView imagePickerImageOther;

  @NonNull
  public final MaterialTextView imagePickerMessage;

  @NonNull
  public final CircularProgressIndicator imagePickerProgress;

  @NonNull
  public final MaterialButton imagePickerSave;

  /**
   * Private, so bind is the only entry point and every argument has already been checked for null.
   */
  private FragmentImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imagePickerFullScreenProgress,
      @NonNull CropImageView imagePickerImageCircle, @NonNull ImageView imagePickerImageNone,
      @NonNull ru.melrero.image_picker.crop_image_view.CropImageView imagePickerImageOther,
      @NonNull MaterialTextView imagePickerMessage,
      @NonNull CircularProgressIndicator imagePickerProgress,
      @NonNull MaterialButton imagePickerSave) {
    this.rootView = rootView;
    this.imagePickerFullScreenProgress = imagePickerFullScreenProgress;
    this.imagePickerImageCircle = imagePickerImageCircle;
    this.imagePickerImageNone = imagePickerImageNone;
    this.imagePickerImageOther = imagePickerImageOther;
    this.imagePickerMessage = imagePickerMessage;
    this.imagePickerProgress = imagePickerProgress;
    this.imagePickerSave = imagePickerSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes stay unapplied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout's root. parent
    // only supplies LayoutParams, and adding happens explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    // A break anywhere in this labeled block skips the return and reaches the exception after the
    // block.
    missingId: {
      id = R.id.image_picker_full_screen_progress;
      FrameLayout imagePickerFullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerFullScreenProgress == null) {
        break missingId;
      }

      id = R.id.image_picker_image_circle;
      // Assigned to the imported CropImageView type. The view under this id must be that class, or
      // this assignment throws ClassCastException.
      CropImageView imagePickerImageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerImageCircle == null) {
        break missingId;
      }

      id = R.id.image_picker_image_none;
      ImageView imagePickerImageNone = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerImageNone == null) {
        break missingId;
      }

      id = R.id.image_picker_image_other;
      // The mirror case: the view under this id must be the crop_image_view class, not the
      // imported one.
      ru.melrero.image_picker.crop_image_view.CropImageView imagePickerImageOther = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerImageOther == null) {
        break missingId;
      }

      id = R.id.image_picker_message;
      MaterialTextView imagePickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerMessage == null) {
        break missingId;
      }

      id = R.id.image_picker_progress;
      CircularProgressIndicator imagePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerProgress == null) {
        break missingId;
      }

      id = R.id.image_picker_save;
      MaterialButton imagePickerSave = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast repeats the requirement that
      // the layout's top view is a ConstraintLayout.
      return new FragmentImagePickerBinding((ConstraintLayout) rootView,
          imagePickerFullScreenProgress, imagePickerImageCircle, imagePickerImageNone,
          imagePickerImageOther, imagePickerMessage, imagePickerProgress, imagePickerSave);
    }
    // For example, if the first six views exist but image_picker_save does not, id still holds
    // R.id.image_picker_save and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
