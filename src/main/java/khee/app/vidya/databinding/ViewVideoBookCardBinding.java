/*
 * Wraps the view_video_book_card layout, exposing its CardView root through getRoot and six
 * children through typed final fields. inflate builds the tree, attaches it to parent only when
 * asked, and passes it to bind. bind looks up each child by id in declaration order; the first
 * null aborts with a NullPointerException naming that id, and otherwise all views go to the
 * private constructor.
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

public final class ViewVideoBookCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final TextView tvInstructorLabel;

  @NonNull
  public final TextView tvNoOfChapters;

  @NonNull
  public final TextView tvNoOfVideos;

  @NonNull
  public final TextView tvVideoBookTitle;

  private ViewVideoBookCardBinding(@NonNull CardView rootView, @NonNull ImageView imgBookCover,
      @NonNull LinearLayout llTutorial, @NonNull TextView tvInstructorLabel,
      @NonNull TextView tvNoOfChapters, @NonNull TextView tvNoOfVideos,
      @NonNull TextView tvVideoBookTitle) {
    this.rootView = rootView;
    this.imgBookCover = imgBookCover;
    this.llTutorial = llTutorial;
    this.tvInstructorLabel = tvInstructorLabel;
    this.tvNoOfChapters = tvNoOfChapters;
    this.tvNoOfVideos = tvNoOfVideos;
    this.tvVideoBookTitle = tvVideoBookTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it; the manual addView that follows needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_video_book_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBookCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break jumps out with the missing
    // view's id. If, for example, tvNoOfChapters is absent, imgBookCover, llTutorial and
    // tvInstructorLabel have already been found and tvNoOfChapters is the one reported.
    missingId: {
      id = apps.khee.vidya.R.id.imgBookCover;
      ImageView imgBookCover = rootView.findViewById(id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llTutorial;
      LinearLayout llTutorial = rootView.findViewById(id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.tvInstructorLabel;
      TextView tvInstructorLabel = rootView.findViewById(id);
      if (tvInstructorLabel == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfChapters;
      TextView tvNoOfChapters = rootView.findViewById(id);
      if (tvNoOfChapters == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfVideos;
      TextView tvNoOfVideos = rootView.findViewById(id);
      if (tvNoOfVideos == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvVideoBookTitle;
      TextView tvVideoBookTitle = rootView.findViewById(id);
      if (tvVideoBookTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a non-CardView root fails here with
      // ClassCastException.
      return new ViewVideoBookCardBinding((CardView) rootView, imgBookCover, llTutorial,
          tvInstructorLabel, tvNoOfChapters, tvNoOfVideos, tvVideoBookTitle);
    }
    // Only a break reaches here; the numeric id becomes its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
