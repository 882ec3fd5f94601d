/*
 * Holds composable lambdas as values in one object, so each caller reading a val gets the same
 * lambda instance instead of building a new one on every composition. Two vals draw decrease and
 * increase icons through IconView, and the rest draw vertical wheel-picker focus markers through
 * FWheelPickerFocusVertical. The vals share no state, and no call order is needed. Being
 * @Composable, each lambda can only be invoked from inside a composition, where it reads the
 * current MaterialTheme.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerFocusVertical
import cn.eldalio.wuji.ui.component.nav.IconView

/**
 * Every val is set once, when the object is first accessed. The lambdas capture no outside values,
 * so one instance can serve every caller.
 */
internal object ComposableSingletonsFormItem {

    /**
     * decreaseIcon and decreaseIconCopy draw the same icon, as do increaseIcon and
     * increaseIconCopy. A change to one icon must be repeated in its pair.
     */
    internal val decreaseIcon: @Composable () -> Unit = {
        IconView(61871)
    }

    /**
     * Only the icon code is passed, so colour and size are whatever IconView uses by default. The
     * dialog titles, by contrast, pass a colour.
     */
    internal val increaseIcon: @Composable () -> Unit = {
        IconView(59923)
    }

    internal val decreaseIconCopy: @Composable () -> Unit = {
        IconView(61871)
    }

    internal val increaseIconCopy: @Composable () -> Unit = {
        IconView(59923)
    }

    // Wheel picker focus markers: 1dp dividers in the surface variant colour
    internal val timeHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    /**
     * timeHourFocus through repeatUnitFocus are identical markers. A change to divider size or
     * colour must be made in all sixteen, or pickers will look different. The colour is read from
     * MaterialTheme each time the lambda composes, so a shared instance still follows the current
     * theme.
     */
    internal val timeMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val periodHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val periodMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    /**
     * The doubleStart and doubleEnd vals give a start time and an end time their own hour and
     * minute marker instances, though all four draw the same thing.
     */
    internal val doubleStartHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val doubleStartMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val doubleEndHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val doubleEndMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    /**
     * From here on the call is split over lines with a trailing comma. This is formatting only;
     * the arguments match the markers above.
     */
    internal val firstHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val firstMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val secondHourFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val secondMinuteFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    /**
     * selectFocus and selfSelectFocus are separate instances with identical arguments, so changing
     * one does not change the other.
     */
    internal val selectFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val selfSelectFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val repeatNumFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val repeatUnitFocus: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}
