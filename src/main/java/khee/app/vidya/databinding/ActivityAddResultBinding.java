/*
 * Wraps the activity_add_result layout so callers get typed references to its toolbar, title row,
 * student list, labels and submit button instead of looking each one up. Both inflate overloads
 * build the view tree and hand its root to bind, which resolves every required id beneath it and
 * passes the results to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The fields are final and set once, so a binding reflects the views found at
 * bind time and never changes afterwards.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityAddResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object rather than a plain View, built from whatever view sits under
   * R.id.cli.
   */
  @NonNull
  public final ItemAddresultHeaderViewBinding cli;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemAddresultHeaderViewBinding cli, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvStudentList, @NonNull Toolbar toolbar, @NonNull TextView tvLabel,
      @NonNull Button tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cli = cli;
    this.llTitle = llTitle;
    this.rvStudentList = rvStudentList;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it, while false
    // keeps the returned view as the layout root that bind expects; attaching then happens by
    // hand.
    View root = inflater.inflate(R.layout.activity_add_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cli;
      View cli = rootView.findViewById(id);
      if (cli == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates from here, before llTitle or any later view has
      // been checked.
      ItemAddresultHeaderViewBinding binding_cli = ItemAddresultHeaderViewBinding.bind(cli);

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvStudentList;
      RecyclerView rvStudentList = rootView.findViewById(id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      Button tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a RelativeLayout; any other root type fails with
      // ClassCastException even when every id was found.
      return new ActivityAddResultBinding((RelativeLayout) rootView, binding_cli, llTitle,
          rvStudentList, toolbar, tvLabel, tvSubmit, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; if tvLabel is
    // absent, for example, the message ends with a name of the form package:id/tvLabel, and
    // tvSubmit and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
