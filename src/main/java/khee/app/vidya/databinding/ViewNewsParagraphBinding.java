/*
 * Inflates the view_news_paragraph layout and holds typed references to its image and three text
 * views, so callers read fields instead of searching the view tree. Both inflate overloads pass
 * the new root to bind. bind looks up each child by id and builds an instance only when every
 * child is found; otherwise it throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * Instances come only from bind, so every public field is non-null once constructed.
 */
public final class ViewNewsParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgParagraphImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubheader;

  private ViewNewsParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgParagraphImage, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvSubheader) {
    this.rootView = rootView;
    this.imgParagraphImage = imgParagraphImage;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvSubheader = tvSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root tag are not applied to the inflated
   * view.
   */
  @NonNull
  public static ViewNewsParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned View the layout's own root, which bind casts; attaching
    // happens separately, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_news_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsParagraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when tvHeader and tvSubheader are both absent the
      // message names tvHeader.
      id = R.id.imgParagraphImage;
      ImageView imgParagraphImage = rootView.findViewById(id);
      if (imgParagraphImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubheader;
      TextView tvSubheader = rootView.findViewById(id);
      if (tvSubheader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewNewsParagraphBinding((LinearLayout) rootView, imgParagraphImage,
          tvDescription, tvHeader, tvSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
