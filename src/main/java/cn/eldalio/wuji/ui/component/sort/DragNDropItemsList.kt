/*
 * Composable that shows a reorderable list of SelectDO entries, holding its own copy of the order
 * in a MutableStateFlow keyed on the incoming list. DragDropColumn renders the current value and
 * is handed swapItems, which exchanges two positions, publishes the new list to the flow and then
 * passes it to onChange. Each row shows renderAction for item.value when given, otherwise
 * item.label, plus an icon, with a background chosen by isDragging.
 */
package cn.eldalio.wuji.ui.component.sort

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.mainBg

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Composable
fun DragNDropItemsList(
    items: List<SelectDO>,
    renderAction: (@Composable (item: String) -> Unit)? = null,
    onChange: (List<SelectDO>) -> Unit
) {
    // Kept across recompositions, so a swap survives until the caller hands in another list.
    val itemState = remember(items) { MutableStateFlow(items) }

    // Swaps the items at the two positions and reports the new order
    fun swapItems(from: Int, to: Int) {
        val mutableList = itemState.value.toMutableList()
        // Both entries are read from the unchanged state list, so writing into the copy cannot
        // overwrite either; if from equals to, the order stays the same but onChange still fires.
        val fromItem = itemState.value[from]
        val toItem = itemState.value[to]

        // Example: for [A, B, C] and swap(0, 2) the copy becomes [C, B, A].
        mutableList[from] = toItem
        mutableList[to] = fromItem
        itemState.update { mutableList }
        onChange(mutableList)
    }

    // Collecting the flow as state makes the column recompose after each update.
    DragDropColumn(itemState.asStateFlow().collectAsState().value, onSwap = ::swapItems) { item, isDragging ->
        TwoColumnView(
            Modifier
                .mainBg(bgColor = ifv(
                    isDragging,
                    themeColor.copy(alpha = 0.2f),
                    MaterialTheme.colorScheme.surface
                ))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            if (renderAction != null) {
                renderAction(item.value)
            } else {
                Text(item.label)
            }
            IconView(id = 0xf399)
        }
    }
}
