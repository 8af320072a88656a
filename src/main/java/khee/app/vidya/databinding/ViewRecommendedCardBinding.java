/*
 * Holds typed references to the views of the view_recommended_card layout, whose CardView root
 * holds an image, a LinearLayout and four TextViews. Either inflate overload inflates the layout
 * and hands its root to bind. bind finds each child by ID in a fixed order and throws on the first
 * absent one. Otherwise it wraps them in an immutable holder, and getRoot exposes that holder's
 * CardView root.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final.
 */
public final class ViewRecommendedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgRecommended;

  @NonNull
  public final LinearLayout llVideoItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvRecommendedTitle;

  private ViewRecommendedCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imgRecommended, @NonNull LinearLayout llVideoItem, @NonNull TextView tvDate,
      @NonNull TextView tvFavorite, @NonNull TextView tvNoOfViews,
      @NonNull TextView tvRecommendedTitle) {
    this.rootView = rootView;
    this.imgRecommended = imgRecommended;
    this.llVideoItem = llVideoItem;
    this.tvDate = tvDate;
    this.tvFavorite = tvFavorite;
    this.tvNoOfViews = tvNoOfViews;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the card gets no layout parameters from a
    // container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The optional addView below attaches it
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recommended_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendedCardBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report which view was missing,
    // without repeating the name at every check.
    missingId: {
      id = R.id.imgRecommended;
      ImageView imgRecommended = rootView.findViewById(R.id.imgRecommended);
      if (imgRecommended == null) {
        break missingId;
      }

      id = R.id.llVideoItem;
      LinearLayout llVideoItem = rootView.findViewById(R.id.llVideoItem);
      if (llVideoItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(R.id.tvFavorite);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(R.id.tvNoOfViews);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(R.id.tvRecommendedTitle);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      return new ViewRecommendedCardBinding((CardView) rootView, imgRecommended, llVideoItem, tvDate,
          tvFavorite, tvNoOfViews, tvRecommendedTitle);
    }
    // For example, with tvFavorite absent, the lookups of imgRecommended, llVideoItem and tvDate
    // succeed, id is left at R.id.tvFavorite, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
