/*
 * Holds typed references to the views of the return-book layout so callers can skip repeated
 * lookups. A caller either inflates the layout through one of the two inflate overloads or passes
 * an already inflated root to bind. Both routes end in bind, which looks up each required child by
 * ID in a fixed order and hands the results to the private constructor. Every field is final and
 * set once, so a binding stays tied to the view tree it was built from. A missing child stops
 * binding with a NullPointerException that names that resource.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;
import khee.app.vidya.views.CustomTextField;

public final class ActivityReturnBookBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which returns the
   * concrete LinearLayout type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CustomTextField cvBookNumber;

  @NonNull
  public final CustomTextField cvBookNumber1;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final LinearLayout llExceededDays;

  @NonNull
  public final RadioButton rbIsbn;

  @NonNull
  public final RadioButton rbLibraryNo;

  @NonNull
  public final RadioButton rbStaff;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RelativeLayout rlImageIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExceededDays;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, and only after all of its lookups have found a view, so no
   * field starts out null.
   */
  private ActivityReturnBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull CustomTextField cvBookNumber, @NonNull CustomTextField cvBookNumber1,
      @NonNull ImageView imgArrow, @NonNull CircleImageView imgProfileImage,
      @NonNull LinearLayout llExceededDays, @NonNull RadioButton rbIsbn,
      @NonNull RadioButton rbLibraryNo, @NonNull RadioButton rbStaff, @NonNull RadioButton rbStudent,
      @NonNull RelativeLayout rlImageIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvExceededDays, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.cvBookNumber = cvBookNumber;
    this.cvBookNumber1 = cvBookNumber1;
    this.imgArrow = imgArrow;
    this.imgProfileImage = imgProfileImage;
    this.llExceededDays = llExceededDays;
    this.rbIsbn = rbIsbn;
    this.rbLibraryNo = rbLibraryNo;
    this.rbStaff = rbStaff;
    this.rbStudent = rbStudent;
    this.rlImageIcon = rlImageIcon;
    this.toolbar = toolbar;
    this.tvExceededDays = tvExceededDays;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout parameters of the root tag are
   * not applied; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityReturnBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies the root's layout parameters, and any attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.activity_return_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnBookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if btnVerify is found but cvBookNumber is not, the block exits with id equal to
      // R.id.cvBookNumber.
      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(R.id.btnVerify);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cvBookNumber;
      CustomTextField cvBookNumber = rootView.findViewById(R.id.cvBookNumber);
      if (cvBookNumber == null) {
        break missingId;
      }

      id = R.id.cvBookNumber1;
      CustomTextField cvBookNumber1 = rootView.findViewById(R.id.cvBookNumber1);
      if (cvBookNumber1 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(R.id.imgProfileImage);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.llExceededDays;
      LinearLayout llExceededDays = rootView.findViewById(R.id.llExceededDays);
      if (llExceededDays == null) {
        break missingId;
      }

      id = R.id.rbIsbn;
      RadioButton rbIsbn = rootView.findViewById(R.id.rbIsbn);
      if (rbIsbn == null) {
        break missingId;
      }

      id = R.id.rbLibraryNo;
      RadioButton rbLibraryNo = rootView.findViewById(R.id.rbLibraryNo);
      if (rbLibraryNo == null) {
        break missingId;
      }

      id = R.id.rbStaff;
      RadioButton rbStaff = rootView.findViewById(R.id.rbStaff);
      if (rbStaff == null) {
        break missingId;
      }

      id = R.id.rbStudent;
      RadioButton rbStudent = rootView.findViewById(R.id.rbStudent);
      if (rbStudent == null) {
        break missingId;
      }

      id = R.id.rlImageIcon;
      RelativeLayout rlImageIcon = rootView.findViewById(R.id.rlImageIcon);
      if (rlImageIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExceededDays;
      TextView tvExceededDays = rootView.findViewById(R.id.tvExceededDays);
      if (tvExceededDays == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityReturnBookBinding((LinearLayout) rootView, btnVerify, cvBookNumber,
          cvBookNumber1, imgArrow, imgProfileImage, llExceededDays, rbIsbn, rbLibraryNo, rbStaff,
          rbStudent, rlImageIcon, toolbar, tvExceededDays, tvUserName);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
