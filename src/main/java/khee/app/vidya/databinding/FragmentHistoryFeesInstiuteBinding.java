/*
 * Holds the views of the fragment_history_fees_instiute layout: a FrameLayout root, an institute
 * RecyclerView and a status TextView. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind finds the two children by id in order and throws a
 * NullPointerException naming the first one missing. A constructed binding therefore never holds a
 * null field.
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

public final class FragmentHistoryFeesInstiuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInstituteList;

  @NonNull
  public final TextView tvStatus;

  private FragmentHistoryFeesInstiuteBinding(@NonNull FrameLayout rootView,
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
  public static FragmentHistoryFeesInstiuteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither supplies a parent nor attaches, so the caller must place getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryFeesInstiuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields layout params for that parent. A
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_history_fees_instiute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryFeesInstiuteBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // The labelled block lets any lookup jump straight past the constructor to the throw, with id
    // still set to the failed id. A missing rvInstituteList is reported even when tvStatus is also
    // absent.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentHistoryFeesInstiuteBinding((FrameLayout) rootView, rvInstituteList,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
