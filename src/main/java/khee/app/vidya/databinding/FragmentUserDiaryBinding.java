/*
 * Binds the fragment_user_diary layout, exposing its DiaryListView as a typed field alongside the
 * LinearLayout root. inflate creates the tree and calls bind. If the list view is missing, bind
 * fails with a NullPointerException naming the id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.diary.DiaryListView;

public final class FragmentUserDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiaryListView vDiaryList;

  private FragmentUserDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull DiaryListView vDiaryList) {
    this.rootView = rootView;
    this.vDiaryList = vDiaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given, but attaching is left to the
    // following step so that it happens only on request. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vDiaryList;
      DiaryListView vDiaryList = rootView.findViewById(id);
      if (vDiaryList == null) {
        break missingId;
      }

      return new FragmentUserDiaryBinding((LinearLayout) rootView, vDiaryList);
    }
    // getResourceName gives the full name of the id that failed, in package:type/entry form, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
