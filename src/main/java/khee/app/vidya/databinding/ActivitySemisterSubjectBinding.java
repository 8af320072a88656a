/*
 * Binds the activity_semister_subject layout, whose root must be a LinearLayout, to fields for its
 * RecyclerView, toolbar and tvSemError text view. inflate builds the tree and hands it to bind.
 * bind looks the three views up by ID in order and either returns a binding or throws a
 * NullPointerException naming the first ID not found.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivitySemisterSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSemError;

  private ActivitySemisterSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvSemError) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSemError = tvSemError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySemisterSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySemisterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent provide LayoutParams while keeping
    // the layout root as the returned view.
    View root = inflater.inflate(R.layout.activity_semister_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySemisterSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants; the result is cast to the declared
      // type, so a view of another class with this ID throws ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSemError;
      TextView tvSemError = rootView.findViewById(id);
      if (tvSemError == null) {
        break missingId;
      }

      // Reached only when recyclerView, toolbar and tvSemError were all found.
      return new ActivitySemisterSubjectBinding((LinearLayout) rootView, recyclerView, toolbar,
          tvSemError);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
