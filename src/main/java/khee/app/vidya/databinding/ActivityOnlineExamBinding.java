/*
 * Binds the online exam layout to typed references. inflate builds the view tree from
 * R.layout.activity_online_exam and hands it to bind. bind looks up each required child by id and
 * either returns a new instance holding all of them or throws for the first one that is absent.
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * final and set once. getRoot() returns the same root view that was passed to bind.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import khee.app.vidya.R;

public final class ActivityOnlineExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartExam;

  @NonNull
  public final LayoutExamBinding layoutExam;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final CardView statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvStatusMarks;

  @NonNull
  public final TextView tvStatusMarksLabel;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so that a binding exists only after bind has found all twelve looked-up entries and
   * wrapped the included layout.
   */
  private ActivityOnlineExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartExam, @NonNull LayoutExamBinding layoutExam,
      @NonNull LottieAnimationView lottie, @NonNull CardView statusLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topView, @NonNull TextView tvStatusMarks,
      @NonNull TextView tvStatusMarksLabel, @NonNull TextView tvStatusMessage,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnStartExam = btnStartExam;
    this.layoutExam = layoutExam;
    this.lottie = lottie;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvStatusMarks = tvStatusMarks;
    this.tvStatusMarksLabel = tvStatusMarksLabel;
    this.tvStatusMessage = tvStatusMessage;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSubmit = tvSubmit;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is done by addView below, so the returned
    // root is the layout's own root rather than parent. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_online_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the missing
    // view's id and skips the constructor call. A successful pass ends in a return, so the lines
    // after the block run only on failure. Lookups run in field order, so if both btnStartExam and
    // tvTimer were missing, btnStartExam is reported.
    missingId: {
      id = R.id.btnStartExam;
      Button btnStartExam = rootView.findViewById(id);
      if (btnStartExam == null) {
        break missingId;
      }

      id = R.id.layoutExam;
      View layoutExam = rootView.findViewById(id);
      if (layoutExam == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found. If LayoutExamBinding.bind
      // throws, the lookups after it do not run and this method's missing-view message is never
      // produced.
      LayoutExamBinding binding_layoutExam = LayoutExamBinding.bind(layoutExam);

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      CardView statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvStatusMarks;
      TextView tvStatusMarks = rootView.findViewById(id);
      if (tvStatusMarks == null) {
        break missingId;
      }

      id = R.id.tvStatusMarksLabel;
      TextView tvStatusMarksLabel = rootView.findViewById(id);
      if (tvStatusMarksLabel == null) {
        break missingId;
      }

      id = R.id.tvStatusMessage;
      TextView tvStatusMessage = rootView.findViewById(id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityOnlineExamBinding((ConstraintLayout) rootView, btnStartExam,
          binding_layoutExam, lottie, statusLayout, toolbar, topView, tvStatusMarks,
          tvStatusMarksLabel, tvStatusMessage, tvStatusTitle, tvSubmit, tvTimer);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so a missing
    // tvTimer is reported as ...:id/tvTimer instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
