/*
 * Wraps view_diary_item, a CardView root with ten child views: two RelativeLayouts, two
 * ImageViews, five TextViews and a plain View. inflate builds the view tree and hands it to bind.
 * bind finds each child in a fixed order, then either builds the binding with all ten or throws a
 * NullPointerException naming the first ID it did not find. The fields are final and set once in
 * the private constructor, so a binding either holds every view or is never created.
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

public final class ViewDiaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final RelativeLayout llEventLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoteUpdatedDate;

  /**
   * Typed as ImageView despite its tv prefix. The view with this ID in the layout must be an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvOptions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  private ViewDiaryItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout dateLayout,
      @NonNull ImageView imgPin, @NonNull RelativeLayout llEventLayout, @NonNull TextView tvDate,
      @NonNull TextView tvMonth, @NonNull TextView tvNoteUpdatedDate, @NonNull ImageView tvOptions,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.imgPin = imgPin;
    this.llEventLayout = llEventLayout;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvNoteUpdatedDate = tvNoteUpdatedDate;
    this.tvOptions = tvOptions;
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
  public static ViewDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters. attachToParent true then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_diary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // The ten lookups run top to bottom and the block exits at the first failure. For example,
    // with tvMonth and tvTitle both absent, the block stops at tvMonth and only that name is
    // reported.
    missingId: {
      RelativeLayout dateLayout = rootView.findViewById(apps.khee.vidya.R.id.dateLayout);
      if (dateLayout == null) {
        id = apps.khee.vidya.R.id.dateLayout;
        break missingId;
      }

      ImageView imgPin = rootView.findViewById(R.id.imgPin);
      if (imgPin == null) {
        id = R.id.imgPin;
        break missingId;
      }

      RelativeLayout llEventLayout = rootView.findViewById(apps.khee.vidya.R.id.llEventLayout);
      if (llEventLayout == null) {
        id = apps.khee.vidya.R.id.llEventLayout;
        break missingId;
      }

      TextView tvDate = rootView.findViewById(apps.khee.vidya.R.id.tvDate);
      if (tvDate == null) {
        id = apps.khee.vidya.R.id.tvDate;
        break missingId;
      }

      TextView tvMonth = rootView.findViewById(apps.khee.vidya.R.id.tvMonth);
      if (tvMonth == null) {
        id = apps.khee.vidya.R.id.tvMonth;
        break missingId;
      }

      TextView tvNoteUpdatedDate = rootView.findViewById(R.id.tvNoteUpdatedDate);
      if (tvNoteUpdatedDate == null) {
        id = R.id.tvNoteUpdatedDate;
        break missingId;
      }

      // findViewById infers the target type, so a view of another class under this ID throws
      // ClassCastException on assignment rather than returning null.
      ImageView tvOptions = rootView.findViewById(R.id.tvOptions);
      if (tvOptions == null) {
        id = R.id.tvOptions;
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

      View verticalLine = rootView.findViewById(apps.khee.vidya.R.id.verticalLine);
      if (verticalLine == null) {
        id = apps.khee.vidya.R.id.verticalLine;
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ViewDiaryItemBinding((CardView) rootView, dateLayout, imgPin, llEventLayout, tvDate, tvMonth, tvNoteUpdatedDate, tvOptions, tvSubtitle, tvTitle, verticalLine);
    }
    // getResourceName renders the ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
