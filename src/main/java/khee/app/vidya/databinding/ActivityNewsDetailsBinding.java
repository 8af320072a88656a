/*
 * Holds typed references to every view in the activity_news_details layout, from the app bar and
 * image through the text fields, contact rows and action bar. Callers can then use the views
 * without repeated lookups and casts. inflate creates the tree from the layout and hands it to
 * bind. bind searches the root for eighteen children in a fixed order, stopping at the first
 * absent one to throw a NullPointerException with its resource name. Only when all are present is
 * the private constructor called, with the root cast to CoordinatorLayout.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;
import com.google.android.material.appbar.AppBarLayout;

import khee.app.vidya.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The three ListItem fields are filled from lookups assigned to ListItem variables, so a view of
   * another class under those ids makes bind fail with ClassCastException.
   */
  @NonNull
  public final ListItem clvEmail;

  @NonNull
  public final ListItem clvPhone;

  @NonNull
  public final ListItem clvWeb;

  @NonNull
  public final ImageView icShare;

  /**
   * The view under ic_star must be a CheckBox or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox icStar;

  @NonNull
  public final ImageView imgNewsImage;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llParagraph;

  @NonNull
  public final RelativeLayout rlActions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewsCategory;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under verticalLine satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View verticalLine;

  private ActivityNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ListItem clvEmail, @NonNull ListItem clvPhone,
      @NonNull ListItem clvWeb, @NonNull ImageView icShare, @NonNull CheckBox icStar,
      @NonNull ImageView imgNewsImage, @NonNull RelativeLayout ll, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llParagraph, @NonNull RelativeLayout rlActions,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvNewsCategory,
      @NonNull TextView tvNoOfViews, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clvEmail = clvEmail;
    this.clvPhone = clvPhone;
    this.clvWeb = clvWeb;
    this.icShare = icShare;
    this.icStar = icStar;
    this.imgNewsImage = imgNewsImage;
    this.ll = ll;
    this.llContactUs = llContactUs;
    this.llParagraph = llParagraph;
    this.rlActions = rlActions;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvNewsCategory = tvNewsCategory;
    this.tvNoOfViews = tvNoOfViews;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // attachToParent true needs a non-null parent. Inflating with attach false and then calling
    // addView keeps the parent's layout params on the root, while bind always receives the root
    // view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, which searches rootView and its descendants.
    // A null result breaks here with id still naming that view. When several views are missing,
    // reordering the steps changes which one is reported. Example: with tvDate and tvTitle both
    // absent, only tvDate is reported because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.clvEmail;
      ListItem clvEmail = rootView.findViewById(id);
      if (clvEmail == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.clvPhone;
      ListItem clvPhone = rootView.findViewById(id);
      if (clvPhone == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.clvWeb;
      ListItem clvWeb = rootView.findViewById(id);
      if (clvWeb == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = rootView.findViewById(id);
      if (icShare == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.ic_star;
      CheckBox icStar = rootView.findViewById(id);
      if (icStar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgNewsImage;
      ImageView imgNewsImage = rootView.findViewById(id);
      if (imgNewsImage == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llContactUs;
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llParagraph;
      LinearLayout llParagraph = rootView.findViewById(id);
      if (llParagraph == null) {
        break missingId;
      }

      id = R.id.rlActions;
      RelativeLayout rlActions = rootView.findViewById(id);
      if (rlActions == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNewsCategory;
      TextView tvNewsCategory = rootView.findViewById(id);
      if (tvNewsCategory == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(id);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here even when all eighteen children exist.
      return new ActivityNewsDetailsBinding((CoordinatorLayout) rootView, appbar, clvEmail,
          clvPhone, clvWeb, icShare, icStar, imgNewsImage, ll, llContactUs, llParagraph, rlActions,
          toolbar, tvDate, tvNewsCategory, tvNoOfViews, tvStatus, tvTitle, verticalLine);
    }
    // Reached only by a break, so id is always the id whose lookup failed. getResourceName turns
    // it into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
