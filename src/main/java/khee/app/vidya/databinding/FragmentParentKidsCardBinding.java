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

/**
 * A view binding that inflates the {@code R.layout.fragment_parent_kids_card} view and binds
 * its views to the corresponding fields.
 */
public final class FragmentParentKidsCardBinding implements ViewBinding {
  /**
   * The layout root must be a CardView, because bind casts it to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Both child fields are never null once built, since bind throws if either view is absent.
   */
  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final TextView tvCardTitle;

  private FragmentParentKidsCardBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvCardList, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.rvCardList = rvCardList;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentParentKidsCardBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentParentKidsCardBinding}.
   */
  @NonNull
  public static FragmentParentKidsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentParentKidsCardBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentParentKidsCardBinding}.
   */
  @NonNull
  public static FragmentParentKidsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_parent_kids_card, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentParentKidsCardBinding}.
   *
   * @param rootView the root view that the {@link FragmentParentKidsCardBinding} will use
   * @return the {@link FragmentParentKidsCardBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentParentKidsCardBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // The list is checked first, so it is the one reported if both views are missing.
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

      // The cast throws a ClassCastException if the layout root is not a CardView.
      return new FragmentParentKidsCardBinding((CardView) rootView, rvCardList, tvCardTitle);
    }
    // This is reached only through a break. The ID becomes a resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
