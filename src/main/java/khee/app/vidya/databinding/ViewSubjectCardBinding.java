/*
 * Binds the subject card layout, whose root is a LinearLayout, to typed references to two
 * TextViews. The root also serves as llSubject. Callers either inflate through one of the
 * overloads, both ending in bind, or call bind with an already inflated view. bind throws a
 * NullPointerException naming the first TextView it cannot find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewSubjectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final TextView tvSubjectLanguage;

  @NonNull
  public final TextView tvSubjectName;

  private ViewSubjectCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSubject,
      @NonNull TextView tvSubjectLanguage, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.llSubject = llSubject;
    this.tvSubjectLanguage = tvSubjectLanguage;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching the root; attaching is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_subject_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // llSubject is the root itself, with no lookup, so a non-LinearLayout root fails with a
      // ClassCastException before any id is assigned.
      LinearLayout llSubject = (LinearLayout) rootView;

      // tvSubjectLanguage is searched first, so if both TextViews are absent it is the one
      // reported.
      id = R.id.tvSubjectLanguage;
      TextView tvSubjectLanguage = rootView.findViewById(id);
      if (tvSubjectLanguage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root and llSubject are passed as the same object.
      return new ViewSubjectCardBinding((LinearLayout) rootView, llSubject, tvSubjectLanguage,
          tvSubjectName);
    }
    // id is always assigned before any break, so it names the TextView whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
