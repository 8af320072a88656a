/*
 * Inflates or wraps the activity_leave_desc layout and exposes its RelativeLayout root and sixteen
 * child views as final, non-null fields. Both inflate overloads end in bind, which looks up every
 * view by ID in a fixed order. It stops at the first view it cannot find and throws a
 * NullPointerException naming that ID, so a binding object exists only when all sixteen lookups
 * succeeded. Once built, the fields never change; callers read them directly, and getRoot returns
 * the same view that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.InboxListItem;

import khee.app.vidya.R;

/**
 * A view binding for the activity_leave_desc.xml layout file.
 * Provides type-safe access to views and their IDs.
 */
public final class ActivityLeaveDescBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomParentLayout;

    @NonNull
    public final Button btnSelfCancel;

    @NonNull
    public final InboxListItem parentItem;

    @NonNull
    public final CardView parentitemLeave;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button tvAccept;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvLeaveMessage;

    @NonNull
    public final TextView tvLeaveStatus;

    @NonNull
    public final TextView tvLeaveType;

    @NonNull
    public final TextView tvNoOfDays;

    @NonNull
    public final Button tvReject;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvToDate;

    @NonNull
    public final InboxListItem userItem;

    /**
     * Private, so the only caller is bind, which has already checked every view for null; the
     * constructor itself does no checks and just stores the references.
     */
    private ActivityLeaveDescBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout bottomParentLayout, @NonNull Button btnSelfCancel,
            @NonNull InboxListItem parentItem, @NonNull CardView parentitemLeave, @NonNull Toolbar toolbar,
            @NonNull Button tvAccept, @NonNull TextView tvFromDate, @NonNull TextView tvLeaveMessage,
            @NonNull TextView tvLeaveStatus, @NonNull TextView tvLeaveType, @NonNull TextView tvNoOfDays,
            @NonNull Button tvReject, @NonNull TextView tvSubject, @NonNull TextView tvToDate,
            @NonNull InboxListItem userItem) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bottomParentLayout = bottomParentLayout;
        this.btnSelfCancel = btnSelfCancel;
        this.parentItem = parentItem;
        this.parentitemLeave = parentitemLeave;
        this.toolbar = toolbar;
        this.tvAccept = tvAccept;
        this.tvFromDate = tvFromDate;
        this.tvLeaveMessage = tvLeaveMessage;
        this.tvLeaveStatus = tvLeaveStatus;
        this.tvLeaveType = tvLeaveType;
        this.tvNoOfDays = tvNoOfDays;
        this.tvReject = tvReject;
        this.tvSubject = tvSubject;
        this.tvToDate = tvToDate;
        this.userItem = userItem;
    }

    /**
     * Returns the same RelativeLayout passed to bind, so it can be set as the activity's content
     * while the fields, all found within it, stay valid.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent, and the caller
     * must add it or set it as content.
     */
    @NonNull
    public static ActivityLeaveDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the view is then
     * added with parent.addView.
     */
    @NonNull
    public static ActivityLeaveDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root rather than the parent, so
        // bind searches the right tree; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_leave_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if tvAccept is absent, the six views before it were found, the break skips
     * every later lookup, and id still holds tvAccept's ID, so the message names tvAccept. The
     * root must be a RelativeLayout; otherwise the cast at the return throws ClassCastException,
     * even after all lookups pass.
     */
    @NonNull
    public static ActivityLeaveDescBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error can name the first missing view.
        int id;
        missingId: {
            // IDs come from three R classes: most from apps.khee.vidya.R, bottomParentLayout from
            // the imported R, and toolbar from another package. Each lookup matches only a view
            // whose ID equals that exact constant.
            id = apps.khee.vidya.R.id.bottomLayout;
            LinearLayout bottomLayout = rootView.findViewById(apps.khee.vidya.R.id.bottomLayout);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.bottomParentLayout;
            LinearLayout bottomParentLayout = rootView.findViewById(R.id.bottomParentLayout);
            if (bottomParentLayout == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.btnSelfCancel;
            Button btnSelfCancel = rootView.findViewById(apps.khee.vidya.R.id.btnSelfCancel);
            if (btnSelfCancel == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.parentItem;
            InboxListItem parentItem = rootView.findViewById(apps.khee.vidya.R.id.parentItem);
            if (parentItem == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.parentitemLeave;
            CardView parentitemLeave = rootView.findViewById(apps.khee.vidya.R.id.parentitemLeave);
            if (parentitemLeave == null) {
                break missingId;
            }
            // The toolbar ID is taken from com.evnono.chat.R, so the layout must use that ID for its
            // Toolbar.
            id = com.evnono.chat.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(com.evnono.chat.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvAccept;
            Button tvAccept = rootView.findViewById(apps.khee.vidya.R.id.tvAccept);
            if (tvAccept == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvFromDate;
            TextView tvFromDate = rootView.findViewById(apps.khee.vidya.R.id.tvFromDate);
            if (tvFromDate == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvLeaveMessage;
            TextView tvLeaveMessage = rootView.findViewById(apps.khee.vidya.R.id.tvLeaveMessage);
            if (tvLeaveMessage == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvLeaveStatus;
            TextView tvLeaveStatus = rootView.findViewById(apps.khee.vidya.R.id.tvLeaveStatus);
            if (tvLeaveStatus == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvLeaveType;
            TextView tvLeaveType = rootView.findViewById(apps.khee.vidya.R.id.tvLeaveType);
            if (tvLeaveType == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvNoOfDays;
            TextView tvNoOfDays = rootView.findViewById(apps.khee.vidya.R.id.tvNoOfDays);
            if (tvNoOfDays == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvReject;
            Button tvReject = rootView.findViewById(apps.khee.vidya.R.id.tvReject);
            if (tvReject == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvSubject;
            TextView tvSubject = rootView.findViewById(apps.khee.vidya.R.id.tvSubject);
            if (tvSubject == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.tvToDate;
            TextView tvToDate = rootView.findViewById(apps.khee.vidya.R.id.tvToDate);
            if (tvToDate == null) {
                break missingId;
            }
            id = apps.khee.vidya.R.id.userItem;
            InboxListItem userItem = rootView.findViewById(apps.khee.vidya.R.id.userItem);
            if (userItem == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups returned non-null.
            return new ActivityLeaveDescBinding((RelativeLayout) rootView, bottomLayout, bottomParentLayout,
                    btnSelfCancel, parentItem, parentitemLeave, toolbar, tvAccept, tvFromDate,
                    tvLeaveMessage, tvLeaveStatus, tvLeaveType, tvNoOfDays, tvReject, tvSubject,
                    tvToDate, userItem);
        }
        // id holds the ID that failed. getResourceName turns it into a full package:type/name
        // string and throws Resources.NotFoundException if these resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
