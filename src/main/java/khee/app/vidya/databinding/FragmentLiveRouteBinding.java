package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import khee.app.vidya.R;

/**
 * A view binding that inflates the {@code R.layout.fragment_live_route} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentLiveRouteBinding implements ViewBinding {
  /**
   * The only bound view is the root. The layout's root must be a ScrollView, because bind casts it
   * to that type.
   */
  @NonNull
  private final ScrollView rootView;

  private FragmentLiveRouteBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentLiveRouteBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentLiveRouteBinding}.
   */
  @NonNull
  public static FragmentLiveRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentLiveRouteBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentLiveRouteBinding}.
   */
  @NonNull
  public static FragmentLiveRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be generated for the root. Attaching
    // is a separate step, so one code path serves both cases.
    final View root = inflater.inflate(R.layout.fragment_live_route, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentLiveRouteBinding}.
   *
   * @param rootView the root view that the {@link FragmentLiveRouteBinding} will use
   * @return the {@link FragmentLiveRouteBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentLiveRouteBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a ScrollView fails on
    // the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentLiveRouteBinding((ScrollView) rootView);
  }
}
