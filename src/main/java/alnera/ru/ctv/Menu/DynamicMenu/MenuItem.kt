/*
 * Plain holder for one dynamic menu item's size, image resource, gravity, visibility and
 * focusability.
 */
package alnera.ru.ctv.Menu.DynamicMenu

import android.view.Gravity
import android.view.View

class MenuItem(
    val layout_width: Int,
    val layout_height: Int,
    var src_res_id: Int
) {
    /**
     * Defaults apply to both constructors: centered, visible and focusable.
     */
    var layout_gravity = Gravity.CENTER
    var visibility = View.VISIBLE
    var focusable = true

    constructor(
        layout_width: Int,
        layout_height: Int,
        src_res_id: Int,
        visibility: Int
    ) : this(layout_width, layout_height, src_res_id) {
        // Runs after the primary constructor, so it overrides the default visibility.
        this.visibility = visibility
    }
}
