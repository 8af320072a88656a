/*
 * Binds the note-creation layout, keeping a title field, a description field and a toolbar found
 * under the root LinearLayout in final fields. Creation runs inflate, then bind, then the private
 * constructor. bind throws rather than return a binding with an absent view.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityCreateNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNoteDescription;

  @NonNull
  public final EditText etNoteTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNoteDescription, @NonNull EditText etNoteTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etNoteDescription = etNoteDescription;
    this.etNoteTitle = etNoteTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root's layout
    // parameters are left to whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNoteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // The description field is checked before the title, so a layout lacking both reports the
    // description's id.
    missingId: {
      id = R.id.etNoteDescription;
      EditText etNoteDescription = rootView.findViewById(id);
      if (etNoteDescription == null) {
        break missingId;
      }

      id = R.id.etNoteTitle;
      EditText etNoteTitle = rootView.findViewById(id);
      if (etNoteTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, since both text fields are
      // EditText and a swap would still compile.
      return new ActivityCreateNoteBinding((LinearLayout) rootView, etNoteDescription, etNoteTitle,
          toolbar);
    }
    // The last id tried becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
