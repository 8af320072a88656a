/*
 * Maps the activity_online_class layout onto typed fields under a ConstraintLayout root: a start
 * button, a label, the toolbar, and three text views for class name, install message and time.
 * inflate creates the view tree and delegates to bind. bind looks up the six children in order and
 * throws a NullPointerException naming the first absent one. Otherwise the private constructor
 * stores them for the binding's lifetime.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityOnlineClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartClass;

  @NonNull
  public final TextView label;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvInstallMessage;

  @NonNull
  public final TextView tvTime;

  private ActivityOnlineClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartClass, @NonNull TextView label, @NonNull Toolbar toolbar,
      @NonNull TextView tvClassName, @NonNull TextView tvInstallMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnStartClass = btnStartClass;
    this.label = label;
    this.toolbar = toolbar;
    this.tvClassName = tvClassName;
    this.tvInstallMessage = tvInstallMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_class, parent, false);
    // Needs a non-null parent when attaching. Inflating with attach false keeps the returned view
    // as the root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineClassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, with btnStartClass and label present but toolbar
    // absent, id holds the toolbar id when the break jumps to the throw. tvClassName,
    // tvInstallMessage and tvTime are then not searched.
    missingId: {
      id = apps.khee.vidya.R.id.btnStartClass;
      Button btnStartClass = rootView.findViewById(id);
      if (btnStartClass == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvInstallMessage;
      TextView tvInstallMessage = rootView.findViewById(id);
      if (tvInstallMessage == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type throws ClassCastException
      // even when all six children exist.
      return new ActivityOnlineClassBinding((ConstraintLayout) rootView, btnStartClass, label,
          toolbar, tvClassName, tvInstallMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
