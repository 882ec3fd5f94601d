/*
 * Long-press drag reordering for a LazyColumn. The pointer handler finds the pressed row, moves it
 * with a graphics-layer offset and asks the caller to swap rows. The caller must then hand back
 * the reordered items, since the row shown as dragged is chosen by the index this handler tracks.
 */
package cn.eldalio.wuji.ui.component.sort

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import cn.eldalio.wuji.util.SelectDO

/**
 * List whose rows are reordered by long-press and drag: when the dragged row's centre passes
 * over another row, onSwap(from, to) is called and the drag goes on from the new position.
 */
@Composable
fun DragDropColumn(items: List<SelectDO>, onSwap: (Int, Int) -> Unit, itemContent: @Composable LazyItemScope.(item: SelectDO, isDragging: Boolean) -> Unit) {
    val listState = rememberLazyListState()
    // The list index of the row being dragged, or null when there is no drag.
    var dragIndex by remember { mutableStateOf<Int?>(null) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // pointerInput(Unit) starts its handler only once, so this keeps it calling the newest onSwap.
    val swap by rememberUpdatedState(onSwap)
    LazyColumn(
        Modifier.pointerInput(Unit) {
            // A press in the 8dp gap between rows matches no row. dragIndex then stays null, and
            // each onDrag returns early.
            detectDragGesturesAfterLongPress(
                onDragStart = { start ->
                    dragOffset = 0f
                    dragIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull { start.y.toInt() in it.offset until it.offset + it.size }?.index
                },
                onDragEnd = { dragIndex = null },
                onDragCancel = { dragIndex = null },
                onDrag = { change, amount ->
                    change.consume()
                    dragOffset += amount.y
                    val visible = listState.layoutInfo.visibleItemsInfo
                    val from = visible.firstOrNull { it.index == dragIndex } ?: return@detectDragGesturesAfterLongPress
                    val centre = (from.offset + dragOffset + from.size / 2).toInt()
                    val to = visible.firstOrNull { it.index != from.index && centre in it.offset until it.offset + it.size }
                    if (to != null) {
                        swap(from.index, to.index)
                        // Keeps the row under the finger once it takes the new slot. Example: from
                        // at 0, to at 100, offset 60 becomes -40, which puts it at 60 again.
                        dragOffset += from.offset - to.offset
                        // The dragged row is now tracked at its new index.
                        dragIndex = to.index
                    }
                }
            )
        },
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(items) { index, item ->
            val dragging = index == dragIndex
            // Translation moves only the drawing, so the other rows hold their slots until a swap.
            Box(Modifier.graphicsLayer { translationY = if (dragging) dragOffset else 0f }) { itemContent(item, dragging) }
        }
    }
}
