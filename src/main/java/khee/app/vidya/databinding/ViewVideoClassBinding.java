/*
 * Gives typed access to the sixteen child views of the video class layout, whose root is a
 * CardView: action icons, a staff image, a progress bar and several text fields. inflate builds
 * the layout, optionally adds it to a parent and then runs bind on the root. bind resolves every
 * child by ID in a fixed order. It either returns an immutable holder whose fields all point to
 * views it found, or throws a NullPointerException naming the first absent ID.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewVideoClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgPlaylist;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CircleImageView imgStaff;

  @NonNull
  public final LinearLayout llVideoItem;

  @NonNull
  public final ProgressBar progressLpt;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null view for each
   * of the sixteen fields.
   */
  private ViewVideoClassBinding(@NonNull CardView rootView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView imgPlaylist, @NonNull ImageView imgShare,
      @NonNull CircleImageView imgStaff, @NonNull LinearLayout llVideoItem,
      @NonNull ProgressBar progressLpt, @NonNull RelativeLayout rlLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvStaffName,
      @NonNull TextView tvSubjectName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgPlayIcon = imgPlayIcon;
    this.imgPlaylist = imgPlaylist;
    this.imgShare = imgShare;
    this.imgStaff = imgStaff;
    this.llVideoItem = llVideoItem;
    this.progressLpt = progressLpt;
    this.rlLayout = rlLayout;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvStaffName = tvStaffName;
    this.tvSubjectName = tvSubjectName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view that bind received, typed as CardView rather than plain View.
    return rootView;
  }

  @NonNull
  public static ViewVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, and a container that adds the
    // view later gives it default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not the parent, while a
    // given parent still lets the inflater build matching layout params. The addView below throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_video_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoClassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup through a break to the single error path after
    // it. id is assigned before each findViewById, so it names the view that was missing.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPlayIcon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaylist;
      ImageView imgPlaylist = rootView.findViewById(id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgStaff;
      // findViewById is generic, so a view with this ID but of another type fails at this
      // assignment with ClassCastException and never reaches the null check.
      CircleImageView imgStaff = rootView.findViewById(id);
      if (imgStaff == null) {
        break missingId;
      }

      id = R.id.llVideoItem;
      LinearLayout llVideoItem = rootView.findViewById(id);
      if (llVideoItem == null) {
        break missingId;
      }

      id = R.id.progressLpt;
      ProgressBar progressLpt = rootView.findViewById(id);
      if (progressLpt == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root itself is cast to CardView, which throws ClassCastException when bind is given
      // the root of a different layout.
      return new ViewVideoClassBinding((CardView) rootView, actionLayout, imgDelete, imgEdit,
          imgPlayIcon, imgPlaylist, imgShare, imgStaff, llVideoItem, progressLpt, rlLayout, tvDate,
          tvDownload, tvDuration, tvStaffName, tvSubjectName, tvVideoTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view, for example one ending in id/imgShare when that lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
