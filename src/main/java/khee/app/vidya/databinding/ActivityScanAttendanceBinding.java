/*
 * Binds the scan-attendance layout to typed fields so callers can reach its twelve child views
 * directly. A caller either inflates through one of the two inflate overloads or passes an
 * existing tree to bind. Both routes end in bind, which finds each child by ID in declaration
 * order and builds the binding through the private constructor. getRoot returns the root as a
 * ConstraintLayout. Binding fails with a NullPointerException that names the first child it cannot
 * find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ActivityScanAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final LinearLayout llLockScreen;

  @NonNull
  public final LinearLayout llProfileLayout;

  @NonNull
  public final LinearLayout llStatusLayout;

  /**
   * Holds only the reference to the Lottie view; this class starts and configures no animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  private ActivityScanAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUnlock, @NonNull EditText etPassword, @NonNull ImageView imgLogout,
      @NonNull CircleImageView imgProfileImage, @NonNull LinearLayout llLockScreen,
      @NonNull LinearLayout llProfileLayout, @NonNull LinearLayout llStatusLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvScan,
      @NonNull TextView tvStatus, @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.etPassword = etPassword;
    this.imgLogout = imgLogout;
    this.imgProfileImage = imgProfileImage;
    this.llLockScreen = llLockScreen;
    this.llProfileLayout = llProfileLayout;
    this.llStatusLayout = llStatusLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.tvScan = tvScan;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the caller places getRoot
   * itself.
   */
  @NonNull
  public static ActivityScanAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_scan_attendance, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Setting id before every lookup keeps it pointing at the view that failed. If only
      // etPassword is absent, the block exits with id equal to R.id.etPassword, and the later
      // lookups are skipped.
      id = R.id.btnUnlock;
      Button btnUnlock = rootView.findViewById(R.id.btnUnlock);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = rootView.findViewById(R.id.imgLogout);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(R.id.imgProfileImage);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.llLockScreen;
      LinearLayout llLockScreen = rootView.findViewById(R.id.llLockScreen);
      if (llLockScreen == null) {
        break missingId;
      }

      id = R.id.llProfileLayout;
      LinearLayout llProfileLayout = rootView.findViewById(R.id.llProfileLayout);
      if (llProfileLayout == null) {
        break missingId;
      }

      id = R.id.llStatusLayout;
      LinearLayout llStatusLayout = rootView.findViewById(R.id.llStatusLayout);
      if (llStatusLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = rootView.findViewById(R.id.tvScan);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = rootView.findViewById(R.id.tvUserType);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScanAttendanceBinding((ConstraintLayout) rootView, btnUnlock, etPassword,
          imgLogout, imgProfileImage, llLockScreen, llProfileLayout, llStatusLayout,
          lottieAnimationView, tvScan, tvStatus, tvUserName, tvUserType);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
