/*
 * Binds the activity_notifications layout. inflate builds it, and bind finds the animation
 * container, notification list and toolbar under a LinearLayout root, returning a holder only when
 * all three exist. The first missing view ends binding with a NullPointerException carrying its
 * resource name.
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

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under animationView must be a LinearLayout or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout animationView;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animationView, @NonNull RecyclerView rvNotificationList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.rvNotificationList = rvNotificationList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added after inflating so
    // that bind gets the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // If rvNotificationList is missing, id is left at its id and toolbar is never looked up.
    missingId: {
      id = apps.khee.vidya.R.id.animationView;
      LinearLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvNotificationList;
      RecyclerView rvNotificationList = rootView.findViewById(id);
      if (rvNotificationList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new ActivityNotificationsBinding((LinearLayout) rootView, animationView,
          rvNotificationList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
