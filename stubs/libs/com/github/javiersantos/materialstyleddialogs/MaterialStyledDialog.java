// Stand-in for MaterialStyledDialogs (com.github.javiersantos:MaterialStyledDialogs, not served here): a
// builder that shows a real material-dialogs MaterialDialog with the title, description, buttons and
// custom view given (not the real library; only the members this app calls).
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    public static class Builder {
        private final MaterialDialog.Builder dialog;

        public Builder(Context context) {
            dialog = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            dialog.title(title);
            return this;
        }

        public Builder setDescription(String description) {
            dialog.content(description);
            return this;
        }

        /** There is no header here: the colour goes to the title. */
        public Builder setHeaderColor(int colorRes) {
            dialog.titleColorRes(colorRes);
            return this;
        }

        public Builder setIcon(int drawableRes) {
            dialog.iconRes(drawableRes);
            return this;
        }

        public Builder setPositiveText(String text) {
            dialog.positiveText(text);
            return this;
        }

        public Builder setNegativeText(String text) {
            dialog.negativeText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            dialog.onPositive(callback);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            dialog.onNegative(callback);
            return this;
        }

        /** The dialog is shown without the header animation. */
        public Builder withDialogAnimation(boolean animate) {
            return this;
        }

        public Builder setCustomView(View view) {
            dialog.customView(view, true);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable(cancelable);
            return this;
        }

        /** Whether a button press closes the dialog (it does unless told otherwise). */
        public Builder autoDismiss(boolean dismiss) {
            dialog.autoDismiss(dismiss);
            return this;
        }

        public MaterialDialog show() {
            return dialog.show();
        }
    }
}
