/*
 * Builds a swipeable row in which the content box follows the horizontal offset of an
 * AnchoredDraggableState. Action boxes on either side read the same offset, so they slide in as
 * the row opens. The anchor positions come from the action count times actionWidth plus the
 * content width, which the content box measures and reports through onSizeChanged. Rows share
 * focusId on baseRepository, and each row compares it with its own sid to decide whether to
 * animate back to Center. SwipeDeleteView builds on this with a single end action that opens a
 * delete confirmation dialog.
 */
package cn.eldalio.wuji.ui.component.nav

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.ui.component.form.DeleteDialog
import cn.eldalio.wuji.ui.component.form.GroupView
import cn.eldalio.wuji.util.mlog
import cn.eldalio.wuji.util.radius
import cn.eldalio.wuji.vm.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Actions are placed before the content box, so the content is drawn above them, and the outer Box
 * clips whatever is offset past its edges. sid is the value compared against focusId.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeRowView(
    sid: String = "",
    modifier: Modifier = Modifier,
    // 子标签宽度
    actionWidth: Dp,
    // left
    startAction: List<(@Composable BoxScope.() -> Unit)> = emptyList(),
    startFillAction: (@Composable BoxScope.() -> Unit)? = null,
    // right
    endAction: List<(@Composable BoxScope.() -> Unit)> = emptyList(),
    endFillAction: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val actionWidthPx = with(density) { actionWidth.toPx() }
    val vm: SwipeViewModel = hiltViewModel()
    vm.tryReload()
    val startActionSize = startAction.size
    val startWidth = startActionSize * actionWidthPx
    // The first part of the drag is split into actionCount + 1 steps, so two start actions give 3,
    // and the staggered phase lasts until the offset reaches 3 × actionWidthPx.
    val startApartNum = startActionSize + 1
    val endActionSize = endAction.size
    val endWidth = endActionSize * actionWidthPx
    val endApartNum = endActionSize + 1
    // 父标签大小
    val (contentWidth, setContentWidth) = remember { mutableFloatStateOf(0f) }
    val (contentHeight, setContentHeight) = remember { mutableFloatStateOf(0f) }
    // 设置动画范围
    val state = remember(startWidth, endWidth, contentWidth) {
        // This is assigned through also() before the state is built, so confirmValueChange can
        // look up the position of the anchor it is asked to accept.
        lateinit var anchors: DraggableAnchors<DragAnchors>
        AnchoredDraggableState(
            initialValue = DragAnchors.Center,
            anchors = DraggableAnchors {
                // With a fill action, Start leaves room for one extra action width, and StartFill
                // moves a whole content width past the start actions. For example, two 100 px
                // actions and a 360 px row give Start at 300 and StartFill at 560.
                DragAnchors.Start at 0f + startWidth + if (startFillAction != null) actionWidthPx else 0f
                DragAnchors.StartFill at 0f + startWidth + if (startFillAction != null) contentWidth else 0f
                DragAnchors.Center at 0f
                // End mirrors Start with negative offsets, so the content moves the other way to
                // uncover the end actions.
                DragAnchors.End at 0f - endWidth - if (endFillAction != null) actionWidthPx else 0f
                DragAnchors.EndFill at 0f - endWidth - if (endFillAction != null) contentWidth else 0f
            }.also { anchors = it },
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 50.dp.toPx() } },
            snapAnimationSpec = TweenSpec(durationMillis = 350),
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = { anchor ->
                mlog("move", anchor.name)
                // Only a row that opens takes the focus: anchors at 0 tie, and any of them may be reported
                if (anchors.positionOf(anchor) != 0f) {
                    vm.change(sid)
                }
                true
            }
        )
    }
    // The key is focusId, so the check below reruns each time that value changes rather than on
    // every drag.
    LaunchedEffect(vm.baseRepository.focusId) {
        withContext(Dispatchers.Default) {
            // 其他行获得焦点时收起本行
            if (vm.baseRepository.focusId != sid) {
                state.animateTo(DragAnchors.Center)
            }
        }
    }
    // 拖拽或者回弹
    Box(
        modifier = modifier
            .anchoredDraggable(state, Orientation.Horizontal)
            .clipToBounds()
    ) {
        // Up to actionWidthPx × startApartNum, item x moves at (startApartNum − x)/startApartNum
        // of the offset, so the first action leads; past that point every item follows the drag
        // one-to-one. Both branches give actionWidthPx × (startApartNum − x − 1) at the boundary,
        // so nothing jumps. Example: with two 100 px actions at offset 300, item 0 sits at 200 and
        // item 1 at 100.
        startAction.forEachIndexed { x, item ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(actionWidth)
                    .height(with(density) { contentHeight.toDp() })
                    .offset {
                        IntOffset(
                            (
                                    if (state.offset <= actionWidthPx * startApartNum) {
                                        -actionWidthPx + state.offset / startApartNum * (startApartNum - x)
                                    } else {
                                        -actionWidthPx * (x + 1) + state.offset
                                    }
                                    ).roundToInt(), 0
                        )
                    }
            ) { item() }
        }
        // The fill box starts one content width outside the row and creeps in at 1/startApartNum
        // of the offset. It then follows the drag, and both branches meet at −contentWidth +
        // actionWidthPx.
        startFillAction?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(with(density) { contentHeight.toDp() })
                    .offset {
                        IntOffset(
                            (if (state.offset <= actionWidthPx * startApartNum) {
                                -contentWidth + state.offset / startApartNum
                            } else {
                                -contentWidth - startWidth + state.offset
                            }).roundToInt(), 0
                        )
                    }
            ) { it() }
        }
        // Mirror of the start actions from the end edge. At offset 0, each item sits actionWidthPx
        // beyond the edge and is clipped. With one 100 px action, endApartNum is 2 and End is
        // −100, so 100 + (−100 / 2) × 2 = 0 and the action rests flush with the edge.
        endAction.forEachIndexed { x, item ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(actionWidth)
                    .height(with(density) { contentHeight.toDp() })
                    .offset {
                        IntOffset(
                            (
                                    if (state.offset >= -(actionWidthPx * endApartNum)) {
                                        actionWidthPx + state.offset / endApartNum * (endApartNum - x)
                                    } else {
                                        // Past −actionWidthPx × endApartNum, every action tracks
                                        // the drag directly; at the boundary this matches the
                                        // branch above.
                                        actionWidthPx * (x + 1) + state.offset
                                    }
                                    ).roundToInt(), 0
                        )
                    }
            ) { item() }
        }
        // Starts one content width beyond the end edge and approaches at 1/endApartNum of the
        // offset until the staggered phase ends, then follows the drag one-to-one.
        endFillAction?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(with(density) { contentHeight.toDp() })
                    .offset {
                        IntOffset(
                            (if (state.offset >= -(actionWidthPx * endApartNum)) {
                                contentWidth + state.offset / endApartNum
                            } else {
                                contentWidth + endWidth + state.offset
                            }).roundToInt(), 0
                        )
                    }
            ) { it() }
        }
        // 父标签
        Box(
            modifier = Modifier
                .onSizeChanged {
                    // Writing these into state triggers recomposition: the width is a key of the
                    // draggable state, and the height sizes every action box.
                    setContentWidth(it.width.toFloat())
                    setContentHeight(it.height.toFloat())
                }
                .offset { IntOffset(x = state.offset.roundToInt(), y = 0) }
        ) { content() }
    }
}

/**
 * Tapping the row calls onEdit, and swiping uncovers a single 100 dp delete action. dialog is
 * passed to GroupView unchanged.
 */
@Composable
fun SwipeDeleteView(
    dialog: Boolean = false,
    sid: String = "",
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    deleteMessage: String = "真的要删除吗？",
    content: @Composable () -> Unit
) {
    // The red action sets this flag, and both dialog callbacks clear it.
    val (show, setShow) = remember { mutableStateOf(false) }
    val app: AppViewModel = hiltViewModel()
    Box {
        GroupView(
            paddingVertical = 0.dp,
            paddingHorizontal = 0.dp,
            modifier = Modifier.clickable { onEdit() },
            dialog = dialog,
        ) {
            SwipeRowView(
                sid,
                Modifier
                    .radius(10.dp)
                    .fillMaxSize(),
                actionWidth = 100.dp,
                endAction = listOf<@Composable BoxScope.() -> Unit>({
                    // The fillMaxSize box makes the whole 100 dp action area respond to taps, not
                    // just the label.
                    Box(Modifier
                        .fillMaxSize()
                        .background(Color.Red)
                        .clickable { setShow(true) }) {
                        Text("删除", color = Color.White, modifier = Modifier.align(Alignment.Center))
                    }
                })
            ) {
                Box(Modifier.background(Color.White)) {
                    content()
                }
            }
        }
        if (show) {
            // The first callback runs onDelete and then resets focusId. That changes the key
            // watched by the LaunchedEffect in SwipeRowView, so a row whose sid differs from the
            // new value animates back to Center.
            DeleteDialog(deleteMessage, {
                onDelete()
                app.baseRepository.focusId = ""
                setShow(false)
            }, {
                // The second callback also resets focusId, so the same collapse check runs when
                // nothing is deleted.
                app.baseRepository.focusId = ""
                setShow(false)
            })
        }
    }
}
