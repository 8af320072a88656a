/*
 * Wraps the view_book_card layout, whose root is a LinearLayout, and exposes its cover image and
 * book-name text as final fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * child and builds the holder, or throws if a child is missing.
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

public final class ViewBookCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBookCaver;

  @NonNull
  public final TextView tvBookName;

  private ViewBookCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBookCaver,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.imgBookCaver = imgBookCaver;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while attaching
    // is left to the next step. A call with attachToParent true and a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_book_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed, so the code after the block can name it.
    missingId: {
      id = apps.khee.vidya.R.id.imgBookCaver;
      ImageView imgBookCaver = rootView.findViewById(id);
      if (imgBookCaver == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ViewBookCardBinding((LinearLayout) rootView, imgBookCaver, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
