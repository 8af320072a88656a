/*
 * Binds the activity_student_home_work_list_view layout to eleven typed views under a
 * RelativeLayout root. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind checks each id in turn. It either builds the binding with all
 * views found or throws NullPointerException naming the first id that is missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

/**
 * Each instance belongs to one inflated hierarchy. Its public fields are final and non-null,
 * because bind refuses to build the binding when any view is absent.
 */
public final class ActivityStudentHomeWorkListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgDuebateall;

  @NonNull
  public final RecyclerView recyclerViewCheckbox;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarCard;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ListItem tvClassName;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvSubName;

  /**
   * Private, so bind's null checks are the only guard on these arguments; the constructor stores
   * them without checking.
   */
  private ActivityStudentHomeWorkListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnSubmit,
      @NonNull ImageView imgDuebateall, @NonNull RecyclerView recyclerViewCheckbox,
      @NonNull CheckBox selectAll, @NonNull Toolbar toolbar, @NonNull CardView toolbarCard,
      @NonNull LinearLayout topLayout, @NonNull ListItem tvClassName, @NonNull TextView tvSno,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.imgDuebateall = imgDuebateall;
    this.recyclerViewCheckbox = recyclerViewCheckbox;
    this.selectAll = selectAll;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
    this.topLayout = topLayout;
    this.tvClassName = tvClassName;
    this.tvSno = tvSno;
    this.tvSubName = tvSubName;
  }

  /**
   * Returns the RelativeLayout root rather than a plain View, so callers can use it as such
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentHomeWorkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityStudentHomeWorkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_student_home_work_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentHomeWorkListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id still holding the id just searched, and
    // the constructor is skipped.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById searches rootView and all its descendants depth-first. If an id repeats in
      // the layout, the first view reached is the one bound.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgDuebateall;
      ImageView imgDuebateall = rootView.findViewById(id);
      if (imgDuebateall == null) {
        break missingId;
      }

      id = R.id.recyclerViewCheckbox;
      RecyclerView recyclerViewCheckbox = rootView.findViewById(id);
      if (recyclerViewCheckbox == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCard;
      CardView toolbarCard = rootView.findViewById(id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      ListItem tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvSno;
      TextView tvSno = rootView.findViewById(id);
      if (tvSno == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityStudentHomeWorkListViewBinding((RelativeLayout) rootView, bottomLayout,
          btnSubmit, imgDuebateall, recyclerViewCheckbox, selectAll, toolbar, toolbarCard,
          topLayout, tvClassName, tvSno, tvSubName);
    }
    // getResourceName gives a package-qualified name, for example one ending in id/btnSubmit when
    // the button is missing. This makes the message readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
