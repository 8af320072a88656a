/*
 * Wraps the fragment_fees_details layout, a FrameLayout root holding a RecyclerView and a status
 * TextView, in one object with typed fields. The inflate overloads create the views and pass the
 * root to bind, which finds rvList and then tvStatus. If one is missing, bind throws a
 * NullPointerException naming it. Callers take the root for display through getRoot.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentFeesDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvStatus;

  private FragmentFeesDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given; addView then attaches it only
    // if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fees_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeesDetailsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // The lookups run in field order and stop at the first miss. The label's break skips the
    // constructor, so no partly filled binding is ever created.
    missingId: {
      id = apps.khee.vidya.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentFeesDetailsBinding((FrameLayout) rootView, rvList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
