/*
 * Builds two pieces of the VIP settings screen: a selectable price card and a feature row with an
 * icon, a title and a gray remark. PriceItemView both reads and writes the view model's
 * currentMode. Several cards given the same AppSettingViewModel therefore act as one choice group
 * keyed by their type strings. VipItemView only shows the values passed to it.
 */
package cn.eldalio.wuji.main.setting.vip

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.eldalio.wuji.ui.component.form.tap
import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.component.nav.TagView
import cn.eldalio.wuji.ui.theme.importantColor
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.mainBg
import cn.eldalio.wuji.vm.AppSettingViewModel

@Composable
fun PriceItemView(settingViewModel: AppSettingViewModel, tag: String = "", type: String, price: String, tip: String, modifier: Modifier = Modifier) {
    // TopCenter alignment lets the optional tag sit over the middle of the card's top edge instead
    // of pushing the column down.
    Box(modifier, contentAlignment = Alignment.TopCenter) {
        // The border is applied before tap and padding, so it wraps the padded area, and the whole
        // padded card responds to taps.
        Column(
            Modifier
                .border(3.dp, ifv(settingViewModel.currentMode == type, themeColor, Color.Gray.copy(0.5f)), RoundedCornerShape(28.dp))
                .tap {
                    // The type string itself is stored as the selection, so it must equal the
                    // value compared in the border check and the key looked up in VIP_TYPES.
                    settingViewModel.currentMode = type
                }.padding(vertical = 10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val label = SelectUtil.getLabel(SelectUtil.VIP_TYPES, type)
            Text(label, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Blank(3.dp)
            Text(price, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Blank(3.dp)
            Text(tip, color = Color.Gray, fontSize = 11.sp)
        }
        // The tag sits slightly above the card's top border
        if (tag != "") TagView(tag, offset = (-8).dp, tint = importantColor)
    }
}

@Composable
fun VipItemView(label: String, icon: Int, remark: String) {
    // Padding comes before mainBg, so the 5dp gap falls outside the rounded background, while the
    // Row's own 10dp padding falls inside it.
    val modifier = Modifier
        .padding(vertical = 5.dp)
        .mainBg(12.dp, MaterialTheme.colorScheme.surfaceVariant)
    Row(
        modifier
            .padding(10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconView(icon, 30.sp, tint = themeColor)
        Blank(10.dp)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(label, fontWeight = FontWeight.Medium)
            Text(remark, color = Color.Gray, fontSize = 12.sp)
        }
    }
}
