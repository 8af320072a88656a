/*
 * Binds one attendance row showing a period, time, subject, an absent label and a title, with an
 * inner LinearLayout under a RelativeLayout root. bind looks up ll first, takes rlView from the
 * root itself, then finds the five text views, stopping at the first absent one. Because rlView is
 * the root, getRoot and rlView return the same view.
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
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewAttandenceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRecommendedTitle;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTime;

  private ViewAttandenceItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlView, @NonNull TextView tvAbsent, @NonNull TextView tvPeriod,
      @NonNull TextView tvRecommendedTitle, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ll = ll;
    this.rlView = rlView;
    this.tvAbsent = tvAbsent;
    this.tvPeriod = tvPeriod;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvSubjectName = tvSubjectName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttandenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttandenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens afterwards, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_attandence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttandenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll is checked before the root cast, so a missing ll is reported even when the root type is
      // also wrong.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The root layout itself is the item view.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tvAbsent;
      TextView tvAbsent = rootView.findViewById(id);
      if (tvAbsent == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rlView, so the two fields hold one object.
      return new ViewAttandenceItemBinding((RelativeLayout) rootView, ll, rlView, tvAbsent, tvPeriod,
          tvRecommendedTitle, tvSubjectName, tvTime);
    }
    // id holds the last id tried, so the message names the first view in lookup order that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
