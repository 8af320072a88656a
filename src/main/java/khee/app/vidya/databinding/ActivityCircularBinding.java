/*
 * Keeps references to the views of the circular list layout so an activity can use its text view,
 * list and toolbar without repeated lookups. Each inflate overload builds the view tree and hands
 * its root to bind. bind finds every required child by id and fails with the missing view's
 * resource name.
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

public final class ActivityCircularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noCircular;

  @NonNull
  public final RecyclerView rvCircularList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCircularBinding(@NonNull LinearLayout rootView, @NonNull TextView noCircular,
      @NonNull RecyclerView rvCircularList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noCircular = noCircular;
    this.rvCircularList = rvCircularList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to that parent, while the decision to attach stays with the next step.
    View root = inflater.inflate(R.layout.activity_circular, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.noCircular;
      TextView noCircular = rootView.findViewById(id);
      if (noCircular == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvCircularList;
      RecyclerView rvCircularList = rootView.findViewById(id);
      if (rvCircularList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all three lookups succeeded.
      return new ActivityCircularBinding((LinearLayout) rootView, noCircular, rvCircularList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
