/*
 * Gives typed access to the fragment_list layout: a LinearLayout root containing a RecyclerView, a
 * Spinner and a status TextView. inflate builds the tree and optionally attaches it before calling
 * bind. bind also works on views that are already inflated. bind looks up the three children in
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding has no null fields.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The spinner is a required view. A layout without it cannot be bound.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvStatus;

  private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull Spinner spinner, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.spinner = spinner;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. Attaching happens only through the
    // addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // The first missing view ends the block with id still set to its id. With rvList present but
    // spinner absent, the exception names spinner and tvStatus is never checked.
    missingId: {
      id = apps.khee.vidya.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Another root type throws ClassCastException here.
      return new FragmentListBinding((LinearLayout) rootView, rvList, spinner, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
