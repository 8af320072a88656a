package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * A view binding that inflates the {@code R.layout.fragment_parents} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentParentsBinding implements ViewBinding {
  /**
   * The layout root must be a CardView, because bind casts it to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every child field is non-null after construction, because bind throws rather than return a
   * partial binding.
   */
  @NonNull
  public final TextView labelParents;

  @NonNull
  public final RecyclerView rvParentsList;

  @NonNull
  public final TextView tvNoParentsAssigned;

  private FragmentParentsBinding(@NonNull CardView rootView, @NonNull TextView labelParents,
      @NonNull RecyclerView rvParentsList, @NonNull TextView tvNoParentsAssigned) {
    this.rootView = rootView;
    this.labelParents = labelParents;
    this.rvParentsList = rvParentsList;
    this.tvNoParentsAssigned = tvNoParentsAssigned;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentParentsBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentParentsBinding}.
   */
  @NonNull
  public static FragmentParentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentParentsBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentParentsBinding}.
   */
  @NonNull
  public static FragmentParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_parents, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentParentsBinding}.
   *
   * @param rootView the root view that the {@link FragmentParentsBinding} will use
   * @return the {@link FragmentParentsBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentParentsBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = apps.khee.vidya.R.id.labelParents;
      TextView labelParents = rootView.findViewById(id);
      if (labelParents == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvParentsList;
      RecyclerView rvParentsList = rootView.findViewById(id);
      if (rvParentsList == null) {
        break missingId;
      }

      id = R.id.tvNoParentsAssigned;
      TextView tvNoParentsAssigned = rootView.findViewById(id);
      if (tvNoParentsAssigned == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a CardView.
      return new FragmentParentsBinding((CardView) rootView, labelParents, rvParentsList,
          tvNoParentsAssigned);
    }
    // This is reached only through a break. The ID is turned into a resource name so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
