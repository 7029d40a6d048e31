/*
 * Binds a certificate tile: a ConstraintLayout root with the certificate image and a download
 * icon. bind looks up the download icon first and then the image, and builds the holder only when
 * both exist. A missing one raises a NullPointerException carrying its resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemAllCertificatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView certificateDownload;

  @NonNull
  public final ImageView certificateImage;

  private LayoutItemAllCertificatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView certificateDownload, @NonNull ImageView certificateImage) {
    this.rootView = rootView;
    this.certificateDownload = certificateDownload;
    this.certificateImage = certificateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAllCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAllCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_all_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAllCertificatesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.certificate_download;
      // Null here means no view under the root carries certificate_download; a view with that id
      // but another type throws ClassCastException on assignment.
      ImageView certificateDownload = ViewBindings.findChildViewById(rootView, id);
      if (certificateDownload == null) {
        break missingId;
      }

      id = R.id.certificate_image;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      return new LayoutItemAllCertificatesBinding((ConstraintLayout) rootView, certificateDownload,
          certificateImage);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
