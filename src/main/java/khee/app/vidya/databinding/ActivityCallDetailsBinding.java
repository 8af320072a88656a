/*
 * Binds the call details layout, a LinearLayout root holding a frame, a circular profile image, a
 * toolbar and six text views. inflate builds the tree from R.layout.activity_call_details and
 * passes the root to bind. bind checks nine child ids in sequence and then fills the private
 * constructor. The root itself is stored twice, as rootView and as annonceMainCoordinator. A
 * missing child aborts the build with a NullPointerException naming the first absent id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ActivityCallDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not found by id; bind assigns it the root view, so it and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout annonceMainCoordinator;

  @NonNull
  public final FrameLayout callDetailsFrame;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvReferred;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNumber;

  private ActivityCallDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annonceMainCoordinator, @NonNull FrameLayout callDetailsFrame,
      @NonNull CircleImageView imgProfileImage, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvEmail, @NonNull TextView tvFatherName,
      @NonNull TextView tvReferred, @NonNull TextView tvUserName, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.callDetailsFrame = callDetailsFrame;
    this.imgProfileImage = imgProfileImage;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvFatherName = tvFatherName;
    this.tvReferred = tvReferred;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching happens afterwards
   * through addView, and only when requested. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child is present. That cast also sets no id.
      LinearLayout annonceMainCoordinator = (LinearLayout) rootView;

      // The nine lookups run from callDetailsFrame to tvUserNumber, and the first null wins. For
      // example, if only tvEmail and tvReferred are absent, id holds the tvEmail id when the block
      // is left, and tvFatherName and the later ids are never searched.
      id = R.id.callDetailsFrame;
      FrameLayout callDetailsFrame = rootView.findViewById(id);
      if (callDetailsFrame == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvFatherName;
      TextView tvFatherName = rootView.findViewById(id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvReferred;
      TextView tvReferred = rootView.findViewById(id);
      if (tvReferred == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvUserNumber;
      TextView tvUserNumber = rootView.findViewById(id);
      if (tvUserNumber == null) {
        break missingId;
      }

      return new ActivityCallDetailsBinding((LinearLayout) rootView, annonceMainCoordinator,
          callDetailsFrame, imgProfileImage, toolbar, tvAddress, tvEmail, tvFatherName, tvReferred,
          tvUserName, tvUserNumber);
    }
    // Only a break reaches this point, so id always names a view that findViewById failed to find,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
