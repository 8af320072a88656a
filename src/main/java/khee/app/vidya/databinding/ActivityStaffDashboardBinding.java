/*
 * Holds typed references to the views of the staff dashboard layout, so callers reach them as
 * fields instead of repeated id lookups. The inflate methods build the view tree from
 * R.layout.activity_staff_dashboard and pass its root to bind. bind finds each view by id in a
 * fixed order and hands them all to the private constructor. It either returns an instance whose
 * public fields are all non-null or throws on the first id it cannot find. The root is a
 * DrawerLayout, returned by getRoot and also stored as the drawerLayout field.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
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
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or inflate and never change which views they point to.
 */
public final class ActivityStaffDashboardBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to DrawerLayout; it is the same object that
   * drawerLayout holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final ListItem clvAssignBook;

  @NonNull
  public final ListItem clvCircular;

  @NonNull
  public final ListItem clvHomeWork;

  @NonNull
  public final ListItem clvIssuedBook;

  @NonNull
  public final ListItem clvLibraryBook;

  @NonNull
  public final ListItem clvReturnBook;

  @NonNull
  public final ListItem clvTakeAttendance;

  @NonNull
  public final ListItem clvTelecom;

  @NonNull
  public final ListItem clvUploadPhoto;

  @NonNull
  public final ListItem clvViewAttendance;

  @NonNull
  public final CardView cvLibraryManagement;

  @NonNull
  public final CardView cvMarketing;

  @NonNull
  public final CardView cvStudentManagement;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always refers to the
   * outermost drawer rather than a nested one.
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
  public final LottieAnimationView lottieBirthday;

  @NonNull
  public final CollapsingToolbarLayout mToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final CardView qrScannerCard;

  @NonNull
  public final Switch switchInstitute;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trCorona;

  @NonNull
  public final TableRow trMarketing;

  @NonNull
  public final TableRow trQRScanner;

  @NonNull
  public final TravelSessionCard travelSessionCard;

  @NonNull
  public final DashboardItem tvAttendance;

  @NonNull
  public final TextView tvBdWishes;

  @NonNull
  public final ListItem tvClassNotes;

  @NonNull
  public final DashboardItem tvDiary;

  @NonNull
  public final DashboardItem tvEvents;

  @NonNull
  public final DashboardItem tvExams;

  @NonNull
  public final DashboardItem tvLeaveManagement;

  @NonNull
  public final TextView tvStaffDetails;

  @NonNull
  public final TextView tvStaffHint;

  @NonNull
  public final DashboardItem tvTimetable;

  @NonNull
  public final View unreadIcon;

  /**
   * Private so that the only caller is bind, which has already rejected every null; the
   * constructor just stores each argument. Its parameter order must match the call in bind
   * exactly, so adding a view means changing the field, this list and that call together.
   */
  private ActivityStaffDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull ListItem clvAssignBook,
      @NonNull ListItem clvCircular, @NonNull ListItem clvHomeWork, @NonNull ListItem clvIssuedBook,
      @NonNull ListItem clvLibraryBook, @NonNull ListItem clvReturnBook,
      @NonNull ListItem clvTakeAttendance, @NonNull ListItem clvTelecom,
      @NonNull ListItem clvUploadPhoto, @NonNull ListItem clvViewAttendance,
      @NonNull CardView cvLibraryManagement, @NonNull CardView cvMarketing,
      @NonNull CardView cvStudentManagement, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView eventImage, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull CardView flexibleExampleCardview, @NonNull View gradientView,
      @NonNull ImageView imgEventPage, @NonNull ImageView imgLogout, @NonNull ImageView imgMessage,
      @NonNull CircleImageView imgProfileImage, @NonNull LottieAnimationView lottieBirthday,
      @NonNull CollapsingToolbarLayout mToolbar, @NonNull NavigationView navView,
      @NonNull CardView qrScannerCard, @NonNull Switch switchInstitute,
      @NonNull TextView titleProfile, @NonNull Toolbar toolbar, @NonNull TableRow trCorona,
      @NonNull TableRow trMarketing, @NonNull TableRow trQRScanner,
      @NonNull TravelSessionCard travelSessionCard, @NonNull DashboardItem tvAttendance,
      @NonNull TextView tvBdWishes, @NonNull ListItem tvClassNotes, @NonNull DashboardItem tvDiary,
      @NonNull DashboardItem tvEvents, @NonNull DashboardItem tvExams,
      @NonNull DashboardItem tvLeaveManagement, @NonNull TextView tvStaffDetails,
      @NonNull TextView tvStaffHint, @NonNull DashboardItem tvTimetable, @NonNull View unreadIcon) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.clvAssignBook = clvAssignBook;
    this.clvCircular = clvCircular;
    this.clvHomeWork = clvHomeWork;
    this.clvIssuedBook = clvIssuedBook;
    this.clvLibraryBook = clvLibraryBook;
    this.clvReturnBook = clvReturnBook;
    this.clvTakeAttendance = clvTakeAttendance;
    this.clvTelecom = clvTelecom;
    this.clvUploadPhoto = clvUploadPhoto;
    this.clvViewAttendance = clvViewAttendance;
    this.cvLibraryManagement = cvLibraryManagement;
    this.cvMarketing = cvMarketing;
    this.cvStudentManagement = cvStudentManagement;
    this.drawerLayout = drawerLayout;
    this.eventImage = eventImage;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.gradientView = gradientView;
    this.imgEventPage = imgEventPage;
    this.imgLogout = imgLogout;
    this.imgMessage = imgMessage;
    this.imgProfileImage = imgProfileImage;
    this.lottieBirthday = lottieBirthday;
    this.mToolbar = mToolbar;
    this.navView = navView;
    this.qrScannerCard = qrScannerCard;
    this.switchInstitute = switchInstitute;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
    this.trCorona = trCorona;
    this.trMarketing = trMarketing;
    this.trQRScanner = trQRScanner;
    this.travelSessionCard = travelSessionCard;
    this.tvAttendance = tvAttendance;
    this.tvBdWishes = tvBdWishes;
    this.tvClassNotes = tvClassNotes;
    this.tvDiary = tvDiary;
    this.tvEvents = tvEvents;
    this.tvExams = tvExams;
    this.tvLeaveManagement = tvLeaveManagement;
    this.tvStaffDetails = tvStaffDetails;
    this.tvStaffHint = tvStaffHint;
    this.tvTimetable = tvTimetable;
    this.unreadIcon = unreadIcon;
  }

  /**
   * Returns the root DrawerLayout as the ViewBinding contract requires; this is the view a host
   * attaches, for example with Activity.setContentView.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityStaffDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false so that it returns the layout root
    // rather than the parent; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_staff_dashboard, parent, false);
    // Attaching is done here by hand, after inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order, storing its id in id before the lookup. On the first null
   * result, a break skips the constructor call and falls through to the error code below, which
   * still holds that id. Example: if clvCircular is absent, the lookups for
   * annonce_main_coordinator and clvAssignBook succeed and id is left as the clvCircular id. The
   * thrown message then ends with that id's resource name. A view of a different class under a
   * matching id raises ClassCastException instead.
   */
  @NonNull
  public static ActivityStaffDashboardBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed is kept for the error message.
    int id;
    // The label lets any failed lookup jump past the return with a single break. The return inside
    // the block is the only way to leave with a result.
    missingId: {
      id = R.id.annonce_main_coordinator;
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (annonceMainCoordinator == null) {
        break missingId;
      }

      // Ids in this method come from khee.app.vidya.R, apps.khee.vidya.R and com.evnono.chat.R.
      // Each lookup uses the class it names, and only views in the inflated tree carrying that
      // exact value are found.
      id = apps.khee.vidya.R.id.clvAssignBook;
      ListItem clvAssignBook = (ListItem) rootView.findViewById(id);
      if (clvAssignBook == null) {
        break missingId;
      }

      id = R.id.clvCircular;
      ListItem clvCircular = (ListItem) rootView.findViewById(id);
      if (clvCircular == null) {
        break missingId;
      }

      id = R.id.clvHomeWork;
      ListItem clvHomeWork = (ListItem) rootView.findViewById(id);
      if (clvHomeWork == null) {
        break missingId;
      }

      id = R.id.clvIssuedBook;
      ListItem clvIssuedBook = (ListItem) rootView.findViewById(id);
      if (clvIssuedBook == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.clvLibraryBook;
      ListItem clvLibraryBook = (ListItem) rootView.findViewById(id);
      if (clvLibraryBook == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.clvReturnBook;
      ListItem clvReturnBook = (ListItem) rootView.findViewById(id);
      if (clvReturnBook == null) {
        break missingId;
      }

      id = R.id.clvTakeAttendance;
      ListItem clvTakeAttendance = (ListItem) rootView.findViewById(id);
      if (clvTakeAttendance == null) {
        break missingId;
      }

      id = R.id.clvTelecom;
      ListItem clvTelecom = (ListItem) rootView.findViewById(id);
      if (clvTelecom == null) {
        break missingId;
      }

      id = R.id.clvUploadPhoto;
      ListItem clvUploadPhoto = (ListItem) rootView.findViewById(id);
      if (clvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.clvViewAttendance;
      ListItem clvViewAttendance = (ListItem) rootView.findViewById(id);
      if (clvViewAttendance == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.cvLibraryManagement;
      CardView cvLibraryManagement = (CardView) rootView.findViewById(id);
      if (cvLibraryManagement == null) {
        break missingId;
      }

      id = R.id.cvMarketing;
      CardView cvMarketing = (CardView) rootView.findViewById(id);
      if (cvMarketing == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.cvStudentManagement;
      CardView cvStudentManagement = (CardView) rootView.findViewById(id);
      if (cvStudentManagement == null) {
        break missingId;
      }

      // Unlike the other views, this one has no id and no null check because it is the root
      // itself. A root that is not a DrawerLayout fails here with ClassCastException before any
      // later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = apps.khee.vidya.R.id.eventImage;
      ImageView eventImage = (ImageView) rootView.findViewById(id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = (AppBarLayout) rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = (CardView) rootView.findViewById(id);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.gradientView;
      // No cast is needed because the field type is plain View, so any view class with this id is
      // accepted.
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgEventPage;
      ImageView imgEventPage = (ImageView) rootView.findViewById(id);
      if (imgEventPage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgLogout;
      ImageView imgLogout = (ImageView) rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgMessage;
      ImageView imgMessage = (ImageView) rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgProfileImage;
      CircleImageView imgProfileImage = (CircleImageView) rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.lottieBirthday;
      LottieAnimationView lottieBirthday = (LottieAnimationView) rootView.findViewById(id);
      if (lottieBirthday == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.mToolbar;
      CollapsingToolbarLayout mToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.qrScannerCard;
      CardView qrScannerCard = (CardView) rootView.findViewById(id);
      if (qrScannerCard == null) {
        break missingId;
      }

      id = R.id.switchInstitute;
      Switch switchInstitute = (Switch) rootView.findViewById(id);
      if (switchInstitute == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = (TextView) rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      // This id comes from com.evnono.chat.R rather than this package's R. A toolbar carrying only a
      // local id would not be found here.
      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.trCorona;
      TableRow trCorona = (TableRow) rootView.findViewById(id);
      if (trCorona == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.trMarketing;
      TableRow trMarketing = (TableRow) rootView.findViewById(id);
      if (trMarketing == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.trQRScanner;
      TableRow trQRScanner = (TableRow) rootView.findViewById(id);
      if (trQRScanner == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.travelSessionCard;
      TravelSessionCard travelSessionCard = (TravelSessionCard) rootView.findViewById(id);
      if (travelSessionCard == null) {
        break missingId;
      }

      id = R.id.tvAttendance;
      DashboardItem tvAttendance = (DashboardItem) rootView.findViewById(id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvBdWishes;
      TextView tvBdWishes = (TextView) rootView.findViewById(id);
      if (tvBdWishes == null) {
        break missingId;
      }

      id = R.id.tvClassNotes;
      ListItem tvClassNotes = (ListItem) rootView.findViewById(id);
      if (tvClassNotes == null) {
        break missingId;
      }

      id = R.id.tvDiary;
      DashboardItem tvDiary = (DashboardItem) rootView.findViewById(id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      DashboardItem tvEvents = (DashboardItem) rootView.findViewById(id);
      if (tvEvents == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvExams;
      DashboardItem tvExams = (DashboardItem) rootView.findViewById(id);
      if (tvExams == null) {
        break missingId;
      }

      id = R.id.tvLeaveManagement;
      DashboardItem tvLeaveManagement = (DashboardItem) rootView.findViewById(id);
      if (tvLeaveManagement == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStaffDetails;
      TextView tvStaffDetails = (TextView) rootView.findViewById(id);
      if (tvStaffDetails == null) {
        break missingId;
      }

      id = R.id.tvStaffHint;
      TextView tvStaffHint = (TextView) rootView.findViewById(id);
      if (tvStaffHint == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvTimetable;
      DashboardItem tvTimetable = (DashboardItem) rootView.findViewById(id);
      if (tvTimetable == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.unreadIcon;
      // Like gradientView, this accepts any View subclass, so the only failure possible here is a
      // missing id.
      View unreadIcon = rootView.findViewById(id);
      if (unreadIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and drawerLayout receive the same object.
      return new ActivityStaffDashboardBinding((DrawerLayout) rootView, annonceMainCoordinator,
          clvAssignBook, clvCircular, clvHomeWork, clvIssuedBook, clvLibraryBook, clvReturnBook,
          clvTakeAttendance, clvTelecom, clvUploadPhoto, clvViewAttendance, cvLibraryManagement,
          cvMarketing, cvStudentManagement, drawerLayout, eventImage, flexibleExampleAppbar,
          flexibleExampleCardview, gradientView, imgEventPage, imgLogout, imgMessage,
          imgProfileImage, lottieBirthday, mToolbar, navView, qrScannerCard, switchInstitute,
          titleProfile, toolbar, trCorona, trMarketing, trQRScanner, travelSessionCard, tvAttendance,
          tvBdWishes, tvClassNotes, tvDiary, tvEvents, tvExams, tvLeaveManagement, tvStaffDetails,
          tvStaffHint, tvTimetable, unreadIcon);
    }
    // getResourceName turns the id left by the failing lookup into its full "package:type/entry"
    // name. It throws Resources.NotFoundException if that value is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of these ids fails here at bind time, naming only the first missing
    // view, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
