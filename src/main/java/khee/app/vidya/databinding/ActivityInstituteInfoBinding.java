/*
 * Binds the institute-info layout, rooted in a LinearLayout, to typed fields for its image, card
 * and text children. Callers inflate it through either inflate overload or pass an existing root
 * to bind; bind checks the five children in order and throws a NullPointerException naming the
 * first missing one.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityInstituteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final TextView tvAboutInstitute;

  @NonNull
  public final TextView tvInstituteName;

  /**
   * Reached only from bind, once all five children have been found.
   */
  private ActivityInstituteInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBanner,
      @NonNull ImageView imgLogo, @NonNull CardView logoCard, @NonNull TextView tvAboutInstitute,
      @NonNull TextView tvInstituteName) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgLogo = imgLogo;
    this.logoCard = logoCard;
    this.tvAboutInstitute = tvAboutInstitute;
    this.tvInstituteName = tvInstituteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; the addView below attaches it only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_institute_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstituteInfoBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path below can name it.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      // If the banner is found but the logo is not, the break leaves id holding the imgLogo id,
      // and the card and texts are never looked up.
      id = apps.khee.vidya.R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = rootView.findViewById(id);
      if (logoCard == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAboutInstitute;
      TextView tvAboutInstitute = rootView.findViewById(id);
      if (tvAboutInstitute == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvInstituteName;
      TextView tvInstituteName = rootView.findViewById(id);
      if (tvInstituteName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new ActivityInstituteInfoBinding((LinearLayout) rootView, imgBanner, imgLogo, logoCard,
          tvAboutInstitute, tvInstituteName);
    }
    // The id is turned into a package:type/entry resource name so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
