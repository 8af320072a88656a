/*
 * Binds the custom_dialog_layout view tree to a recycler view and a title text under a
 * RelativeLayout root. Either inflate overload creates the tree, attaches it only on request, then
 * hands it to bind. bind checks both children by id and throws with the resource name of the first
 * one missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSectionalRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSectionalRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.rvSectionalRecyclerView = rvSectionalRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means attaching is done only by the addView below, which throws on a null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // rvSectionalRecyclerView is checked before title, so when both are absent the message names
    // the recycler view.
    missingId: {
      id = apps.khee.vidya.R.id.rvSectionalRecyclerView;
      RecyclerView rvSectionalRecyclerView = rootView.findViewById(id);
      if (rvSectionalRecyclerView == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last; a root of another type throws ClassCastException only
      // after both children were found.
      return new CustomDialogLayoutBinding((RelativeLayout) rootView, rvSectionalRecyclerView,
          title);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
