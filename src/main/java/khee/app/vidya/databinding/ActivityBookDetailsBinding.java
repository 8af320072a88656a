/*
 * Binds the book details layout: a toolbar and a RecyclerView listing the copies of a book, under
 * a LinearLayout root. inflate builds the tree from R.layout.activity_book_details and passes the
 * root to bind. bind resolves the list first and then the toolbar, failing fast on the first
 * missing view. A returned binding therefore always holds both children.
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

public final class ActivityBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLibraryBookCopiesList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLibraryBookCopiesList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvLibraryBookCopiesList = rvLibraryBookCopiesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the parent only supplies layout parameters; attaching is
   * done separately by addView. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The list is checked before the toolbar. If both are absent, the exception names only the
    // list's id, because the break happens before the toolbar id is assigned.
    missingId: {
      id = apps.khee.vidya.R.id.rvLibraryBookCopiesList;
      RecyclerView rvLibraryBookCopiesList = rootView.findViewById(id);
      if (rvLibraryBookCopiesList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityBookDetailsBinding((LinearLayout) rootView, rvLibraryBookCopiesList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
