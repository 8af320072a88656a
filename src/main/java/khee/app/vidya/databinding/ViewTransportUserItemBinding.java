/*
 * Binds the view_transport_user_item layout so its RelativeLayout root and five children are
 * available as typed fields. inflate builds the tree, attaches it only on request, and delegates
 * to bind. bind looks up each child by id and throws a NullPointerException naming the first one
 * not found. Here switchBtn is declared as an ImageView, so the view carrying that id in this
 * layout must be an ImageView or a subclass.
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

public final class ViewTransportUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView tvRecommendedTitle;

  @NonNull
  public final TextView tvSubjectName;

  private ViewTransportUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout linearLayout,
      @NonNull ImageView switchBtn, @NonNull TextView tvRecommendedTitle,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.switchBtn = switchBtn;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransportUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransportUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is done manually below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_transport_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransportUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result breaks out with the exact missing id
    // available. Checks run in field order, and the first failure ends the scan.
    missingId: {
      id = com.evnono.chat.R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.switchBtn;
      ImageView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ViewTransportUserItemBinding((RelativeLayout) rootView, imgUser, linearLayout,
          switchBtn, tvRecommendedTitle, tvSubjectName);
    }
    // Reached only by a break; converts the recorded id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
