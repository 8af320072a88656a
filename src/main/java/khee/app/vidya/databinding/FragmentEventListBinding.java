/*
 * Binds the event list layout: a change-date text, a header row and the events recycler list under
 * a LinearLayout root. inflate produces the tree and passes it to bind. bind looks up the three
 * children in order and throws with the resource name of the first absent one. Only after all
 * three are found does it build the immutable holder.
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

import khee.app.vidya.R;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvEventsList;

  private FragmentEventListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeDate, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvEventsList) {
    this.rootView = rootView;
    this.changeDate = changeDate;
    this.rlHeader = rlHeader;
    this.rvEventsList = rvEventsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below decides whether parent
    // receives the view.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error path.
    int id;
    missingId: {
      // For example, if the date text is found but the header is not, id ends as the header's id
      // and the message names the header.
      id = apps.khee.vidya.R.id.changeDate;
      TextView changeDate = rootView.findViewById(id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvEventsList;
      RecyclerView rvEventsList = rootView.findViewById(id);
      if (rvEventsList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentEventListBinding((LinearLayout) rootView, changeDate, rlHeader,
          rvEventsList);
    }
    // Reached only after a failed lookup, and names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
