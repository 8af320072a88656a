/*
 * Binds the downloads screen, whose root is a ConstraintLayout holding a RecyclerView, a toolbar
 * and an error text view. inflate builds the tree from activity_downloads and passes it to bind.
 * bind looks the three views up by id and throws at the first missing one; otherwise it builds the
 * binding through the private constructor.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOfflineList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  private ActivityDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOfflineList, @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvOfflineList = rvOfflineList;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    // Adds the root only when asked, and in that case the parent must be non-null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // Views are checked in the order rvOfflineList, toolbar, tvError, and the first null decides
    // which id appears in the message.
    missingId: {
      id = R.id.rvOfflineList;
      RecyclerView rvOfflineList = rootView.findViewById(id);
      if (rvOfflineList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The view given to bind is cast to ConstraintLayout, so a view of another type throws
      // ClassCastException after all three lookups succeed.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView, rvOfflineList, toolbar,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
