/*
 * Binds the layout_exam layout, whose ConstraintLayout root holds a CardView, a NumbersView, a
 * ViewPager2 and two TextViews, all required. The inflate overloads read the layout detached,
 * optionally attach it to the given parent, and pass the root to bind. bind resolves the five ids
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import khee.app.vidya.R;
import khee.app.vidya.exams.online.NumbersView;

public final class LayoutExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the bottomView id resolves to a CardView, while other bindings in this package type the
   * same id as a plain View; each binding searches only under its own root, so the two do not
   * conflict.
   */
  @NonNull
  public final CardView bottomView;

  @NonNull
  public final NumbersView numberView;

  /**
   * The binding only holds this reference and configures nothing on it, such as an adapter.
   */
  @NonNull
  public final ViewPager2 questionsViewPager;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  private LayoutExamBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomView,
      @NonNull NumbersView numberView, @NonNull ViewPager2 questionsViewPager,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.numberView = numberView;
    this.questionsViewPager = questionsViewPager;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent's
    // type, while the returned view stays the ConstraintLayout root.
    View root = inflater.inflate(R.layout.layout_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomView;
      CardView bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.numberView;
      // Looked up by its own class, so the view with this id must be a NumbersView or a subclass,
      // or the assignment fails with ClassCastException.
      NumbersView numberView = rootView.findViewById(R.id.numberView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.questionsViewPager;
      ViewPager2 questionsViewPager = rootView.findViewById(R.id.questionsViewPager);
      if (questionsViewPager == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      // tvPrevious is checked last, so it is reported only when all four earlier views exist.
      TextView tvPrevious = rootView.findViewById(R.id.tvPrevious);
      if (tvPrevious == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutExamBinding((ConstraintLayout) rootView, bottomView, numberView,
          questionsViewPager, tvNext, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
