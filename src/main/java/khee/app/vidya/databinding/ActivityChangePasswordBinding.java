/*
 * Binds the change-password layout, a LinearLayout root holding three TextInputEditText fields, a
 * toolbar and a submit TextView. inflate builds the tree from R.layout.activity_change_password
 * and passes the root to bind. bind finds the five children by id in a fixed order and hands them
 * to the private constructor. If any child is missing, bind throws a NullPointerException naming
 * the first one not found, so a returned binding never holds null views.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import khee.app.vidya.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmPwd;

  @NonNull
  public final TextInputEditText currentPwd;

  @NonNull
  public final TextInputEditText newPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPwd, @NonNull TextInputEditText currentPwd,
      @NonNull TextInputEditText newPwd, @NonNull Toolbar toolbar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.confirmPwd = confirmPwd;
    this.currentPwd = currentPwd;
    this.newPwd = newPwd;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and the root is attached
   * separately through addView when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The fields are checked as confirmPwd, currentPwd, newPwd, toolbar, tvSubmit. This is not
    // their on-screen order, so with both currentPwd and newPwd missing, the exception names
    // currentPwd.
    missingId: {
      id = apps.khee.vidya.R.id.confirmPwd;
      TextInputEditText confirmPwd = rootView.findViewById(id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.currentPwd;
      TextInputEditText currentPwd = rootView.findViewById(id);
      if (currentPwd == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.newPwd;
      TextInputEditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different view type.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, confirmPwd, currentPwd,
          newPwd, toolbar, tvSubmit);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
