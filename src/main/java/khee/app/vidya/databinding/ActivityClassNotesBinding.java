/*
 * Binds the class notes screen, whose root is a RelativeLayout holding a FrameLayout container and
 * a toolbar. bind looks up the container, then the toolbar. It either returns a binding with both
 * or throws, naming the first one that is missing. The inflate overloads only add inflation and
 * optional attaching in front of bind.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityClassNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed only as a FrameLayout; this binding adds no children to it.
   */
  @NonNull
  public final FrameLayout classNotesContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityClassNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout classNotesContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.classNotesContainer = classNotesContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the root is added at most once,
    // by the addView below.
    View root = inflater.inflate(R.layout.activity_class_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassNotesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.classNotesContainer;
      FrameLayout classNotesContainer = rootView.findViewById(id);
      if (classNotesContainer == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, otherwise the cast throws ClassCastException after
      // both lookups succeeded.
      return new ActivityClassNotesBinding((RelativeLayout) rootView, classNotesContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
