/*
 * Gives typed access to the views of an institute card whose root is a CardView: five ListItem
 * rows for contact and institution details, banner and logo images, a logo CardView, a contact
 * LinearLayout and three text views. inflate builds the tree from the layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and either constructs the binding with
 * all twelve views or throws, naming the first absent id. Every view field is final and set once
 * in the private constructor, which only bind calls.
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

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_institute_card.xml"
 */
public final class ViewInstituteCardBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final CardView rootView;

  /**
   * View Binding object for "clvEmail" in layout
   */
  @NonNull
  public final ListItem clvEmail;

  /**
   * View Binding object for "clvEstablishedOn" in layout
   */
  @NonNull
  public final ListItem clvEstablishedOn;

  /**
   * View Binding object for "clvPhone" in layout
   */
  @NonNull
  public final ListItem clvPhone;

  /**
   * View Binding object for "clvUniversity" in layout
   */
  @NonNull
  public final ListItem clvUniversity;

  /**
   * View Binding object for "clvWeb" in layout
   */
  @NonNull
  public final ListItem clvWeb;

  /**
   * View Binding object for "imgBanner" in layout
   */
  @NonNull
  public final ImageView imgBanner;

  /**
   * View Binding object for "imgLogo" in layout
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * View Binding object for "llContactUs" in layout
   */
  @NonNull
  public final LinearLayout llContactUs;

  /**
   * View Binding object for "logoCard" in layout
   */
  @NonNull
  public final CardView logoCard;

  /**
   * View Binding object for "showHideText" in layout
   */
  @NonNull
  public final TextView showHideText;

  /**
   * View Binding object for "tvAboutInstitute" in layout
   */
  @NonNull
  public final TextView tvAboutInstitute;

  /**
   * View Binding object for "tvInstituteName" in layout
   */
  @NonNull
  public final TextView tvInstituteName;

  private ViewInstituteCardBinding(@NonNull CardView rootView, @NonNull ListItem clvEmail,
      @NonNull ListItem clvEstablishedOn, @NonNull ListItem clvPhone,
      @NonNull ListItem clvUniversity, @NonNull ListItem clvWeb, @NonNull ImageView imgBanner,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llContactUs, @NonNull CardView logoCard,
      @NonNull TextView showHideText, @NonNull TextView tvAboutInstitute,
      @NonNull TextView tvInstituteName) {
    this.rootView = rootView;
    this.clvEmail = clvEmail;
    this.clvEstablishedOn = clvEstablishedOn;
    this.clvPhone = clvPhone;
    this.clvUniversity = clvUniversity;
    this.clvWeb = clvWeb;
    this.imgBanner = imgBanner;
    this.imgLogo = imgLogo;
    this.llContactUs = llContactUs;
    this.logoCard = logoCard;
    this.showHideText = showHideText;
    this.tvAboutInstitute = tvAboutInstitute;
    this.tvInstituteName = tvInstituteName;
  }

  /**
   * Returns the outer card passed to bind, which is a separate field from logoCard; bind finds
   * logoCard by id rather than taking it from the root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstituteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates the card detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstituteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself, which bind needs. Attaching,
    // when requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_institute_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstituteCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup records its id and breaks out of this block, skipping the return. Because
    // checks run in field order, only the first gap is reported: with clvPhone and imgLogo both
    // missing, id holds clvPhone's id and the message names clvPhone.
    missingId: {
      // The generic findViewById casts its result to ListItem without a check, so a view with this
      // id but of another class throws ClassCastException here instead of reaching the
      // missing-view path.
      ListItem clvEmail = rootView.findViewById(apps.khee.vidya.R.id.clvEmail);
      if (clvEmail == null) {
        id = apps.khee.vidya.R.id.clvEmail;
        break missingId;
      }
      ListItem clvEstablishedOn = rootView.findViewById(apps.khee.vidya.R.id.clvEstablishedOn);
      if (clvEstablishedOn == null) {
        id = apps.khee.vidya.R.id.clvEstablishedOn;
        break missingId;
      }
      ListItem clvPhone = rootView.findViewById(apps.khee.vidya.R.id.clvPhone);
      if (clvPhone == null) {
        id = apps.khee.vidya.R.id.clvPhone;
        break missingId;
      }
      ListItem clvUniversity = rootView.findViewById(apps.khee.vidya.R.id.clvUniversity);
      if (clvUniversity == null) {
        id = apps.khee.vidya.R.id.clvUniversity;
        break missingId;
      }
      ListItem clvWeb = rootView.findViewById(apps.khee.vidya.R.id.clvWeb);
      if (clvWeb == null) {
        id = apps.khee.vidya.R.id.clvWeb;
        break missingId;
      }
      ImageView imgBanner = rootView.findViewById(apps.khee.vidya.R.id.imgBanner);
      if (imgBanner == null) {
        id = apps.khee.vidya.R.id.imgBanner;
        break missingId;
      }
      ImageView imgLogo = rootView.findViewById(apps.khee.vidya.R.id.imgLogo);
      if (imgLogo == null) {
        id = apps.khee.vidya.R.id.imgLogo;
        break missingId;
      }
      LinearLayout llContactUs = rootView.findViewById(apps.khee.vidya.R.id.llContactUs);
      if (llContactUs == null) {
        id = apps.khee.vidya.R.id.llContactUs;
        break missingId;
      }
      // logoCard's id is the only one here read from khee.app.vidya.R, the class that also
      // supplies the layout; all the others come from apps.khee.vidya.R. findViewById compares
      // integers only, so each constant must equal the id the layout assigns.
      CardView logoCard = rootView.findViewById(R.id.logoCard);
      if (logoCard == null) {
        id = R.id.logoCard;
        break missingId;
      }
      TextView showHideText = rootView.findViewById(apps.khee.vidya.R.id.showHideText);
      if (showHideText == null) {
        id = apps.khee.vidya.R.id.showHideText;
        break missingId;
      }
      TextView tvAboutInstitute = rootView.findViewById(apps.khee.vidya.R.id.tvAboutInstitute);
      if (tvAboutInstitute == null) {
        id = apps.khee.vidya.R.id.tvAboutInstitute;
        break missingId;
      }
      TextView tvInstituteName = rootView.findViewById(apps.khee.vidya.R.id.tvInstituteName);
      if (tvInstituteName == null) {
        id = apps.khee.vidya.R.id.tvInstituteName;
        break missingId;
      }
      // Casting rootView to CardView throws ClassCastException if bind is given a root of another
      // type, even after all twelve lookups succeed.
      return new ViewInstituteCardBinding((CardView) rootView, clvEmail, clvEstablishedOn, clvPhone,
          clvUniversity, clvWeb, imgBanner, imgLogo, llContactUs, logoCard, showHideText,
          tvAboutInstitute, tvInstituteName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, so the message always names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
