/*
 * Holds typed references to the views of the fragment_user_details layout, whose root is a
 * CardView. The inflate overloads create the tree and pass its root to bind. bind looks up five
 * child ids in a fixed order, stops at the first that is absent and throws, and otherwise builds
 * the binding from all five. The fields are final, so one binding stays tied to the tree it was
 * bound from.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.NonScrollListView;

import khee.app.vidya.R;

public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final LinearLayout Parents;

  @NonNull
  public final TextView editParents;

  @NonNull
  public final TextView labelParents;

  /**
   * Declared as NonScrollListView, so the assignment in bind throws ClassCastException if the
   * layout puts a view of another class at this id.
   */
  @NonNull
  public final NonScrollListView rvParentsList;

  @NonNull
  public final TextView tvNoParentsAssigned;

  private FragmentUserDetailsBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull LinearLayout Parents, @NonNull TextView editParents,
      @NonNull TextView labelParents, @NonNull NonScrollListView rvParentsList,
      @NonNull TextView tvNoParentsAssigned) {
    this.rootView = rootView;
    this.Parents = Parents;
    this.editParents = editParents;
    this.labelParents = labelParents;
    this.rvParentsList = rvParentsList;
    this.tvNoParentsAssigned = tvNoParentsAssigned;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if Parents and editParents are found but labelParents is not, the break leaves
    // id holding R.id.labelParents, so the message names that view and the later ids are never
    // looked up.
    missingId: {
      id = R.id.Parents;
      LinearLayout Parents = rootView.findViewById(id);
      if (Parents == null) {
        break missingId;
      }

      id = R.id.editParents;
      TextView editParents = rootView.findViewById(id);
      if (editParents == null) {
        break missingId;
      }

      id = R.id.labelParents;
      TextView labelParents = rootView.findViewById(id);
      if (labelParents == null) {
        break missingId;
      }

      id = R.id.rvParentsList;
      NonScrollListView rvParentsList = rootView.findViewById(id);
      if (rvParentsList == null) {
        break missingId;
      }

      id = R.id.tvNoParentsAssigned;
      TextView tvNoParentsAssigned = rootView.findViewById(id);
      if (tvNoParentsAssigned == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_user_details is a CardView; bind given any other
      // root throws ClassCastException here.
      return new FragmentUserDetailsBinding((androidx.cardview.widget.CardView) rootView, Parents,
          editParents, labelParents, rvParentsList, tvNoParentsAssigned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
