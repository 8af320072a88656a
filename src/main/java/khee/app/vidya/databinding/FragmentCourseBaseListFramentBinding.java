/*
 * Binds the course list layout: a card view and an attendance recycler list under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind looks up the card first and the list
 * second, and throws with the resource name of the first one it cannot find. The holder's fields
 * are set only in the private constructor.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentCourseBaseListFramentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flexibleExampleCardview;

  @NonNull
  public final RecyclerView rvAttendanceList;

  private FragmentCourseBaseListFramentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flexibleExampleCardview, @NonNull RecyclerView rvAttendanceList) {
    this.rootView = rootView;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.rvAttendanceList = rvAttendanceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBaseListFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBaseListFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root the parent's layout parameters without adding
    // it.
    View root = inflater.inflate(R.layout.fragment_course_base_list_frament, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBaseListFramentBinding bind(@NonNull View rootView) {
    // Left holding the id that failed, for use after the labeled block.
    int id;
    missingId: {
      // Checked before the list, so if both views are missing the error names the card.
      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(id);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(id);
      if (rvAttendanceList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCourseBaseListFramentBinding((LinearLayout) rootView,
          flexibleExampleCardview, rvAttendanceList);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
