/*
 * Wraps the nav_header_main layout so callers reach its round user image and three text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which finds each child by id in a fixed order and stops at the first one
 * it cannot find. The object only holds references set once in the constructor, so it lives and
 * dies with the views it was built from.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgNavUserImage;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvDetailsHint;

  @NonNull
  public final TextView tvUserName;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgNavUserImage, @NonNull TextView tvAccountNo,
      @NonNull TextView tvDetailsHint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgNavUserImage = imgNavUserImage;
    this.tvAccountNo = tvAccountNo;
    this.tvDetailsHint = tvDetailsHint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can name the exact view that was absent.
    missingId: {
      id = R.id.imgNavUserImage;
      CircleImageView imgNavUserImage = rootView.findViewById(id);
      if (imgNavUserImage == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvDetailsHint;
      TextView tvDetailsHint = rootView.findViewById(id);
      if (tvDetailsHint == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NavHeaderMainBinding((RelativeLayout) rootView, imgNavUserImage, tvAccountNo,
          tvDetailsHint, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing
    // tvAccountNo is reported by that entry name and not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
