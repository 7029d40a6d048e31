/*
 * Binds the events-map bottom sheet layout, rooted in a FrameLayout, to typed fields for thirteen
 * child views. These include text and icon pairs for address, period and phone, plus buttons, a
 * progress bar, a container and a barrier. inflate builds the view tree and passes its root to
 * bind. bind searches for each child by id in a fixed order and either constructs the binding with
 * all of them or throws, naming the first one it could not find. Every field is final and non-null
 * once a binding exists.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentBottomSheetEventsMapBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Barrier is a helper view, but here it is required like the rest, so a
   * layout without R.id.header_barier makes bind throw.
   */
  @NonNull
  public final Barrier headerBarier;

  /**
   * Typed as ShapeableImageView, not plain ImageView, so the layout's view with R.id.icon must be
   * that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialButton info;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final MaterialTextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentBottomSheetEventsMapBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView address, @NonNull ImageView addressIcon, @NonNull ImageView cancel,
      @NonNull ConstraintLayout content, @NonNull Barrier headerBarier,
      @NonNull ShapeableImageView icon, @NonNull MaterialButton info,
      @NonNull MaterialTextView period, @NonNull ImageView periodIcon,
      @NonNull MaterialTextView phone, @NonNull ImageView phoneIcon, @NonNull ProgressBar progress,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.cancel = cancel;
    this.content = content;
    this.headerBarier = headerBarier;
    this.icon = icon;
    this.info = info;
    this.period = period;
    this.periodIcon = periodIcon;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetEventsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params. Adding getRoot() to a view tree is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetEventsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, while a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_events_map, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast runs only after every lookup has passed, so a wrong
   * root type gets through the lookups first and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentBottomSheetEventsMapBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, which is what lets the code after the block report
      // the exact view that was missing.
      id = R.id.address;
      // findChildViewById looks through the descendants of rootView, excluding rootView itself,
      // and yields null when no view carries the id.
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_barier;
      // If the barrier lookup fails, the block exits with id equal to R.id.header_barier. address,
      // addressIcon, cancel and content were found, and nothing after the barrier is searched.
      Barrier headerBarier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarier == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic result is cast on assignment, so a view with this id that is not a
      // ShapeableImageView throws ClassCastException here rather than returning null.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_icon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentBottomSheetEventsMapBinding((FrameLayout) rootView, address, addressIcon,
          cancel, content, headerBarier, icon, info, period, periodIcon, phone, phoneIcon, progress,
          title);
    }
    // Only a break reaches this line, so id identifies the first missing view, and getResourceName
    // expands it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that inflate and bind never hand out a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
