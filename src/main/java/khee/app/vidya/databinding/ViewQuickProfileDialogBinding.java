/*
 * Holds typed references to the views of the view_quick_profile_dialog layout: a RelativeLayout
 * root with a CircleImageView and three TextViews. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child by ID and throws at the first absent one, or else
 * returns an immutable holder.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewQuickProfileDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvUserName;

  private ViewQuickProfileDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgProfileImage, @NonNull TextView tvAbout,
      @NonNull TextView tvLoginType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgProfileImage = imgProfileImage;
    this.tvAbout = tvAbout;
    this.tvLoginType = tvLoginType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_quick_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view, in the order
    // imgProfileImage, tvAbout, tvLoginType, tvUserName.
    missingId: {
      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(R.id.imgProfileImage);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(R.id.tvLoginType);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ViewQuickProfileDialogBinding((RelativeLayout) rootView, imgProfileImage, tvAbout,
          tvLoginType, tvUserName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
