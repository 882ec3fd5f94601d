package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerFocusVertical
import cn.eldalio.wuji.ui.component.nav.IconView

/**
 * Lambdas here are created once with the object and shared. None captures anything from a caller,
 * so one instance serves every form.
 */
internal object `ComposableSingletons$FormItemKt` {

    /**
     * lambda-1 and lambda-3 draw the same icon, as do lambda-2 and lambda-4. A change to one icon
     * must be repeated in its pair.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        IconView(61871)
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        IconView(59923)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        IconView(61871)
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        IconView(59923)
    }

    // Wheel picker focus markers: 1dp dividers in the surface variant colour
    internal val `lambda-5`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    /**
     * lambda-5 through lambda-20 are identical markers. A change to divider size or colour must be
     * made in all sixteen, or pickers will look different. The colour is read from MaterialTheme
     * each time the lambda composes, so a shared instance still follows the current theme.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-8`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-9`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-10`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-11`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    internal val `lambda-12`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(dividerSize = 1.dp, dividerColor = MaterialTheme.colorScheme.surfaceVariant)
    }

    /**
     * From here the call spans several lines but passes the same 1dp divider and colour as the
     * earlier markers.
     */
    internal val `lambda-13`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-14`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-15`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-16`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-17`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-18`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-19`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }

    internal val `lambda-20`: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 1.dp,
            dividerColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}
