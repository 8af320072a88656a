/*
 * Binds the issued-books layout: a LinearLayout root containing a toolbar, a RecyclerView of
 * issued books, and a TextView named noBooks. inflate builds the tree from
 * R.layout.activity_books_issued and passes the root to bind. bind resolves noBooks, then the
 * list, then the toolbar, and builds the binding only once all three are found. The first absent
 * view stops the search and is named in a NullPointerException.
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

public final class ActivityBooksIssuedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noBooks;

  @NonNull
  public final RecyclerView rvBooksissuedList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBooksIssuedBinding(@NonNull LinearLayout rootView, @NonNull TextView noBooks,
      @NonNull RecyclerView rvBooksissuedList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noBooks = noBooks;
    this.rvBooksissuedList = rvBooksissuedList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooksIssuedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only supplies layout parameters, and the root is added
   * manually when attachToParent is true. A null parent is allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityBooksIssuedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_books_issued, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksIssuedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Because noBooks is checked first, a layout missing both noBooks and the list reports only
    // the noBooks id.
    missingId: {
      id = apps.khee.vidya.R.id.noBooks;
      TextView noBooks = rootView.findViewById(id);
      if (noBooks == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvBooksissuedList;
      RecyclerView rvBooksissuedList = rootView.findViewById(id);
      if (rvBooksissuedList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityBooksIssuedBinding((LinearLayout) rootView, noBooks, rvBooksissuedList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
