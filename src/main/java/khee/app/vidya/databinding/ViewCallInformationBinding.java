/*
 * Wraps the inflated view_call_information layout, holding typed references to its root
 * LinearLayout and six views inside it so callers skip repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves each child by id in a fixed order, then
 * builds the binding through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. If a child is missing, the lookup stops and an exception names that child's
 * resource id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewCallInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhIcon;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the same object as rootView, because bind takes the root itself for this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final RelativeLayout rlMissedCallItem;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStudentName;

  private ViewCallInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhIcon,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llParentItem, @NonNull RelativeLayout rlMissedCallItem,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgPhIcon = imgPhIcon;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.llParentItem = llParentItem;
    this.rlMissedCallItem = rlMissedCallItem;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root. Attaching happens in the
    // next step, so a caller passing true for attachToParent must also pass a parent.
    View root = inflater.inflate(R.layout.view_call_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id
    // holding the first view that was not found. Views after it are never searched.
    missingId: {
      id = apps.khee.vidya.R.id.imgPhIcon;
      ImageView imgPhIcon = (ImageView) rootView.findViewById(id);
      if (imgPhIcon == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.img_user;
      CircleImageView imgUser = (CircleImageView) rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is used as the item container without a lookup. A root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view error.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = apps.khee.vidya.R.id.rlMissedCallItem;
      RelativeLayout rlMissedCallItem = (RelativeLayout) rootView.findViewById(id);
      if (rlMissedCallItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvPhoneNumber;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStudentName;
      TextView tvStudentName = (TextView) rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ViewCallInformationBinding((LinearLayout) rootView, imgPhIcon, imgUser,
          linearLayout, llParentItem, rlMissedCallItem, tvPhoneNumber, tvStudentName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
