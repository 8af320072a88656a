/*
 * Binds the home-work list layout, whose root is a RelativeLayout, to typed fields for its
 * required child views. Both inflate overloads build the layout and pass the root to bind, which
 * finds each child by id in turn and throws, naming the first absent one, instead of returning a
 * partly filled binding.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHomeWorkList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarCard;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final Button tvViewCompleteHomeWork;

  private ActivityHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHomeWorkList, @NonNull Toolbar toolbar,
      @NonNull CardView toolbarCard, @NonNull TextView tvError,
      @NonNull Button tvViewCompleteHomeWork) {
    this.rootView = rootView;
    this.rvHomeWorkList = rvHomeWorkList;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
    this.tvError = tvError;
    this.tvViewCompleteHomeWork = tvViewCompleteHomeWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies which view was missing.
    int id;
    missingId: {
      // If the layout has no view with this id, the block is left immediately; a missing list
      // stops bind before the toolbar is even looked for.
      id = apps.khee.vidya.R.id.rvHomeWorkList;
      RecyclerView rvHomeWorkList = rootView.findViewById(id);
      if (rvHomeWorkList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCard;
      CardView toolbarCard = rootView.findViewById(id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewCompleteHomeWork;
      Button tvViewCompleteHomeWork = rootView.findViewById(id);
      if (tvViewCompleteHomeWork == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHomeWorkBinding((RelativeLayout) rootView, rvHomeWorkList, toolbar,
          toolbarCard, tvError, tvViewCompleteHomeWork);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
