/*
 * Binds one row of an online exam result: a background view, a container, six radio-button answer
 * choices, a question image, and the question text and number. Callers either inflate the layout
 * or pass an already inflated root to bind. bind checks all eleven children by id in field order
 * and stops at the first one it cannot find. The resulting object only holds the references, so
 * filling in text or marking options is up to whoever owns it.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class OnlineExamResultItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers can change its background or visibility but cannot use
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout ll;

  /**
   * optionA to optionF are six separate fields, so code that walks the choices must list them
   * itself, and bind requires all six to exist in the layout.
   */
  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final RadioButton optionD;

  @NonNull
  public final RadioButton optionE;

  @NonNull
  public final RadioButton optionF;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNo;

  private OnlineExamResultItemBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull LinearLayout ll, @NonNull RadioButton optionA, @NonNull RadioButton optionB,
      @NonNull RadioButton optionC, @NonNull RadioButton optionD, @NonNull RadioButton optionE,
      @NonNull RadioButton optionF, @NonNull ImageView questionImage, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionNo) {
    this.rootView = rootView;
    this.bg = bg;
    this.ll = ll;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.optionE = optionE;
    this.optionF = optionF;
    this.questionImage = questionImage;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNo = tvQuestionNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineExamResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineExamResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and false for attachment, the inflater sizes the row for parent; if
    // attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.online_exam_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineExamResultItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several views are absent the exception names only
    // the first. For example, if both optionC and tvQuestion were gone, id would still hold
    // optionC's id when the break happens.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionA;
      RadioButton optionA = rootView.findViewById(id);
      if (optionA == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionB;
      RadioButton optionB = rootView.findViewById(id);
      if (optionB == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionC;
      RadioButton optionC = rootView.findViewById(id);
      if (optionC == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionD;
      RadioButton optionD = rootView.findViewById(id);
      if (optionD == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionE;
      RadioButton optionE = rootView.findViewById(id);
      if (optionE == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.optionF;
      RadioButton optionF = rootView.findViewById(id);
      if (optionF == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.questionImage;
      ImageView questionImage = rootView.findViewById(id);
      if (questionImage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvQuestionNo;
      TextView tvQuestionNo = rootView.findViewById(id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so the layout's root must be that type or a
      // ClassCastException is thrown after all lookups succeed.
      return new OnlineExamResultItemBinding((FrameLayout) rootView, bg, ll, optionA, optionB,
          optionC, optionD, optionE, optionF, questionImage, tvQuestion, tvQuestionNo);
    }
    // Builds the message from the resource name of the id the failed lookup left in id, then
    // throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
