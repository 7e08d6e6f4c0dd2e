/*
 * Hosts the bottom menu inflated from a layout and keeps one of its items highlighted. Taps go
 * through setClickListeners to the two public callbacks, and navigation code calls
 * onDestinationChanged; both paths end in selectItem, which restyles items with the shared
 * currentTheme. makeDark and makeLight change that theme and redraw the current item. The selected
 * index and theme are kept across recreation through a saved-state object.
 */
package com.elriro.component.feature.main.ui.bottom.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.elriro.R

/**
 * Bottom Navigation Bar
 *
 * Item Selection States
 */
class BottomNavigationView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /**
     * The body runs after the field initializers, so currentTheme is already DARK and
     * currentMenuItem is null when the first item is selected below.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing this frame as root attaches the inflated children and returns the frame, which
        // the items then search for their views.
        val view = inflater.inflate(R.layout.view_bottom_navigation, this)

        menuItems = createMenuItems(view)

        setClickListeners()

        selectItem(
            menuItem = menuItems.first(),
            theme = currentTheme
        )
    }

    private var currentTheme: MenuItem.Theme = MenuItem.Theme.DARK

    private val menuItems: List<MenuItem>

    private var currentMenuItem: MenuItem? = null

    /**
     * Dark menu
     */
    fun makeDark() {
        currentTheme = MenuItem.Theme.DARK
        // Before any selection the new theme is only stored and is applied on the next selectItem
        // call.
        if (currentMenuItem != null) {
            selectItem(menuItem = currentMenuItem!!, theme = currentTheme)
        }
    }

    /**
     * Light menu
     */
    fun makeLight() {
        currentTheme = MenuItem.Theme.LIGHT
        if (currentMenuItem != null) {
            selectItem(menuItem = currentMenuItem!!, theme = currentTheme)
        }
    }

    /**
     * Create menu buttons
     */
    private fun createMenuItems(rootView: View): List<MenuItem> = listOf(
        MenuItem.Home(rootView),
        MenuItem.Discover(rootView),
        MenuItem.Upload(rootView),
        MenuItem.Live(rootView),
        MenuItem.Profile(rootView)
    )

    /**
     * Listener event
     *
     * @param menuItem currently selected menu item [MenuItem]
     * @return Return true to select the item.
     */
    var onMenuSelectListener: ((MenuItem) -> Boolean)? = null

    /**
     * Listener event when button is reselected event
     */
    var onMenuReselected: ((MenuItem) -> Unit)? = null

    private fun setClickListeners() {
        menuItems.forEach { menuItem ->
            menuItem.container.setOnClickListener {
                // Items are plain classes compared by identity, so tapping the highlighted item
                // counts as a reselection and never reaches onMenuSelectListener.
                if (currentMenuItem == menuItem) {
                    onMenuReselected?.invoke(menuItem)
                } else {
                    // The selection moves only when the listener returns true; with no listener
                    // the null-safe call yields null, so taps on other items change nothing.
                    if (onMenuSelectListener?.invoke(menuItem) == true) {
                        selectItem(menuItem = menuItem, theme = currentTheme)
                    }
                }
            }
        }
    }

    /**
     * Restyles every item, so a theme change also repaints the unselected ones.
     */
    private fun selectItem(menuItem: MenuItem, theme: MenuItem.Theme) {
        menuItems.forEach {
            if (it == menuItem) {
                currentMenuItem = it
                it.setSelected(theme = theme)
            } else {
                it.setUnselected(theme = theme)
            }
        }
    }

    /**
     * @param destinationId Destination ID [R.navigation.*]
     */
    fun onDestinationChanged(@IdRes destinationId: Int) {
        // Ids with no matching item return early and leave the current highlight untouched.
        val item = menuItems.find { it.destinationId == destinationId } ?: return
        selectItem(item, theme = currentTheme)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let {
            // If nothing is selected, indexOf gives -1, which getOrNull on restore turns into no
            // selection.
            BottomNavigationSavedState(
                selectedPosition = menuItems.indexOf(currentMenuItem),
                theme = currentTheme,
                superState = it
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is BottomNavigationSavedState) {
            currentTheme = state.theme
            // A saved position of 3, for example, reselects Live with the saved theme; an
            // out-of-range index skips the restyle, though the theme is still stored.
            menuItems.getOrNull(state.selectedPosition)?.let {
                selectItem(it, theme = currentTheme)
                // The listener's return value is ignored here.
                onMenuSelectListener?.invoke(it)
            }
            super.onRestoreInstanceState(state.superState)
        }
    }
}
