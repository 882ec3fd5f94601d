/*
 * Vertical wheel picker built on a LazyColumn: the list is padded so every row, the first and last
 * included, can rest on the middle line, flings snap to rows, and a focus overlay marks that
 * middle row. FWheelPickerState owns the LazyListState handed to the list and works out the
 * current row from its scroll position. FVerticalWheelPicker writes the row count into the state
 * on each composition, and the index clamp depends on that.
 */
package cn.eldalio.wuji.ui.component.form.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface FWheelPickerContentScope

/**
 * Every row's content is called with this one receiver; the interface has no members.
 */
private object WheelContentScope : FWheelPickerContentScope

/**
 * Wheel position: the row nearest the centre line is the current one, while scrolling too.
 */
class FWheelPickerState(initialIndex: Int = 0) {
    /**
     * A negative initial index starts the list at row 0.
     */
    internal val listState = LazyListState(initialIndex.coerceAtLeast(0))
    /**
     * A plain field, not state. It stays 0 until the picker has been composed, so until then the
     * index clamps to 0.
     */
    internal var count = 0

    val currentIndexSnapshot: Int
        get() = listState.run {
            val size = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            // With the top padding, the first visible item at scroll offset 0 sits on the middle
            // line, and once half of it or more has scrolled away the next row is nearer. Example:
            // rows of 100px, index 3 with offset 50 gives 100 >= 100, so 4.
            val index = firstVisibleItemIndex + if (size > 0 && firstVisibleItemScrollOffset * 2 >= size) 1 else 0
            // Caps the index at the last row; with count 0 this gives 0.
            index.coerceAtMost((count - 1).coerceAtLeast(0))
        }

    val currentIndex: Int
        get() = currentIndexSnapshot
}

/**
 * Keyed on nothing, so a later initialIndex is ignored.
 */
@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState = remember { FWheelPickerState(initialIndex) }

@Composable
fun FWheelPickerFocusVertical(dividerSize: Dp = 1.dp, dividerColor: Color = DividerDefaults.color) {
    Box(Modifier.fillMaxSize()) {
        HorizontalDivider(Modifier.align(Alignment.TopCenter), dividerSize, dividerColor)
        HorizontalDivider(Modifier.align(Alignment.BottomCenter), dividerSize, dividerColor)
    }
}

@Composable
fun FVerticalWheelPicker(
    count: Int,
    modifier: Modifier = Modifier,
    state: FWheelPickerState = rememberFWheelPickerState(),
    itemHeight: Dp = 35.dp,
    unfocusedCount: Int = 2,
    focus: @Composable () -> Unit = { FWheelPickerFocusVertical() },
    content: @Composable FWheelPickerContentScope.(index: Int) -> Unit,
) {
    state.count = count
    // Example: 35dp rows with unfocusedCount 2 give a 175dp box and 70dp padding above and below
    // the list.
    Box(modifier.height(itemHeight * (unfocusedCount * 2 + 1)), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = state.listState,
            contentPadding = PaddingValues(vertical = itemHeight * unfocusedCount),
            flingBehavior = rememberSnapFlingBehavior(state.listState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(count) {
                Box(Modifier.height(itemHeight), contentAlignment = Alignment.Center) {
                    WheelContentScope.content(it)
                }
            }
        }
        // Centred by the outer box and drawn over the list, so the focus lines bracket the middle
        // row.
        Box(Modifier.fillMaxWidth().height(itemHeight)) { focus() }
    }
}
