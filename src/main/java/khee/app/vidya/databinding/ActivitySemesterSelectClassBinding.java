/*
 * Binds the activity_semester_select_class layout. inflate builds the tree, and bind finds
 * listFragment and toolbar by ID, then returns the binding or throws a NullPointerException that
 * names the first missing ID.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivitySemesterSelectClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout listFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySemesterSelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout listFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySemesterSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySemesterSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root rather than parent;
    // attaching, if asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_semester_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySemesterSelectClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the exception after the block reports
      // the view that was actually absent.
      id = R.id.listFragment;
      FrameLayout listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both lookups succeed, so a root of another type
      // throws ClassCastException here, not earlier.
      return new ActivitySemesterSelectClassBinding((LinearLayout) rootView, listFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
