/*
 * Wraps the inflated institute-name row, a RelativeLayout root holding one ListItem, so callers
 * get typed access to it through inflate or bind.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_fees_institute_details.xml"
 */
public final class ViewFeesInstituteDetailsBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View Binding object for "tvInstituteName" in layout
   */
  @NonNull
  public final ListItem tvInstituteName;

  private ViewFeesInstituteDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListItem tvInstituteName) {
    this.rootView = rootView;
    this.tvInstituteName = tvInstituteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeesInstituteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeesInstituteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view, so the returned root is the inflated view itself; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_fees_institute_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeesInstituteDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id comes from apps.khee.vidya.R while the layout comes from khee.app.vidya.R;
      // findViewById compares integers only, so this constant must equal the id the layout
      // assigns.
      ListItem tvInstituteName = rootView.findViewById(apps.khee.vidya.R.id.tvInstituteName);
      if (tvInstituteName == null) {
        id = apps.khee.vidya.R.id.tvInstituteName;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewFeesInstituteDetailsBinding((RelativeLayout) rootView, tvInstituteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
