/*
 * Binds the class notes list layout: an upload button, a container row, the notes list, a chapter
 * spinner, a swipe-to-refresh container, a class name item and a status text, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the seven
 * children one after another in a fixed order and stops at the first absent one. It throws with
 * that view's resource name, so a layout missing several views reports only the earliest in this
 * order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import khee.app.vidya.R;

public final class FragmentClassNotesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fileUpload;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvClassNotes;

  @NonNull
  public final Spinner spinnerChapter;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Typed as a ListItem view from an external library, so the layout element with this id must be
   * of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ListItem tvClassName;

  @NonNull
  public final TextView tvStatus;

  private FragmentClassNotesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fileUpload, @NonNull LinearLayout ll,
      @NonNull RecyclerView rvClassNotes, @NonNull Spinner spinnerChapter,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ListItem tvClassName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fileUpload = fileUpload;
    this.ll = ll;
    this.rvClassNotes = rvClassNotes;
    this.spinnerChapter = spinnerChapter;
    this.swipeContainer = swipeContainer;
    this.tvClassName = tvClassName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation, so addView below is the only step that joins the
    // tree to parent.
    View root = inflater.inflate(R.layout.fragment_class_notes_list, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassNotesListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, and that id is what the error names.
    int id;
    missingId: {
      // For example, if the upload button and the container row exist but the list does not, the
      // break leaves id set to the list's id.
      id = apps.khee.vidya.R.id.fileUpload;
      FloatingActionButton fileUpload = rootView.findViewById(id);
      if (fileUpload == null) {
        break missingId;
      }

      // Each find is cast to the declared field type, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvClassNotes;
      RecyclerView rvClassNotes = rootView.findViewById(id);
      if (rvClassNotes == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.spinnerChapter;
      Spinner spinnerChapter = rootView.findViewById(id);
      if (spinnerChapter == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvClassName;
      ListItem tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      // This id is taken from a different generated R class than the others, but it is still
      // searched for inside this layout's tree.
      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new FragmentClassNotesListBinding((ConstraintLayout) rootView, fileUpload, ll,
          rvClassNotes, spinnerChapter, swipeContainer, tvClassName, tvStatus);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
