/*
 * Connects the student dashboard layout to typed, non-null fields, one per required view, so
 * callers can reach each view without searching for it. Either inflate overload inflates the
 * layout and passes the resulting root to bind. bind looks up every view by id inside that root,
 * stops at the first one not found, and otherwise hands all of them to the private constructor.
 * The root must be a DrawerLayout; it is both the value returned by getRoot and the drawerLayout
 * field. Instances are only created through bind, so every field is set once and never reassigned.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavan.view.CircleImageView;
import com.lorsavan.view.ListItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.evnono.firebase.transport.TravelSessionCard;

import khee.app.vidya.R;
import khee.app.vidya.views.DashboardItem;

/**
 * Holds the views of one inflated dashboard hierarchy. Each inflation needs its own binding,
 * because the fields point at that hierarchy's view objects and cannot be re-pointed.
 */
public final class ActivityStudentDashboardBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. bind stores the
   * same object it receives here, cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final ListItem clvCircular;

  @NonNull
  public final ListItem clvHomeWork;

  @NonNull
  public final ListItem clvLibraryBook;

  @NonNull
  public final LottieAnimationView coronaAnimation;

  @NonNull
  public final CardView cvLibraryManagement;

  @NonNull
  public final CardView cvStudentActions;

  /**
   * Not found by id: bind fills it with the root itself. It is therefore the same object as
   * rootView, and a change made through one shows through the other.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final CardView flexibleExampleCardview;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView imgEventPage;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final CollapsingToolbarLayout mToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trCorona;

  @NonNull
  public final TravelSessionCard travelSessionCard;

  @NonNull
  public final DashboardItem tvAttendance;

  @NonNull
  public final ListItem tvClassNotes;

  @NonNull
  public final DashboardItem tvDiary;

  @NonNull
  public final DashboardItem tvEvents;

  @NonNull
  public final DashboardItem tvFees;

  @NonNull
  public final ListItem tvLeaveManagement;

  @NonNull
  public final ListItem tvLibrary;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final DashboardItem tvStudentExams;

  @NonNull
  public final DashboardItem tvTimetable;

  @NonNull
  public final View unreadIcon;

  /**
   * Private, so that instances come only from bind, which has already confirmed that every
   * argument is non-null. The constructor checks nothing itself and just stores each view in its
   * same-named field.
   */
  private ActivityStudentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull ListItem clvCircular,
      @NonNull ListItem clvHomeWork, @NonNull ListItem clvLibraryBook,
      @NonNull LottieAnimationView coronaAnimation, @NonNull CardView cvLibraryManagement,
      @NonNull CardView cvStudentActions, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView eventImage, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull CardView flexibleExampleCardview, @NonNull View gradientView,
      @NonNull ImageView imgEventPage, @NonNull ImageView imgLogout, @NonNull ImageView imgMessage,
      @NonNull CircleImageView imgProfileImage, @NonNull CollapsingToolbarLayout mToolbar,
      @NonNull NavigationView navView, @NonNull TextView titleProfile, @NonNull Toolbar toolbar,
      @NonNull TableRow trCorona, @NonNull TravelSessionCard travelSessionCard,
      @NonNull DashboardItem tvAttendance, @NonNull ListItem tvClassNotes,
      @NonNull DashboardItem tvDiary, @NonNull DashboardItem tvEvents,
      @NonNull DashboardItem tvFees, @NonNull ListItem tvLeaveManagement,
      @NonNull ListItem tvLibrary, @NonNull TextView tvLoginType,
      @NonNull DashboardItem tvStudentExams, @NonNull DashboardItem tvTimetable,
      @NonNull View unreadIcon) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.clvCircular = clvCircular;
    this.clvHomeWork = clvHomeWork;
    this.clvLibraryBook = clvLibraryBook;
    this.coronaAnimation = coronaAnimation;
    this.cvLibraryManagement = cvLibraryManagement;
    this.cvStudentActions = cvStudentActions;
    this.drawerLayout = drawerLayout;
    this.eventImage = eventImage;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.gradientView = gradientView;
    this.imgEventPage = imgEventPage;
    this.imgLogout = imgLogout;
    this.imgMessage = imgMessage;
    this.imgProfileImage = imgProfileImage;
    this.mToolbar = mToolbar;
    this.navView = navView;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
    this.trCorona = trCorona;
    this.travelSessionCard = travelSessionCard;
    this.tvAttendance = tvAttendance;
    this.tvClassNotes = tvClassNotes;
    this.tvDiary = tvDiary;
    this.tvEvents = tvEvents;
    this.tvFees = tvFees;
    this.tvLeaveManagement = tvLeaveManagement;
    this.tvLibrary = tvLibrary;
    this.tvLoginType = tvLoginType;
    this.tvStudentExams = tvStudentExams;
    this.tvTimetable = tvTimetable;
    this.unreadIcon = unreadIcon;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent and no layout
   * params from a container. Placing it, for example through an activity's setContentView, is left
   * to the caller.
   */
  @NonNull
  public static ActivityStudentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and is only used during inflation. Either way
   * the binding is built from the inflated root, not from parent.
   */
  @NonNull
  public static ActivityStudentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the call returning the layout's own root rather than parent, and bind
    // needs that root for its cast. A given parent still lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_student_dashboard, parent, false);
    if (attachToParent) {
      // Attachment happens before binding. If a view is missing, bind still throws even though the
      // root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains every required id, not only one produced by
   * inflate. The lookups run in field order, and the first missing view aborts the whole bind with
   * an exception, so a partly filled binding is never returned.
   */
  @NonNull
  public static ActivityStudentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the error path below, with id still
    // naming the view just searched. When every check passes, control reaches the return at the
    // end of the block instead.
    missingId: {
      id = R.id.annonce_main_coordinator;
      // findViewById also checks rootView itself and returns the first match in a depth-first
      // search. If an id appears twice in the layout, the earliest one in the tree is bound.
      CoordinatorLayout annonceMainCoordinator = rootView.findViewById(id);
      if (annonceMainCoordinator == null) {
        break missingId;
      }

      id = R.id.clvCircular;
      ListItem clvCircular = rootView.findViewById(id);
      if (clvCircular == null) {
        break missingId;
      }

      id = R.id.clvHomeWork;
      ListItem clvHomeWork = rootView.findViewById(id);
      if (clvHomeWork == null) {
        break missingId;
      }

      id = R.id.clvLibraryBook;
      ListItem clvLibraryBook = rootView.findViewById(id);
      if (clvLibraryBook == null) {
        break missingId;
      }

      id = R.id.coronaAnimation;
      LottieAnimationView coronaAnimation = rootView.findViewById(id);
      if (coronaAnimation == null) {
        break missingId;
      }

      id = R.id.cvLibraryManagement;
      CardView cvLibraryManagement = rootView.findViewById(id);
      if (cvLibraryManagement == null) {
        break missingId;
      }

      id = R.id.cvStudentActions;
      CardView cvStudentActions = rootView.findViewById(id);
      if (cvStudentActions == null) {
        break missingId;
      }

      // The root is taken as the drawer without a lookup, so no id is recorded for it. If the root
      // is not a DrawerLayout, this cast throws ClassCastException instead of the missing-view
      // exception below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventImage;
      ImageView eventImage = rootView.findViewById(id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(id);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.imgEventPage;
      ImageView imgEventPage = rootView.findViewById(id);
      if (imgEventPage == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      CollapsingToolbarLayout mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trCorona;
      TableRow trCorona = rootView.findViewById(id);
      if (trCorona == null) {
        break missingId;
      }

      id = R.id.travelSessionCard;
      TravelSessionCard travelSessionCard = rootView.findViewById(id);
      if (travelSessionCard == null) {
        break missingId;
      }

      id = R.id.tvAttendance;
      DashboardItem tvAttendance = rootView.findViewById(id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tvClassNotes;
      ListItem tvClassNotes = rootView.findViewById(id);
      if (tvClassNotes == null) {
        break missingId;
      }

      id = R.id.tvDiary;
      DashboardItem tvDiary = rootView.findViewById(id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      DashboardItem tvEvents = rootView.findViewById(id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvFees;
      DashboardItem tvFees = rootView.findViewById(id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvLeaveManagement;
      ListItem tvLeaveManagement = rootView.findViewById(id);
      if (tvLeaveManagement == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      ListItem tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvStudentExams;
      DashboardItem tvStudentExams = rootView.findViewById(id);
      if (tvStudentExams == null) {
        break missingId;
      }

      id = R.id.tvTimetable;
      DashboardItem tvTimetable = rootView.findViewById(id);
      if (tvTimetable == null) {
        break missingId;
      }

      id = R.id.unreadIcon;
      View unreadIcon = rootView.findViewById(id);
      if (unreadIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and drawerLayout receive the identical object.
      return new ActivityStudentDashboardBinding((DrawerLayout) rootView, annonceMainCoordinator,
          clvCircular, clvHomeWork, clvLibraryBook, coronaAnimation, cvLibraryManagement,
          cvStudentActions, drawerLayout, eventImage, flexibleExampleAppbar, flexibleExampleCardview,
          gradientView, imgEventPage, imgLogout, imgMessage, imgProfileImage, mToolbar, navView,
          titleProfile, toolbar, trCorona, travelSessionCard, tvAttendance, tvClassNotes, tvDiary,
          tvEvents, tvFees, tvLeaveManagement, tvLibrary, tvLoginType, tvStudentExams, tvTimetable,
          unreadIcon);
    }
    // Turns the numeric id of the failed lookup into its full resource name. For example, a
    // missing tvFees yields the package followed by ":id/tvFees".
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so a caller that wants to catch a missing view must catch
    // that type. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
