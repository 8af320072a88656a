/*
 * Wraps an inflated quiz-question layout so callers get typed references to six answer radio
 * buttons, a question image and two text views without repeated lookups. Both inflate overloads
 * load the layout and pass its root to bind. bind resolves every child once and builds the holder.
 * bind can also wrap a view that was inflated elsewhere. The constructor is private and is only
 * reached after all nine lookups return non-null, so any instance holds nine non-null views plus
 * the root.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup above it has
   * succeeded.
   */
  private FragmentQuestionBinding(@NonNull FrameLayout rootView, @NonNull RadioButton optionA,
      @NonNull RadioButton optionB, @NonNull RadioButton optionC, @NonNull RadioButton optionD,
      @NonNull RadioButton optionE, @NonNull RadioButton optionF, @NonNull ImageView questionImage,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNo) {
    this.rootView = rootView;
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
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent without
    // attaching. Attachment happens only in the next step when requested, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, while id keeps the
    // failing lookup's value. For example, if optionC is absent, A and B pass, id is left at
    // optionC's ID, and the message names optionC.
    missingId: {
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

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentQuestionBinding((FrameLayout) rootView, optionA, optionB, optionC, optionD,
          optionE, optionF, questionImage, tvQuestion, tvQuestionNo);
    }
    // Turns the numeric ID into its package:type/name string for the message; an ID unknown to
    // these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
