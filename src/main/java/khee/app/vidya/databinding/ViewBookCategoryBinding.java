/*
 * Binds the view_book_category layout: a LinearLayout root holding a category title, a "more" text
 * and a RecyclerView for the books. Both inflate overloads lead into bind, which resolves the
 * three children in field order. It then either returns a holder with them or throws, naming the
 * first ID it could not find. The holder keeps no state beyond these final view references.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewBookCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBooksList;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMore;

  private ViewBookCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBooksList, @NonNull TextView tvCategoryName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvBooksList = rvBooksList;
    this.tvCategoryName = tvCategoryName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit the
    // parent. Adding it by hand afterwards requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCategoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order rvBooksList, tvCategoryName, tvMore, and only the first missing
    // view is reported. For example, a layout lacking both tvCategoryName and tvMore produces a
    // message that names tvCategoryName.
    missingId: {
      id = apps.khee.vidya.R.id.rvBooksList;
      RecyclerView rvBooksList = rootView.findViewById(id);
      if (rvBooksList == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new ViewBookCategoryBinding((LinearLayout) rootView, rvBooksList, tvCategoryName,
          tvMore);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the exception
    // message carries a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
