/*
 * Wraps the view_dashboard_item layout: a LinearLayout root that holds an AppCompatImageView and a
 * TextView. inflate leads to bind. bind looks up the image and then the title, and it reuses the
 * root itself as the linearLayout field. At the first view it cannot find, it throws with that
 * view's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgUser;

  /**
   * Not a child view: bind assigns the root here, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTitle;

  private ViewDashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgUser, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters only. The attach below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The checks run in order, so if img_user and tvTitle are both absent, only img_user is named
    // in the message.
    missingId: {
      AppCompatImageView imgUser = rootView.findViewById(com.evnono.chat.R.id.img_user);
      if (imgUser == null) {
        id = com.evnono.chat.R.id.img_user;
        break missingId;
      }

      // The cast runs before the tvTitle lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing title is reported.
      LinearLayout linearLayout = (LinearLayout) rootView;

      TextView tvTitle = rootView.findViewById(com.evnono.chat.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.evnono.chat.R.id.tvTitle;
        break missingId;
      }

      return new ViewDashboardItemBinding((LinearLayout) rootView, imgUser, linearLayout, tvTitle);
    }
    // getResourceName gives the package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
