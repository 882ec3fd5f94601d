package cn.eldalio.wuji.module.ware.views.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import cn.eldalio.wuji.ui.component.nav.IconView

//首页图标
val IconData = @Composable {
  // Shows the home icon at a fixed 18 sp size.
  IconView(0xF0E4, 18.sp)
}
