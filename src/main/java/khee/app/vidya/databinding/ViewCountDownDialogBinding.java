/*
 * Holds typed references to the view_count_down_dialog layout's CardView root and its two text
 * views. The references are created by inflate through bind, and bind throws, naming the id, if
 * either text view is missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewCountDownDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTimer;

  private ViewCountDownDialogBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for LayoutParams. The view is attached by addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_count_down_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownDialogBinding bind(@NonNull View rootView) {
    int id;
    // tvCancel is checked first. If it is missing, its id is reported and tvTimer is never
    // searched.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTimer;
      TextView tvTimer = (TextView) rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new ViewCountDownDialogBinding((CardView) rootView, tvCancel, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
