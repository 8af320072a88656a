/*
 * Binds fragment_user_edit_details, a CardView-rooted form, to typed fields for its save button,
 * four EditText inputs, two labels and a LinearLayout. Callers either inflate a new tree or pass
 * an existing root to bind, and both paths end in bind. bind checks eight ids in field order and
 * returns a binding only when all of them are present. The binding holds references only and sets
 * no listeners or text, so reading input and handling the save button rest with whoever holds it.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentUserEditDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPresentAddress;

  @NonNull
  public final TextView labelEditParents;

  @NonNull
  public final LinearLayout rlCourseLayout;

  @NonNull
  public final TextView tvNoParentsAssigned;

  /**
   * Private, so every instance passes through bind, where each argument has already been checked
   * for null.
   */
  private FragmentUserEditDetailsBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull Button btnSave, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etPhone, @NonNull EditText etPresentAddress,
      @NonNull TextView labelEditParents, @NonNull LinearLayout rlCourseLayout,
      @NonNull TextView tvNoParentsAssigned) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPhone = etPhone;
    this.etPresentAddress = etPresentAddress;
    this.labelEditParents = labelEditParents;
    this.rlCourseLayout = rlCourseLayout;
    this.tvNoParentsAssigned = tvNoParentsAssigned;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_edit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // Example: if btnSave through etPhone are present and etPresentAddress is absent, four lookups
    // succeed, the fifth breaks out, and the exception names etPresentAddress.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches rootView and its descendants; if an id appears more than once, it
      // returns the first match found in the walk.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPresentAddress;
      EditText etPresentAddress = rootView.findViewById(id);
      if (etPresentAddress == null) {
        break missingId;
      }

      id = R.id.labelEditParents;
      TextView labelEditParents = rootView.findViewById(id);
      if (labelEditParents == null) {
        break missingId;
      }

      id = R.id.rlCourseLayout;
      LinearLayout rlCourseLayout = rootView.findViewById(id);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = R.id.tvNoParentsAssigned;
      TextView tvNoParentsAssigned = rootView.findViewById(id);
      if (tvNoParentsAssigned == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The CardView cast throws
      // ClassCastException if bind is handed a root of another class.
      return new FragmentUserEditDetailsBinding((androidx.cardview.widget.CardView) rootView, btnSave,
          etEmail, etFirstName, etPhone, etPresentAddress, labelEditParents, rlCourseLayout,
          tvNoParentsAssigned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
