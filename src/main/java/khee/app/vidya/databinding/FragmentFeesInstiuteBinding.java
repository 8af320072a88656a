/*
 * Binds the fragment_fees_instiute layout, a FrameLayout root with an institute RecyclerView and a
 * status TextView, to final fields. Inflation and binding follow one path: inflate builds the tree
 * and optionally attaches it, then bind resolves both children by id. The first absent child is
 * reported by its resource name in a NullPointerException.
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

public final class FragmentFeesInstiuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInstituteList;

  @NonNull
  public final TextView tvStatus;

  private FragmentFeesInstiuteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvInstituteList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvInstituteList = rvInstituteList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeesInstiuteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is never attached. The
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeesInstiuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching keeps the parent's layout params on the
    // root. The later addView is the only attachment step.
    View root = inflater.inflate(R.layout.fragment_fees_instiute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeesInstiuteBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that failed.
    // A layout missing only tvStatus therefore produces a message with tvStatus's full resource
    // name.
    missingId: {
      id = apps.khee.vidya.R.id.rvInstituteList;
      RecyclerView rvInstituteList = rootView.findViewById(id);
      if (rvInstituteList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentFeesInstiuteBinding((FrameLayout) rootView, rvInstituteList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
