/*
 * Binds the view_news_card layout, a RelativeLayout root, to typed fields for a thumbnail, a
 * nested layout and four text views. The root itself is stored again as the rlNewsItem field,
 * while rl is a separate child looked up by ID. inflate hands the new tree to bind, which checks
 * six IDs in order. bind stops at the first one missing with a NullPointerException that names it.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewNewsCardBinding implements ViewBinding {
  /**
   * The same object as rlNewsItem; getRoot exposes it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * A child found under the rl ID, not the root; the root is rlNewsItem.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlNewsItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvRecommendedTitle;

  /**
   * Private; bind is the only caller and has already checked each lookup.
   */
  private ViewNewsCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlNewsItem, @NonNull TextView tvDate,
      @NonNull TextView tvFavorite, @NonNull TextView tvNoOfViews,
      @NonNull TextView tvRecommendedTitle) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.rl = rl;
    this.rlNewsItem = rlNewsItem;
    this.tvDate = tvDate;
    this.tvFavorite = tvFavorite;
    this.tvNoOfViews = tvNoOfViews;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; whether the card is added is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // At a break, id holds the first missing ID. For example, if tvFavorite is absent,
    // imgThumbnail, rl and tvDate are found, and id is R.id.tvFavorite at the jump.
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = rootView.findViewById(id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail on a missing ID; a root
      // of another type throws ClassCastException.
      RelativeLayout rlNewsItem = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(id);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      return new ViewNewsCardBinding((RelativeLayout) rootView, imgThumbnail, rl, rlNewsItem,
          tvDate, tvFavorite, tvNoOfViews, tvRecommendedTitle);
    }
    // Only reached through a break; getResourceName turns the ID into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
