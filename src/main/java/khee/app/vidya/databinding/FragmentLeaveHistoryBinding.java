/*
 * Wraps the fragment_leave_history layout, a RelativeLayout root holding a LinearLayout named
 * animationView, a Lottie view, a leave history RecyclerView and a status TextView. The inflate
 * overloads produce the view tree and hand it to bind. bind finds each child by id in order,
 * stopping at the first one missing. That view's resource name goes into the NullPointerException
 * it throws, so every field of a returned binding is set.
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

public final class FragmentLeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  /**
   * The concrete Lottie type is kept so callers can start or stop the animation directly.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvLeaveHistoryList;

  @NonNull
  public final TextView tvStatus;

  private FragmentLeaveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animationView, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvLeaveHistoryList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lottie = lottie;
    this.rvLeaveHistoryList = rvLeaveHistoryList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout params nor attached. The caller
    // must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create matching layout params. The explicit addView
    // that follows is the sole attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the failed view. If
    // rvLeaveHistoryList is missing, the message names it, and tvStatus is never searched for.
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

      id = apps.khee.vidya.R.id.rvLeaveHistoryList;
      RecyclerView rvLeaveHistoryList = rootView.findViewById(id);
      if (rvLeaveHistoryList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reaching this line means all four children were found. The cast still requires the root to
      // be a RelativeLayout.
      return new FragmentLeaveHistoryBinding((RelativeLayout) rootView, animationView, lottie,
          rvLeaveHistoryList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
