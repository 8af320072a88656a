/*
 * Binds the homework-report layout to typed fields, among them a PieChart from the charting
 * library, a Spinner and a TableLayout besides several text views. inflate creates the tree from
 * activity_homework_report and delegates to bind, which resolves the eleven required children one
 * by one by id. On the first child that is absent, bind leaves its labeled block and throws with
 * the missing view's resource name; otherwise it builds the binding around the LinearLayout root.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

import khee.app.vidya.R;

public final class ActivityHomeworkReportBinding implements ViewBinding {
  /**
   * Top-level LinearLayout; bind requires the inflated root to be of this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart is bound like any other child; nothing here configures its data.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final TableLayout reportLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancelled;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvInCompleted;

  @NonNull
  public final TextView tvReportError;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvViewByClass;

  /**
   * Fields are assigned once here and never changed, so a binding always points at the views found
   * during bind.
   */
  private ActivityHomeworkReportBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull Spinner positionSpinner, @NonNull TableLayout reportLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancelled, @NonNull TextView tvCompleted,
      @NonNull TextView tvFromDate, @NonNull TextView tvInCompleted,
      @NonNull TextView tvReportError, @NonNull TextView tvTotal,
      @NonNull TextView tvViewByClass) {
    this.rootView = rootView;
    this.chart = chart;
    this.positionSpinner = positionSpinner;
    this.reportLayout = reportLayout;
    this.toolbar = toolbar;
    this.tvCancelled = tvCancelled;
    this.tvCompleted = tvCompleted;
    this.tvFromDate = tvFromDate;
    this.tvInCompleted = tvInCompleted;
    this.tvReportError = tvReportError;
    this.tvTotal = tvTotal;
    this.tvViewByClass = tvViewByClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root; any attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_homework_report, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkReportBinding bind(@NonNull View rootView) {
    // Shared by every lookup: it always holds the id last tried, which is the missing one whenever
    // the block is exited by break.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.chart;
      // A null here aborts the whole bind; no later view, such as the spinner or table, is looked
      // up.
      PieChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.positionSpinner;
      Spinner positionSpinner = rootView.findViewById(id);
      if (positionSpinner == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.reportLayout;
      TableLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCancelled;
      TextView tvCancelled = rootView.findViewById(id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCompleted;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvInCompleted;
      TextView tvInCompleted = rootView.findViewById(id);
      if (tvInCompleted == null) {
        break missingId;
      }

      // For example, if the layout has every view up to tvInCompleted but no tvReportError, the
      // break exits with this id, and getResourceName turns it into the name quoted in the
      // exception.
      id = apps.khee.vidya.R.id.tvReportError;
      TextView tvReportError = rootView.findViewById(id);
      if (tvReportError == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewByClass;
      TextView tvViewByClass = rootView.findViewById(id);
      if (tvViewByClass == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after all lookups succeed.
      return new ActivityHomeworkReportBinding((LinearLayout) rootView, chart, positionSpinner,
          reportLayout, toolbar, tvCancelled, tvCompleted, tvFromDate, tvInCompleted, tvReportError,
          tvTotal, tvViewByClass);
    }
    // Builds the readable name for the message; this call itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
