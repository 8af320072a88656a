package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * A view binding that inflates the {@code R.layout.fragment_missed_call} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentMissedCallBinding implements ViewBinding {
  /**
   * The layout root must be a RelativeLayout, because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once built, since bind throws if the list view is absent.
   */
  @NonNull
  public final RecyclerView rvCallList;

  private FragmentMissedCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCallList) {
    this.rootView = rootView;
    this.rvCallList = rvCallList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentMissedCallBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentMissedCallBinding}.
   */
  @NonNull
  public static FragmentMissedCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentMissedCallBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentMissedCallBinding}.
   */
  @NonNull
  public static FragmentMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_missed_call, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentMissedCallBinding}.
   *
   * @param rootView the root view that the {@link FragmentMissedCallBinding} will use
   * @return the {@link FragmentMissedCallBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentMissedCallBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup, so after a break it holds the ID that was not found.
      id = apps.khee.vidya.R.id.rvCallList;
      RecyclerView rvCallList = rootView.findViewById(id);
      if (rvCallList == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMissedCallBinding((RelativeLayout) rootView, rvCallList);
    }
    // This is reached only through a break. The ID becomes a resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
