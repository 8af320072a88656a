/*
 * Binds the book list layout, whose root is a CoordinatorLayout holding a floating action button,
 * a RecyclerView, a toolbar and a status TextView. inflate builds the tree from
 * R.layout.activity_book_list and hands the root to bind. bind looks up the four children in a
 * fixed order and stores them in final fields. If any child is missing, it throws instead of
 * returning a partly filled binding.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import khee.app.vidya.R;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityBookListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView rvListView,
      @NonNull Toolbar toolbar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fab = fab;
    this.rvListView = rvListView;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation; the root is attached through
   * addView, and only when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order fab, rvListView, toolbar, tvStatus decides which id is reported. For example, with
    // fab and rvListView present but no toolbar, id stays at the toolbar id, and tvStatus is never
    // searched.
    missingId: {
      id = com.evnono.chat.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvListView;
      RecyclerView rvListView = rootView.findViewById(id);
      if (rvListView == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
      // element is some other type.
      return new ActivityBookListBinding((CoordinatorLayout) rootView, fab, rvListView, toolbar,
          tvStatus);
    }
    // Reached only through a break, so id is the first id whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
