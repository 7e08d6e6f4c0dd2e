/*
 * Describes the five bottom menu entries, each binding its tap area and label from the inflated
 * menu layout and mapping to one navigation destination. BottomNavigationView calls setSelected on
 * the chosen entry and setUnselected on every other one, passing a Theme whose color resources go
 * to both the icon and the text. Upload has no label and ignores styling. Because the items are
 * plain classes, the view compares them by identity.
 */
package com.elriro.component.feature.main.ui.bottom.view

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.prinotra.vottak.ui.kit.extentions.setColor
import com.elriro.R

/**
 * Menu Item
 * see: [BottomNavigationView]
 */
sealed interface MenuItem {

    /**
     * Trigger area (on click)
     */
    val container: View

    /**
     * Associated destination ID [R.navigation.*]
     */
    val destinationId: Int

    /**
     * Button Selection State
     *
     * [see Theme]
     */
    fun setSelected(theme: Theme)

    /**
     * Button off state
     *
     * [see Theme]
     */
    fun setUnselected(theme: Theme)


    /**
     * Home Menu Button
     */
    class Home : MenuItem {

        // Views are looked up under the root passed in, so each id must exist in the layout that
        // root was inflated from.
        constructor(rootView: View) {
            container = rootView.findViewById(R.id.containerHome)
            textView = rootView.findViewById(R.id.textViewHome)
        }

        override val container: View
        private val textView: TextView

        // Switches to the selected drawable and passes the theme's selected color to both setIcon
        // and setColor; setUnselected mirrors this with the unselected drawable and color.
        override fun setSelected(theme: Theme) {
            textView.setIcon(R.drawable.ic_home_selected, theme.selectedColor)
            textView.setColor(theme.selectedColor)
        }

        override fun setUnselected(theme: Theme) {
            textView.setIcon(R.drawable.ic_home_unselected, theme.unselectedColor)
            textView.setColor(theme.unselectedColor)
        }

        // This id is matched in onDestinationChanged, where the first item with an equal id wins,
        // so the ids should differ between items.
        override val destinationId: Int
            get() = R.id.homeFragment
    }

    /**
     * Discover menu button
     */
    class Discover : MenuItem {

        constructor(rootView: View) {
            container = rootView.findViewById(R.id.containerDiscover)
            textView = rootView.findViewById(R.id.textViewDiscover)
        }

        override val container: View
        private val textView: TextView

        /**
         * Same pattern as Home: the drawable marks the state, and the theme supplies the color for
         * the icon and the text.
         */
        override fun setSelected(theme: Theme) {
            textView.setIcon(R.drawable.ic_discover_selected, theme.selectedColor)
            textView.setColor(theme.selectedColor)
        }

        override fun setUnselected(theme: Theme) {
            textView.setIcon(R.drawable.ic_discover_unselected, theme.unselectedColor)
            textView.setColor(theme.unselectedColor)
        }

        override val destinationId: Int
            get() {
                return R.id.discoverFragment
            }
    }

    /**
     * Upload has only a tap area; its empty styling methods leave it looking the same whether
     * selected or not, while it still takes part in selection and destination matching.
     */
    class Upload : MenuItem {

        constructor(rootView: View) {
            container = rootView.findViewById(R.id.containerUpload)
        }

        override val container: View

        override fun setSelected(theme: Theme) {}

        override fun setUnselected(theme: Theme) {}

        /**
         * When this id is reported, Upload becomes currentMenuItem even though nothing visibly
         * changes on it.
         */
        override val destinationId: Int
            get() = R.id.camera_navigation
    }

    /**
     * Live Menu Button
     */
    class Live : MenuItem {

        constructor(rootView: View) {
            container = rootView.findViewById(R.id.containerLive)
            textView = rootView.findViewById(R.id.textViewLive)
        }

        override val container: View
        private val textView: TextView

        /**
         * Same pattern as Home, using the live drawables.
         */
        override fun setSelected(theme: Theme) {
            textView.setIcon(R.drawable.ic_live_selected, theme.selectedColor)
            textView.setColor(theme.selectedColor)
        }

        override fun setUnselected(theme: Theme) {
            textView.setIcon(R.drawable.ic_live_unselected, theme.unselectedColor)
            textView.setColor(theme.unselectedColor)
        }

        override val destinationId: Int
            get() = R.id.liveFeedFragment
    }

    /**
     * Profile Menu Button
     */
    class Profile : MenuItem {

        constructor(rootView: View) {
            container = rootView.findViewById(R.id.containerProfile)
            textView = rootView.findViewById(R.id.textViewProfile)
        }

        override val container: View
        private val textView: TextView

        /**
         * Same pattern as Home, using the profile drawables.
         */
        override fun setSelected(theme: Theme) {
            textView.setIcon(R.drawable.ic_profile_selected, theme.selectedColor)
            textView.setColor(theme.selectedColor)
        }

        override fun setUnselected(theme: Theme) {
            textView.setIcon(R.drawable.ic_profile_unselected, theme.unselectedColor)
            textView.setColor(theme.unselectedColor)
        }

        override val destinationId: Int
            get() = R.id.profileFragment
    }

    /**
     * Menu Button Theme
     */
    enum class Theme(@ColorRes val selectedColor: Int, @ColorRes val unselectedColor: Int) {
        /**
         * Both themes use gray_800 for unselected items, so switching theme changes only the
         * highlighted item's color.
         */
        DARK(
            selectedColor = R.color.white,
            unselectedColor = R.color.gray_800
        ),
        /**
         * LIGHT goes with the white background that changeBottomMenuColor sets, and DARK with the
         * black one.
         */
        LIGHT(
            selectedColor = R.color.black_900,
            unselectedColor = R.color.gray_800
        ),
    }

}
