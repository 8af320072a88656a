/*
 * Binds the create class notes screen: a RelativeLayout root with an attachment card, a submit
 * button, three EditText inputs, three TextViews, a LinearLayout and a toolbar. bind resolves the
 * ten views one after another. It either constructs the binding with all of them or throws with
 * the name of the first id that found nothing. Either inflate overload ends in bind, so the checks
 * run the same way whether or not the root is attached.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.FilePickerCardView;

public final class ActivityCreateClassNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This card is the first view bind checks, so its absence is reported ahead of any other.
   */
  @NonNull
  public final FilePickerCardView attachmentCard;

  /**
   * Only a reference is held; this binding attaches no listeners to the button or to any other
   * view.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The three EditText fields share a type, so which view lands in each depends only on argument
   * order in the constructor call in bind.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etHeading;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelRemarks;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and ten views in field order; keeping this order equal to the call in bind is
   * what makes each field hold the right view.
   */
  private ActivityCreateClassNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull FilePickerCardView attachmentCard, @NonNull Button btnSubmit,
      @NonNull EditText etDescription, @NonNull EditText etHeading, @NonNull EditText etRemarks,
      @NonNull TextView labelDescription, @NonNull TextView labelHeader,
      @NonNull TextView labelRemarks, @NonNull LinearLayout llBottom, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentCard = attachmentCard;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etHeading = etHeading;
    this.etRemarks = etRemarks;
    this.labelDescription = labelDescription;
    this.labelHeader = labelHeader;
    this.labelRemarks = labelRemarks;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateClassNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClassNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens before any lookup, so a layout without a required view fails in bind, not
    // here, unless inflation itself throws.
    View root = inflater.inflate(R.layout.activity_create_class_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateClassNotesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Ten lookups run in sequence; a layout lacking both labelRemarks and toolbar reports
    // labelRemarks, the eighth, because the scan stops there.
    missingId: {
      id = apps.khee.vidya.R.id.attachmentCard;
      FilePickerCardView attachmentCard = rootView.findViewById(id);
      if (attachmentCard == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etHeading;
      EditText etHeading = rootView.findViewById(id);
      if (etHeading == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etRemarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.labelDescription;
      TextView labelDescription = rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.labelHeader;
      TextView labelHeader = rootView.findViewById(id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.labelRemarks;
      TextView labelRemarks = rootView.findViewById(id);
      if (labelRemarks == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of any other type throws
      // ClassCastException after all ten lookups have succeeded.
      return new ActivityCreateClassNotesBinding((RelativeLayout) rootView, attachmentCard,
          btnSubmit, etDescription, etHeading, etRemarks, labelDescription, labelHeader,
          labelRemarks, llBottom, toolbar);
    }
    // Only the first missing view is named; once it is added, a later run may report another
    // missing view further down the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
