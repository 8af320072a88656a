/*
 * Binds item_attachment, a RelativeLayout holding two ImageViews and two TextViews for a file's
 * extension and name, to typed fields. The inflate overloads create the tree and defer to bind.
 * bind checks all four ids in order and either returns the binding or throws a
 * NullPointerException carrying the missing id's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBookCaver;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvFileExt;

  @NonNull
  public final TextView tvFileName;

  private ItemAttachmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBookCaver,
      @NonNull ImageView imgDelete, @NonNull TextView tvFileExt, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgBookCaver = imgBookCaver;
    this.imgDelete = imgDelete;
    this.tvFileExt = tvFileExt;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached; the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if imgBookCaver and imgDelete are found but tvFileExt is not, the third check
    // breaks with id equal to R.id.tvFileExt. tvFileName is never looked up, and the exception
    // names tvFileExt.
    missingId: {
      id = R.id.imgBookCaver;
      ImageView imgBookCaver = rootView.findViewById(id);
      if (imgBookCaver == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tvFileExt;
      TextView tvFileExt = rootView.findViewById(id);
      if (tvFileExt == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Only reached when all four views were found, so every @NonNull field gets a non-null view.
      return new ItemAttachmentBinding((RelativeLayout) rootView, imgBookCaver, imgDelete,
          tvFileExt, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
