/*
 * Wraps the profile-picture layout and exposes its seven child views as typed, non-null fields
 * beside a LinearLayout root. Callers either use inflate, which builds
 * R.layout.activity_profile_picture and passes the new root to bind, or call bind on a view tree
 * they already hold. bind finds each child by id in a fixed order and calls the private
 * constructor only after all are found, so a binding never holds a partial set of views.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityProfilePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllowPermissions;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeFromCamera;

  @NonNull
  public final TextView tvChangeFromGallery;

  /**
   * Declared as a TableRow; if the view found under R.id.tvChangeImage is of another class, the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TableRow tvChangeImage;

  @NonNull
  public final TextView tvStatus;

  private ActivityProfilePictureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllowPermissions, @NonNull ImageView imgUserImage,
      @NonNull Toolbar toolbar, @NonNull TextView tvChangeFromCamera,
      @NonNull TextView tvChangeFromGallery, @NonNull TableRow tvChangeImage,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAllowPermissions = btnAllowPermissions;
    this.imgUserImage = imgUserImage;
    this.toolbar = toolbar;
    this.tvChangeFromCamera = tvChangeFromCamera;
    this.tvChangeFromGallery = tvChangeFromGallery;
    this.tvChangeImage = tvChangeImage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the layout root is returned rather than the parent;
    // the parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_profile_picture, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; a true flag with a null parent throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first failed lookup leaves this block with id naming that view and skips the rest, so if
    // toolbar and tvStatus are both absent only R.id.toolbar is reported.
    missingId: {
      id = R.id.btnAllowPermissions;
      Button btnAllowPermissions = rootView.findViewById(R.id.btnAllowPermissions);
      if (btnAllowPermissions == null) {
        break missingId;
      }

      id = R.id.imgUserImage;
      ImageView imgUserImage = rootView.findViewById(R.id.imgUserImage);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeFromCamera;
      TextView tvChangeFromCamera = rootView.findViewById(R.id.tvChangeFromCamera);
      if (tvChangeFromCamera == null) {
        break missingId;
      }

      id = R.id.tvChangeFromGallery;
      TextView tvChangeFromGallery = rootView.findViewById(R.id.tvChangeFromGallery);
      if (tvChangeFromGallery == null) {
        break missingId;
      }

      id = R.id.tvChangeImage;
      TableRow tvChangeImage = rootView.findViewById(R.id.tvChangeImage);
      if (tvChangeImage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProfilePictureBinding((LinearLayout) rootView, btnAllowPermissions,
          imgUserImage, toolbar, tvChangeFromCamera, tvChangeFromGallery, tvChangeImage, tvStatus);
    }
    // getResourceName turns the numeric id into a package:id/entry name, giving a message that
    // ends in id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
