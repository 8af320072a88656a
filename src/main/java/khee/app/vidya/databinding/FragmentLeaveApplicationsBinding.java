/*
 * Binds the fragment_leave_applications layout: a RelativeLayout root with a LinearLayout named
 * animationView, a LottieAnimationView, a RecyclerView of leave applications and a status
 * TextView. Instances come from inflate, which inflates and then calls bind, or from bind on an
 * existing tree. bind resolves the four children in declaration order. If one is absent, it throws
 * a NullPointerException naming it, so no instance is built with a null field.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import khee.app.vidya.R;

public final class FragmentLeaveApplicationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  /**
   * This field is declared as the Lottie animation view type, so callers can drive the animation
   * without casting.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvLeaveApplicationList;

  @NonNull
  public final TextView tvStatus;

  private FragmentLeaveApplicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animationView, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvLeaveApplicationList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lottie = lottie;
    this.rvLeaveApplicationList = rvLeaveApplicationList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches here. Attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leave_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveApplicationsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // The search order is animationView, lottie, rvLeaveApplicationList, then tvStatus. If the
    // first three are found and tvStatus is not, id holds tvStatus when the block is left, and the
    // exception message names it.
    missingId: {
      id = apps.khee.vidya.R.id.animationView;
      LinearLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvLeaveApplicationList;
      RecyclerView rvLeaveApplicationList = rootView.findViewById(id);
      if (rvLeaveApplicationList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeed. The cast requires a
      // RelativeLayout root.
      return new FragmentLeaveApplicationsBinding((RelativeLayout) rootView, animationView, lottie,
          rvLeaveApplicationList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
