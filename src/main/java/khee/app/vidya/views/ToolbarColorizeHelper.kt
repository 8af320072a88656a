package khee.app.vidya.views

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.appcompat.widget.Toolbar

/**
 * Tints everything drawn on a toolbar (navigation icon, menu item icons, overflow icon, title and
 * subtitle) with one colour. Menu icons are only tinted if the menu is already inflated, so call it
 * from onResume or later.
 */
object ToolbarColorizeHelper {

    @Suppress("UNUSED_PARAMETER")
    fun colorizeToolbar(toolbar: Toolbar, color: Int, activity: Activity) {
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        toolbar.navigationIcon?.mutate()?.colorFilter = colorFilter
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.colorFilter = colorFilter
        }
        toolbar.overflowIcon?.mutate()?.colorFilter = colorFilter
        toolbar.setTitleTextColor(color)
        toolbar.setSubtitleTextColor(color)
    }
}
