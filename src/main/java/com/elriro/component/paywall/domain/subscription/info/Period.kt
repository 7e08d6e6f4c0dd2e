/*
 * Models a billing period as a unit subclass plus a count, and converts any period to whole
 * months.
 */
package com.elriro.component.paywall.domain.subscription.info

sealed class Period(val count: Int) {

    /**
     * Integer division truncates, so Day(45) gives Month(1), Week(6) gives 42/30, which is
     * Month(1), and Year(2) gives Month(24).
     */
    fun toMonth(): Month = when (this) {
        is Day -> Month(count / 30)
        is Week -> Month(count * 7 / 30)
        is Month -> this
        is Year -> Month(count * 12)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Period) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        return count
    }

    class Year(count: Int) : Period(count)

    class Month(count: Int) : Period(count)

    class Week(count: Int) : Period(count)

    class Day(count: Int) : Period(count)

}
