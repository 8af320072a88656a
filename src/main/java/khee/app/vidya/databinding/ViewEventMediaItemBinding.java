/*
 * Wraps one inflated event media card and gives typed references to its play icon, its media image
 * and its inner relative layout. Callers either inflate the card layout through inflate, which
 * hands the detached root to bind, or pass a root inflated elsewhere straight to bind. bind looks
 * up each child once, and the fields then stay fixed for the object's life.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewEventMediaItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView ivMediaItem;

  @NonNull
  public final RelativeLayout llEventLayout;

  private ViewEventMediaItemBinding(@NonNull CardView rootView, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView ivMediaItem, @NonNull RelativeLayout llEventLayout) {
    this.rootView = rootView;
    this.imgPlayIcon = imgPlayIcon;
    this.ivMediaItem = ivMediaItem;
    this.llEventLayout = llEventLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, but it
    // returns the card root itself rather than the parent, which is what bind needs; the view is
    // added by hand afterwards.
    View root = inflater.inflate(R.layout.view_event_media_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventMediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgPlayIcon;
      ImageView imgPlayIcon = (ImageView) rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaItem;
      ImageView ivMediaItem = (ImageView) rootView.findViewById(id);
      if (ivMediaItem == null) {
        break missingId;
      }

      id = R.id.llEventLayout;
      RelativeLayout llEventLayout = (RelativeLayout) rootView.findViewById(id);
      if (llEventLayout == null) {
        break missingId;
      }

      // The lookups above search the root and its descendants; this cast throws ClassCastException
      // if the given root is not a CardView.
      return new ViewEventMediaItemBinding((CardView) rootView, imgPlayIcon, ivMediaItem,
          llEventLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
