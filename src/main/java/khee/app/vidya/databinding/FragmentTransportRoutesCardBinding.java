/*
 * Binds a card that holds a title, a loading text and a RecyclerView, with the CardView itself as
 * the root. inflate loads the card layout and passes it to bind. bind resolves the list, the title
 * and the loading text in that order. It builds the holder only when all three exist and otherwise
 * throws with the first missing ID's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentTransportRoutesCardBinding implements ViewBinding {
  /**
   * The root is the card itself, so getRoot returns the CardView and callers add that to their
   * container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvLoading;

  private FragmentTransportRoutesCardBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvCardList, @NonNull TextView tvCardTitle,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.rvCardList = rvCardList;
    this.tvCardTitle = tvCardTitle;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportRoutesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportRoutesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even with a parent; attachment only happens through the explicit
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transport_routes_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportRoutesCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The list is checked before the two text views, so a missing list is reported even if
    // tvCardTitle or tvLoading are also missing.
    missingId: {
      id = apps.khee.vidya.R.id.rvCardList;
      RecyclerView rvCardList = rootView.findViewById(id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast assumes the card layout's root is a CardView; any other root type throws
      // ClassCastException.
      return new FragmentTransportRoutesCardBinding((CardView) rootView, rvCardList, tvCardTitle,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
