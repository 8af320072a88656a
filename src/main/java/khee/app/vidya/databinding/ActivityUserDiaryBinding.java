/*
 * Binds the user-diary screen layout. The inflate methods create the view tree and pass its root
 * to bind, which finds appbar, diaryView, scv and toolbar by ID and fails with a named
 * NullPointerException at the first one absent. The root doubles as the coordinatorLayout field,
 * so that field needs no lookup.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import khee.app.vidya.R;
import khee.app.vidya.diary.DiaryListView;
import khee.app.vidya.views.SlideCalendarView;

public final class ActivityUserDiaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, so callers can use either field for the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DiaryListView diaryView;

  @NonNull
  public final SlideCalendarView scv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserDiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DiaryListView diaryView, @NonNull SlideCalendarView scv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.diaryView = diaryView;
    this.scv = scv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts to
    // CoordinatorLayout. Attaching, when requested, is done by addView and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // No ID is looked up for the root; it is cast directly, so a layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException before diaryView is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = apps.khee.vidya.R.id.diaryView;
      DiaryListView diaryView = rootView.findViewById(id);
      if (diaryView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.scv;
      SlideCalendarView scv = rootView.findViewById(id);
      if (scv == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserDiaryBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          diaryView, scv, toolbar);
    }
    // id holds the first view not found, checked in the order appbar, diaryView, scv, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
