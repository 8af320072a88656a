/*
 * Wraps view_diary_list: a RelativeLayout root with a RelativeLayout optionbar, a RecyclerView and
 * five TextViews. inflate turns the layout into a view tree and passes it to bind. bind finds the
 * seven children in field order, then casts the root and calls the private constructor. If a child
 * is missing, it throws with the resource name of the first one it could not find. The binding
 * only holds references and sets no adapter, text or listener on any of them.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewDiaryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once bind returns, because the constructor is reached
   * only after every lookup succeeded.
   */
  @NonNull
  public final RelativeLayout optionbar;

  @NonNull
  public final RecyclerView rvDiaryList;

  @NonNull
  public final TextView tvCreateNew;

  @NonNull
  public final TextView tvDeletedList;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPinList;

  private ViewDiaryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout optionbar, @NonNull RecyclerView rvDiaryList,
      @NonNull TextView tvCreateNew, @NonNull TextView tvDeletedList,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvHeader, @NonNull TextView tvPinList) {
    this.rootView = rootView;
    this.optionbar = optionbar;
    this.rvDiaryList = rvDiaryList;
    this.tvCreateNew = tvCreateNew;
    this.tvDeletedList = tvDeletedList;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHeader = tvHeader;
    this.tvPinList = tvPinList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only shapes layout parameters. A true attachToParent
    // then calls addView on it, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Lookups run from optionbar down to tvPinList. If only tvPinList is missing, six lookups
    // succeed before the block is left and the exception names tvPinList.
    missingId: {
      RelativeLayout optionbar = rootView.findViewById(R.id.optionbar);
      if (optionbar == null) {
        id = R.id.optionbar;
        break missingId;
      }

      // The RecyclerView is returned as found, with no adapter or layout manager set by this
      // class.
      RecyclerView rvDiaryList = rootView.findViewById(apps.khee.vidya.R.id.rvDiaryList);
      if (rvDiaryList == null) {
        id = apps.khee.vidya.R.id.rvDiaryList;
        break missingId;
      }

      TextView tvCreateNew = rootView.findViewById(apps.khee.vidya.R.id.tvCreateNew);
      if (tvCreateNew == null) {
        id = apps.khee.vidya.R.id.tvCreateNew;
        break missingId;
      }

      TextView tvDeletedList = rootView.findViewById(apps.khee.vidya.R.id.tvDeletedList);
      if (tvDeletedList == null) {
        id = apps.khee.vidya.R.id.tvDeletedList;
        break missingId;
      }

      TextView tvErrorMessage = rootView.findViewById(apps.khee.vidya.R.id.tvErrorMessage);
      if (tvErrorMessage == null) {
        id = apps.khee.vidya.R.id.tvErrorMessage;
        break missingId;
      }

      TextView tvHeader = rootView.findViewById(com.evnono.chat.R.id.tvHeader);
      if (tvHeader == null) {
        id = com.evnono.chat.R.id.tvHeader;
        break missingId;
      }

      TextView tvPinList = rootView.findViewById(apps.khee.vidya.R.id.tvPinList);
      if (tvPinList == null) {
        id = apps.khee.vidya.R.id.tvPinList;
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewDiaryListBinding((RelativeLayout) rootView, optionbar, rvDiaryList, tvCreateNew, tvDeletedList, tvErrorMessage, tvHeader, tvPinList);
    }
    // getResourceName turns the numeric ID into package:type/name so the error names the view. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
