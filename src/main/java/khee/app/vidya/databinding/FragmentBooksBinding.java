/*
 * Binds the books screen layout: an app bar, a collapsing toolbar, the coordinator root and two
 * recycler lists. inflate builds the tree from the layout and hands it to bind. bind resolves the
 * four looked-up children in order and stops at the first missing one, reporting it by resource
 * name. The root needs no lookup because it serves both as the returned root and as the main
 * content field.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import khee.app.vidya.R;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the same object as rootView, so getRoot and mainContent refer to one view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvBooksCategory;

  @NonNull
  public final RecyclerView rvBooksHeaders;

  private FragmentBooksBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView rvBooksCategory,
      @NonNull RecyclerView rvBooksHeaders) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContent = mainContent;
    this.rvBooksCategory = rvBooksCategory;
    this.rvBooksHeaders = rvBooksHeaders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is disabled during inflation so the optional addView below is the only place the
    // tree is joined to parent.
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // If the app bar was found but this toolbar is not, the break leaves id set to the toolbar's
      // id, and that id appears in the exception.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root itself is the main content. A root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = apps.khee.vidya.R.id.rvBooksCategory;
      RecyclerView rvBooksCategory = rootView.findViewById(id);
      if (rvBooksCategory == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvBooksHeaders;
      RecyclerView rvBooksHeaders = rootView.findViewById(id);
      if (rvBooksHeaders == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets all the fields be
      // non-null.
      return new FragmentBooksBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          mainContent, rvBooksCategory, rvBooksHeaders);
    }
    // Runs only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
