/*
 * Binds the circular details screen. After inflation, bind resolves five child views by id (a
 * ListItem, a RecyclerView, the toolbar and two text views) and stores them in final public fields
 * next to the root LinearLayout. Both inflate overloads end in bind, so a binding only exists once
 * every view was found. Lookups run in a fixed order and stop at the first miss, whose id is the
 * one named in the thrown exception.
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

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class ActivityCircularDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if it is missing the error names it even when later views are
   * missing too.
   */
  @NonNull
  public final ListItem cvCreatedBy;

  @NonNull
  public final RecyclerView rvCircularList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  private ActivityCircularDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItem cvCreatedBy, @NonNull RecyclerView rvCircularList,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.cvCreatedBy = cvCreatedBy;
    this.rvCircularList = rvCircularList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircularDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circular_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break
    // instead of nested ifs.
    missingId: {
      id = apps.khee.vidya.R.id.cvCreatedBy;
      ListItem cvCreatedBy = rootView.findViewById(id);
      if (cvCreatedBy == null) {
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

      id = com.evnono.chat.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityCircularDetailsBinding((LinearLayout) rootView, cvCreatedBy,
          rvCircularList, toolbar, tvDescription, tvHeading);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, a missing tvHeading is reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
