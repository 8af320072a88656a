/*
 * Gives typed access to the fragment_image layout, whose root is a ZoomLayout holding an open
 * button, a play icon image and the main image. inflate builds the tree and delegates to bind.
 * bind resolves the three children by id and, because the ZoomLayout is the root itself, takes it
 * by cast rather than by lookup. A missing child makes bind throw a NullPointerException with that
 * child's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.imagepicker.ZoomLayout;
import khee.app.vidya.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ZoomLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgView;

  /**
   * This is the same object as rootView, because bind fills it from the root. Callers can use
   * either one.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentImageBinding(@NonNull ZoomLayout rootView, @NonNull Button btnOpen,
      @NonNull ImageView imgPlayIcon, @NonNull ImageView imgView, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.imgPlayIcon = imgPlayIcon;
    this.imgView = imgView;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ZoomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Only the three children are searched for. The root is never looked up, so its presence is
    // taken for granted and only its type can fail.
    missingId: {
      id = apps.khee.vidya.R.id.btnOpen;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgPlayIcon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's root is not a ZoomLayout, this
      // throws ClassCastException, not the missing-view exception.
      ZoomLayout zoomLayout = (ZoomLayout) rootView;

      return new FragmentImageBinding((ZoomLayout) rootView, btnOpen, imgPlayIcon, imgView,
          zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
