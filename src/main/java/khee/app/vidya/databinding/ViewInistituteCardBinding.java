package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_inistitute_card.xml"
 */
public final class ViewInistituteCardBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View Binding object for "description" in layout
   */
  @NonNull
  public final TextView description;

  /**
   * View Binding object for "img_inistute" in layout
   */
  @NonNull
  public final CircleImageView imgInistute;

  /**
   * View Binding object for "institue_select" in layout
   */
  @NonNull
  public final RadioButton institueSelect;

  /**
   * View Binding object for "item_student" in layout
   */
  @NonNull
  public final RelativeLayout itemStudent;

  /**
   * View Binding object for "linearLayout" in layout
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * View Binding object for "title" in layout
   */
  @NonNull
  public final TextView title;

  /**
   * Private, since bind is the only creator, so every field is non-null.
   */
  private ViewInistituteCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull CircleImageView imgInistute,
      @NonNull RadioButton institueSelect, @NonNull RelativeLayout itemStudent,
      @NonNull LinearLayout linearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imgInistute = imgInistute;
    this.institueSelect = institueSelect;
    this.itemStudent = itemStudent;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInistituteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInistituteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_inistitute_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInistituteCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView description = rootView.findViewById(apps.khee.vidya.R.id.description);
      if (description == null) {
        id = apps.khee.vidya.R.id.description;
        break missingId;
      }
      CircleImageView imgInistute = rootView.findViewById(apps.khee.vidya.R.id.img_inistute);
      if (imgInistute == null) {
        id = apps.khee.vidya.R.id.img_inistute;
        break missingId;
      }
      RadioButton institueSelect = rootView.findViewById(apps.khee.vidya.R.id.institue_select);
      if (institueSelect == null) {
        id = apps.khee.vidya.R.id.institue_select;
        break missingId;
      }
      // item_student is the root view itself, so it needs no lookup and no null check. itemStudent
      // and getRoot() return the same object.
      RelativeLayout itemStudent = (RelativeLayout) rootView;
      // This id comes from khee.app.vidya.R while the ones above come from apps.khee.vidya.R.
      // Lookup compares integers only, so each constant must equal the id in the layout.
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }
      // The title id comes from com.evnono.chat.R and must likewise equal the id the layout assigns.
      TextView title = rootView.findViewById(com.evnono.chat.R.id.title);
      if (title == null) {
        id = com.evnono.chat.R.id.title;
        break missingId;
      }
      // A root that is not a RelativeLayout has already failed at the itemStudent cast, after the
      // first three lookups.
      return new ViewInistituteCardBinding((RelativeLayout) rootView, description, imgInistute,
          institueSelect, itemStudent, linearLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
