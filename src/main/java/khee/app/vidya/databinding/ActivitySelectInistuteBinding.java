/*
 * Binds the institute-selection layout, a LinearLayout root that holds a toolbar and a list, to
 * two typed fields. Both inflate overloads call bind, which looks up the toolbar and then the list
 * by ID. It builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing view.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivitySelectInistuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar instituetoolbar;

  @NonNull
  public final RecyclerView rvListView;

  private ActivitySelectInistuteBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar instituetoolbar, @NonNull RecyclerView rvListView) {
    this.rootView = rootView;
    this.instituetoolbar = instituetoolbar;
    this.rvListView = rvListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInistuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInistuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root that bind
    // expects. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_inistute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInistuteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.instituetoolbar;
      Toolbar instituetoolbar = rootView.findViewById(R.id.instituetoolbar);
      if (instituetoolbar == null) {
        break missingId;
      }

      id = R.id.rvListView;
      RecyclerView rvListView = rootView.findViewById(R.id.rvListView);
      if (rvListView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivitySelectInistuteBinding((LinearLayout) rootView, instituetoolbar,
          rvListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
