/*
 * Binds a screen with a card, a bottom navigation bar and a RecyclerView under a RelativeLayout
 * root, so callers can reach the three widgets as fields. inflate loads the layout and hands the
 * root to bind. bind fetches the widgets in a fixed order: card, navigation, list. The private
 * constructor only runs once all three are found; otherwise an exception naming the first absent
 * ID is thrown.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import khee.app.vidya.R;

public final class FragmentRouteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomBarCard;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RecyclerView rvCardList;

  private FragmentRouteListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomBarCard, @NonNull BottomNavigationView bottomNavigation,
      @NonNull RecyclerView rvCardList) {
    this.rootView = rootView;
    this.bottomBarCard = bottomBarCard;
    this.bottomNavigation = bottomNavigation;
    this.rvCardList = rvCardList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but defers adding the view; the if
    // below attaches it only on request, avoiding a double add.
    View root = inflater.inflate(R.layout.fragment_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both the card and the list are absent, the
      // card's ID is the one named, because the block is left at the first null.
      id = R.id.bottomBarCard;
      CardView bottomBarCard = rootView.findViewById(id);
      if (bottomBarCard == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvCardList;
      RecyclerView rvCardList = rootView.findViewById(id);
      if (rvCardList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentRouteListBinding((RelativeLayout) rootView, bottomBarCard, bottomNavigation,
          rvCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the previous line, not the raw integer, so the
    // missing widget can be identified by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
