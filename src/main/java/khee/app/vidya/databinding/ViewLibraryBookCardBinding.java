/*
 * Wraps the view_library_book_card layout, whose root is a CardView, in a binding with typed
 * fields for seven child views. inflate creates the view tree and bind resolves every child by ID
 * in field order, then builds the instance through the private constructor. A missing child stops
 * bind at once with a NullPointerException naming that ID. The instance keeps only view references
 * and holds no data of its own, so all content is set by the caller through the public fields.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewLibraryBookCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind fills it through an unchecked cast of the inflated
   * root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final TextView tvNoOfCopies;

  @NonNull
  public final TextView tvNoOfVideos;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvVideoBookTitle;

  /**
   * Private, so every instance passes the null checks in bind first.
   */
  private ViewLibraryBookCardBinding(@NonNull CardView rootView, @NonNull ImageView imgBookCover,
      @NonNull LinearLayout llTutorial, @NonNull TextView tvNoOfCopies,
      @NonNull TextView tvNoOfVideos, @NonNull TextView tvShortName,
      @NonNull TextView tvSubjectName, @NonNull TextView tvVideoBookTitle) {
    this.rootView = rootView;
    this.imgBookCover = imgBookCover;
    this.llTutorial = llTutorial;
    this.tvNoOfCopies = tvNoOfCopies;
    this.tvNoOfVideos = tvNoOfVideos;
    this.tvShortName = tvShortName;
    this.tvSubjectName = tvSubjectName;
    this.tvVideoBookTitle = tvVideoBookTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLibraryBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent layout params; the caller must attach it or give it
    // params before display.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLibraryBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root get layout params suited to that container, while attaching
    // stays under the flag below.
    View root = inflater.inflate(R.layout.view_library_book_card, parent, false);
    // parent must be non-null in this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLibraryBookCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break leaves id on the absent view. For example, with tvSubjectName missing, the five
    // lookups before it succeed, id becomes R.id.tvSubjectName, and tvVideoBookTitle is never
    // looked up.
    missingId: {
      id = R.id.imgBookCover;
      ImageView imgBookCover = rootView.findViewById(id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      LinearLayout llTutorial = rootView.findViewById(id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.tvNoOfCopies;
      TextView tvNoOfCopies = rootView.findViewById(id);
      if (tvNoOfCopies == null) {
        break missingId;
      }

      id = R.id.tvNoOfVideos;
      TextView tvNoOfVideos = rootView.findViewById(id);
      if (tvNoOfVideos == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = rootView.findViewById(id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvVideoBookTitle;
      TextView tvVideoBookTitle = rootView.findViewById(id);
      if (tvVideoBookTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here rather than a
      // missing-view error.
      return new ViewLibraryBookCardBinding((CardView) rootView, imgBookCover, llTutorial,
          tvNoOfCopies, tvNoOfVideos, tvShortName, tvSubjectName, tvVideoBookTitle);
    }
    // Only reached through a break; the numeric ID is converted to its package:type/name form so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
