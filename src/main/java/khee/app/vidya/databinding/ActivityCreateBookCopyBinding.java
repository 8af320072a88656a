/*
 * Binds the create book copy form, a LinearLayout root holding eight CustomTextField inputs and a
 * toolbar. bind finds the nine views in a fixed order, etAuthor first and toolbar last, and builds
 * the binding only after all succeed. The first null lookup ends the scan and becomes a
 * NullPointerException naming that view's id. The two inflate methods differ only in whether a
 * parent is used and whether the root is attached to it.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.CustomTextField;

public final class ActivityCreateBookCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight CustomTextField fields share one type, so the constructor call in bind relies on
   * argument position alone to set each of them.
   */
  @NonNull
  public final CustomTextField etAuthor;

  @NonNull
  public final CustomTextField etBookPosition;

  @NonNull
  public final CustomTextField etEdition;

  @NonNull
  public final CustomTextField etISBN;

  @NonNull
  public final CustomTextField etManualNo;

  @NonNull
  public final CustomTextField etPublisher;

  @NonNull
  public final CustomTextField etRemarks;

  @NonNull
  public final CustomTextField etShelfNo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus nine child views; the parameters follow the same order as the fields and
   * as the lookups in bind.
   */
  private ActivityCreateBookCopyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextField etAuthor, @NonNull CustomTextField etBookPosition,
      @NonNull CustomTextField etEdition, @NonNull CustomTextField etISBN,
      @NonNull CustomTextField etManualNo, @NonNull CustomTextField etPublisher,
      @NonNull CustomTextField etRemarks, @NonNull CustomTextField etShelfNo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etAuthor = etAuthor;
    this.etBookPosition = etBookPosition;
    this.etEdition = etEdition;
    this.etISBN = etISBN;
    this.etManualNo = etManualNo;
    this.etPublisher = etPublisher;
    this.etRemarks = etRemarks;
    this.etShelfNo = etShelfNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBookCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null but attachToParent is false, the root gets layout params based on the
   * parent yet stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCreateBookCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_book_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBookCopyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each step writes id before its lookup, so a break always leaves id set to the view that was
    // not found; a missing etISBN, for example, leaves id at the fourth lookup's value.
    missingId: {
      id = apps.khee.vidya.R.id.etAuthor;
      CustomTextField etAuthor = rootView.findViewById(id);
      if (etAuthor == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etBookPosition;
      CustomTextField etBookPosition = rootView.findViewById(id);
      if (etBookPosition == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etEdition;
      CustomTextField etEdition = rootView.findViewById(id);
      if (etEdition == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etISBN;
      CustomTextField etISBN = rootView.findViewById(id);
      if (etISBN == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etManualNo;
      CustomTextField etManualNo = rootView.findViewById(id);
      if (etManualNo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etPublisher;
      CustomTextField etPublisher = rootView.findViewById(id);
      if (etPublisher == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etRemarks;
      CustomTextField etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etShelfNo;
      CustomTextField etShelfNo = rootView.findViewById(id);
      if (etShelfNo == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments run etAuthor through etShelfNo, then toolbar, matching the constructor;
      // reordering them would put inputs in the wrong fields without a compile error.
      return new ActivityCreateBookCopyBinding((LinearLayout) rootView, etAuthor, etBookPosition,
          etEdition, etISBN, etManualNo, etPublisher, etRemarks, etShelfNo, toolbar);
    }
    // getResourceName throws its own exception if the id has no name in these resources; otherwise
    // its result is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
