/*
 * Binds the view_location_item layout, whose root is a LinearLayout, to an image and two text
 * views. The layout's root doubles as the llLocationItem field. bind looks up three children by ID
 * and fails with the missing ID's name if any is absent. inflate is the usual entry point, and
 * bind serves roots that were inflated elsewhere.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPointer;

  @NonNull
  public final LinearLayout llLocationItem;

  @NonNull
  public final TextView tvStopName;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private; rootView and llLocationItem receive the same object from bind.
   */
  private ViewLocationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPointer,
      @NonNull LinearLayout llLocationItem, @NonNull TextView tvStopName,
      @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.imgPointer = imgPointer;
    this.llLocationItem = llLocationItem;
    this.tvStopName = tvStopName;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when the flag asks for it, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Only three lookups can break here; if tvStopName is absent, imgPointer has already been
    // found and id is R.id.tvStopName at the jump.
    missingId: {
      id = R.id.imgPointer;
      ImageView imgPointer = rootView.findViewById(id);
      if (imgPointer == null) {
        break missingId;
      }

      // llLocationItem is the root itself, taken by cast with no lookup, so it cannot be missing
      // and needs no ID check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llLocationItem = (LinearLayout) rootView;

      id = R.id.tvStopName;
      TextView tvStopName = rootView.findViewById(id);
      if (tvStopName == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      return new ViewLocationItemBinding((LinearLayout) rootView, imgPointer, llLocationItem,
          tvStopName, tvStopTime);
    }
    // Reached only through a break, so id always holds one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
