/*
 * Binds the call details submission form: four CustomTextField inputs, a Spinner, a toolbar and a
 * submit TextView under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_call_details_submit and passes its root to bind. bind resolves the seven
 * children in a fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. Each field is final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.CustomTextField;

public final class ActivityCallDetailsSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextField etBranch;

  @NonNull
  public final CustomTextField etCallDuration;

  @NonNull
  public final CustomTextField etComments;

  @NonNull
  public final CustomTextField etCourse;

  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCallDetailsSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextField etBranch, @NonNull CustomTextField etCallDuration,
      @NonNull CustomTextField etComments, @NonNull CustomTextField etCourse,
      @NonNull Spinner positionSpinner, @NonNull Toolbar toolbar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etBranch = etBranch;
    this.etCallDuration = etCallDuration;
    this.etComments = etComments;
    this.etCourse = etCourse;
    this.positionSpinner = positionSpinner;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDetailsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes attachToRoot false, so the parent contributes only layout parameters; the
   * root is added with addView when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static ActivityCallDetailsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_details_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailsSubmitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Order matters for the error: etBranch, etCallDuration, etComments, etCourse,
    // positionSpinner, toolbar, tvSubmit. For example, if etCourse and tvSubmit are both absent,
    // the message names etCourse, since the block is left at the fourth lookup.
    missingId: {
      id = apps.khee.vidya.R.id.etBranch;
      CustomTextField etBranch = rootView.findViewById(id);
      if (etBranch == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etCallDuration;
      CustomTextField etCallDuration = rootView.findViewById(id);
      if (etCallDuration == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etComments;
      CustomTextField etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.etCourse;
      CustomTextField etCourse = rootView.findViewById(id);
      if (etCourse == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.positionSpinner;
      Spinner positionSpinner = rootView.findViewById(id);
      if (positionSpinner == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ActivityCallDetailsSubmitBinding((LinearLayout) rootView, etBranch, etCallDuration,
          etComments, etCourse, positionSpinner, toolbar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
