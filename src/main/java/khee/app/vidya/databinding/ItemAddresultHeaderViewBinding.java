/*
 * Binds item_addresult_header_view, a RelativeLayout holding a LinearLayout and three TextViews
 * for date, exam type and subject name, to typed fields. inflate builds the tree and calls bind.
 * bind finds the four child ids in order, throws on the first one missing, and otherwise returns a
 * binding that keeps those references.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ItemAddresultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvSubjectName;

  private ItemAddresultHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvExamType, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvExamType = tvExamType;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddresultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddresultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be built for that parent.
    // addView follows only on request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_addresult_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddresultHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ll, tvDate, tvExamType, tvSubjectName. If tvDate and tvSubjectName are both
    // absent, the break at tvDate means the message names tvDate only.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExamType;
      TextView tvExamType = rootView.findViewById(id);
      if (tvExamType == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The RelativeLayout cast makes bind throw ClassCastException when it is handed a root of
      // another class.
      return new ItemAddresultHeaderViewBinding((RelativeLayout) rootView, ll, tvDate, tvExamType,
          tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
