/*
 * Binds the activity_maps layout, a RelativeLayout root, to seven child views: a
 * FloatingActionButton, an ImageView, a CircleImageView, a DrawerLayout, a NavigationView, a
 * Toolbar and a CardView. inflate calls bind, which finds them in a fixed order. It throws a
 * NullPointerException naming the first missing ID, so every field of a built binding is non-null.
 * Nothing else is computed; callers read the fields and getRoot directly.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import khee.app.vidya.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgBusLogo;

  @NonNull
  public final CircleImageView imgDriver;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarCard;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgBusLogo, @NonNull CircleImageView imgDriver,
      @NonNull DrawerLayout myDrawerLayout, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar, @NonNull CardView toolbarCard) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgBusLogo = imgBusLogo;
    this.imgDriver = imgDriver;
    this.myDrawerLayout = myDrawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing false to the inflater means bind
   * always sees the layout root, not the parent.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is fab, imgBusLogo, imgDriver, my_drawer_layout, nav_view, toolbar,
    // toolbarCard. For example, if nav_view is missing, the first four were found, id holds
    // nav_view's ID, and the break skips toolbar and toolbarCard.
    missingId: {
      // fab and toolbar use IDs from com.evnono.chat.R, and nav_view uses apps.khee.vidya.R. The
      // layout must declare each view under exactly these IDs.
      id = com.evnono.chat.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(com.evnono.chat.R.id.fab);
      if (fab == null) {
        break missingId;
      }

      // imgBusLogo uses apps.khee.vidya.R, while imgDriver, my_drawer_layout and toolbarCard use
      // the imported R class.
      id = apps.khee.vidya.R.id.imgBusLogo;
      ImageView imgBusLogo = rootView.findViewById(apps.khee.vidya.R.id.imgBusLogo);
      if (imgBusLogo == null) {
        break missingId;
      }

      id = R.id.imgDriver;
      CircleImageView imgDriver = rootView.findViewById(R.id.imgDriver);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.my_drawer_layout;
      // On failure the message shows the resource name my_drawer_layout, not the field name
      // myDrawerLayout.
      DrawerLayout myDrawerLayout = rootView.findViewById(R.id.my_drawer_layout);
      if (myDrawerLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.nav_view;
      NavigationView navView = rootView.findViewById(apps.khee.vidya.R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.evnono.chat.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCard;
      CardView toolbarCard = rootView.findViewById(R.id.toolbarCard);
      if (toolbarCard == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the DrawerLayout is a separate view found by ID, not
      // the root.
      return new ActivityMapsBinding((RelativeLayout) rootView, fab, imgBusLogo, imgDriver,
          myDrawerLayout, navView, toolbar, toolbarCard);
    }
    // getResourceName gives the full name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
