/*
 * Wraps view_event_item, a CardView root with eighteen child views: four CardView and ImageView
 * pairs numbered 1 to 4, two RelativeLayouts, seven TextViews and a plain View. Both inflate
 * overloads pass the inflated tree to bind. bind looks up each child in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException with that ID's resource name.
 * Only when all eighteen are found is the root cast to CardView and the private constructor
 * called. So each public field of a built binding refers to a view found under the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewEventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four cards and the four images are separate IDs looked up one by one. The binding keeps no
   * array of them, so code that treats them as a group must name each field.
   */
  @NonNull
  public final CardView cvMediaItem1;

  @NonNull
  public final CardView cvMediaItem2;

  @NonNull
  public final CardView cvMediaItem3;

  @NonNull
  public final CardView cvMediaItem4;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView ivMediaItem1;

  @NonNull
  public final ImageView ivMediaItem2;

  @NonNull
  public final ImageView ivMediaItem3;

  @NonNull
  public final ImageView ivMediaItem4;

  @NonNull
  public final RelativeLayout llEventLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMediaItemCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Private and called only from bind, after every lookup has succeeded. Many parameters share a
   * type, so an argument order that differs from this list would still compile and put, for
   * example, tvDate into tvMonth without any error.
   */
  private ViewEventItemBinding(@NonNull CardView rootView, @NonNull CardView cvMediaItem1,
      @NonNull CardView cvMediaItem2, @NonNull CardView cvMediaItem3,
      @NonNull CardView cvMediaItem4, @NonNull RelativeLayout dateLayout,
      @NonNull ImageView ivMediaItem1, @NonNull ImageView ivMediaItem2,
      @NonNull ImageView ivMediaItem3, @NonNull ImageView ivMediaItem4,
      @NonNull RelativeLayout llEventLayout, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvMediaItemCount, @NonNull TextView tvMonth,
      @NonNull TextView tvNotificationDate, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.cvMediaItem1 = cvMediaItem1;
    this.cvMediaItem2 = cvMediaItem2;
    this.cvMediaItem3 = cvMediaItem3;
    this.cvMediaItem4 = cvMediaItem4;
    this.dateLayout = dateLayout;
    this.ivMediaItem1 = ivMediaItem1;
    this.ivMediaItem2 = ivMediaItem2;
    this.ivMediaItem3 = ivMediaItem3;
    this.ivMediaItem4 = ivMediaItem4;
    this.llEventLayout = llEventLayout;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvMediaItemCount = tvMediaItemCount;
    this.tvMonth = tvMonth;
    this.tvNotificationDate = tvNotificationDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent gives layout parameters only. When attachToParent is true
    // the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookup order is the four cards, dateLayout, the four images, llEventLayout, the text views,
    // then verticalLine. For example, if cvMediaItem3 and ivMediaItem1 are both absent, the
    // message names cvMediaItem3 because the cards are checked first.
    missingId: {
      CardView cvMediaItem1 = rootView.findViewById(apps.khee.vidya.R.id.cvMediaItem1);
      if (cvMediaItem1 == null) {
        id = apps.khee.vidya.R.id.cvMediaItem1;
        break missingId;
      }

      CardView cvMediaItem2 = rootView.findViewById(apps.khee.vidya.R.id.cvMediaItem2);
      if (cvMediaItem2 == null) {
        id = apps.khee.vidya.R.id.cvMediaItem2;
        break missingId;
      }

      CardView cvMediaItem3 = rootView.findViewById(apps.khee.vidya.R.id.cvMediaItem3);
      if (cvMediaItem3 == null) {
        id = apps.khee.vidya.R.id.cvMediaItem3;
        break missingId;
      }

      CardView cvMediaItem4 = rootView.findViewById(apps.khee.vidya.R.id.cvMediaItem4);
      if (cvMediaItem4 == null) {
        id = apps.khee.vidya.R.id.cvMediaItem4;
        break missingId;
      }

      RelativeLayout dateLayout = rootView.findViewById(apps.khee.vidya.R.id.dateLayout);
      if (dateLayout == null) {
        id = apps.khee.vidya.R.id.dateLayout;
        break missingId;
      }

      ImageView ivMediaItem1 = rootView.findViewById(apps.khee.vidya.R.id.ivMediaItem1);
      if (ivMediaItem1 == null) {
        id = apps.khee.vidya.R.id.ivMediaItem1;
        break missingId;
      }

      ImageView ivMediaItem2 = rootView.findViewById(apps.khee.vidya.R.id.ivMediaItem2);
      if (ivMediaItem2 == null) {
        id = apps.khee.vidya.R.id.ivMediaItem2;
        break missingId;
      }

      ImageView ivMediaItem3 = rootView.findViewById(apps.khee.vidya.R.id.ivMediaItem3);
      if (ivMediaItem3 == null) {
        id = apps.khee.vidya.R.id.ivMediaItem3;
        break missingId;
      }

      ImageView ivMediaItem4 = rootView.findViewById(apps.khee.vidya.R.id.ivMediaItem4);
      if (ivMediaItem4 == null) {
        id = apps.khee.vidya.R.id.ivMediaItem4;
        break missingId;
      }

      RelativeLayout llEventLayout = rootView.findViewById(apps.khee.vidya.R.id.llEventLayout);
      if (llEventLayout == null) {
        id = apps.khee.vidya.R.id.llEventLayout;
        break missingId;
      }

      // findViewById infers TextView here, so a view of another class under this ID throws
      // ClassCastException instead of returning null.
      TextView tvDate = rootView.findViewById(apps.khee.vidya.R.id.tvDate);
      if (tvDate == null) {
        id = apps.khee.vidya.R.id.tvDate;
        break missingId;
      }

      TextView tvLocation = rootView.findViewById(apps.khee.vidya.R.id.tvLocation);
      if (tvLocation == null) {
        id = apps.khee.vidya.R.id.tvLocation;
        break missingId;
      }

      TextView tvMediaItemCount = rootView.findViewById(apps.khee.vidya.R.id.tvMediaItemCount);
      if (tvMediaItemCount == null) {
        id = apps.khee.vidya.R.id.tvMediaItemCount;
        break missingId;
      }

      TextView tvMonth = rootView.findViewById(apps.khee.vidya.R.id.tvMonth);
      if (tvMonth == null) {
        id = apps.khee.vidya.R.id.tvMonth;
        break missingId;
      }

      TextView tvNotificationDate = rootView.findViewById(apps.khee.vidya.R.id.tvNotificationDate);
      if (tvNotificationDate == null) {
        id = apps.khee.vidya.R.id.tvNotificationDate;
        break missingId;
      }

      TextView tvSubtitle = rootView.findViewById(com.evnono.chat.R.id.tvSubtitle);
      if (tvSubtitle == null) {
        id = com.evnono.chat.R.id.tvSubtitle;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(com.evnono.chat.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.evnono.chat.R.id.tvTitle;
        break missingId;
      }

      // The last lookup: reaching it means the seventeen earlier views were all found.
      View verticalLine = rootView.findViewById(apps.khee.vidya.R.id.verticalLine);
      if (verticalLine == null) {
        id = apps.khee.vidya.R.id.verticalLine;
        break missingId;
      }

      // The argument order matches the constructor's parameter list one to one. The CardView cast
      // throws ClassCastException if the root is another type, and it is reached only after all
      // lookups pass.
      return new ViewEventItemBinding((CardView) rootView, cvMediaItem1, cvMediaItem2, cvMediaItem3, cvMediaItem4, dateLayout, ivMediaItem1, ivMediaItem2, ivMediaItem3, ivMediaItem4, llEventLayout, tvDate, tvLocation, tvMediaItemCount, tvMonth, tvNotificationDate, tvSubtitle, tvTitle, verticalLine);
    }
    // getResourceName yields the package:id/name form, so a missing tvLocation gives a message
    // ending in id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
