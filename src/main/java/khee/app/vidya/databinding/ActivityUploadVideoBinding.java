/*
 * Holds typed references to the views of the upload-video screen layout so callers can reach them
 * without doing their own lookups. Callers either use one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each view by
 * ID under that root in a fixed order. It builds the binding only when all of them are found; the
 * first one not found stops the search and is named in a NullPointerException. Every field is
 * final and set once in the private constructor, so a binding always refers to one fixed view
 * tree.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavan.view.ListItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import khee.app.vidya.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other view is
 * reached through the public final fields.
 */
public final class ActivityUploadVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox cbSchedulePublish;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgVideoImage;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ListItem subjectSelection;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Typed as TextInputEditText rather than TextView, like tvToDate, so getText returns editable
   * text.
   */
  @NonNull
  public final TextInputEditText tvFromDate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelectVideo;

  @NonNull
  public final TextInputEditText tvToDate;

  @NonNull
  public final CardView uploadingLayout;

  @NonNull
  public final TableLayout videoGroup;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found.
   */
  private ActivityUploadVideoBinding(@NonNull RelativeLayout rootView, @NonNull View bottomShadow,
      @NonNull Button btnDone, @NonNull Button btnUpload, @NonNull CheckBox cbSchedulePublish,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull ScrollView formLayout, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView imgVideoImage, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinner,
      @NonNull ListItem subjectSelection, @NonNull TextInputLayout textField,
      @NonNull Toolbar toolbar, @NonNull TextView tvDuration, @NonNull TextView tvFileSize,
      @NonNull TextInputEditText tvFromDate, @NonNull TextView tvProgress,
      @NonNull TextView tvSelectVideo, @NonNull TextInputEditText tvToDate,
      @NonNull CardView uploadingLayout, @NonNull TableLayout videoGroup) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btnDone = btnDone;
    this.btnUpload = btnUpload;
    this.cbSchedulePublish = cbSchedulePublish;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.formLayout = formLayout;
    this.imgPlayIcon = imgPlayIcon;
    this.imgVideoImage = imgVideoImage;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.subjectSelection = subjectSelection;
    this.textField = textField;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvFileSize = tvFileSize;
    this.tvFromDate = tvFromDate;
    this.tvProgress = tvProgress;
    this.tvSelectVideo = tvSelectVideo;
    this.tvToDate = tvToDate;
    this.uploadingLayout = uploadingLayout;
    this.videoGroup = videoGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached,
    // leaving the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException. Adding after inflation keeps root as the layout's own root
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block knows which view was absent. The block is left normally only
    // through the return of a complete binding.
    missingId: {
      id = apps.khee.vidya.R.id.bottomShadow;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this ID throws ClassCastException
      // instead of being reported as absent.
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first miss; for example, if btnDone and
      // etTitle are both absent, only btnDone is named in the exception.
      id = apps.khee.vidya.R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.cbSchedulePublish;
      CheckBox cbSchedulePublish = rootView.findViewById(id);
      if (cbSchedulePublish == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etDescription;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etTitle;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.formLayout;
      ScrollView formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgPlayIcon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgVideoImage;
      ImageView imgVideoImage = rootView.findViewById(id);
      if (imgVideoImage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // spinner and toolbar take their IDs from com.evnono.chat.R, and textField from this package's
      // R. Each must still match the ID the view carries in this layout, or the lookup returns
      // null.
      id = com.evnono.chat.R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.subjectSelection;
      ListItem subjectSelection = rootView.findViewById(id);
      if (subjectSelection == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvFromDate;
      TextInputEditText tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSelectVideo;
      TextView tvSelectVideo = rootView.findViewById(id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvToDate;
      TextInputEditText tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.uploadingLayout;
      CardView uploadingLayout = rootView.findViewById(id);
      if (uploadingLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.videoGroup;
      TableLayout videoGroup = rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException, even after every lookup has succeeded.
      return new ActivityUploadVideoBinding((RelativeLayout) rootView, bottomShadow, btnDone,
          btnUpload, cbSchedulePublish, etDescription, etTitle, formLayout, imgPlayIcon,
          imgVideoImage, lottie, progressBar, spinner, subjectSelection, textField, toolbar,
          tvDuration, tvFileSize, tvFromDate, tvProgress, tvSelectVideo, tvToDate, uploadingLayout,
          videoGroup);
    }
    // getResourceName turns the numeric ID stored just before the break into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
