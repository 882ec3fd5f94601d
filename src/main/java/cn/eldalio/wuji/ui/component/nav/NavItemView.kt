/*
 * Composables for a bottom-navigation item and the app logo. NavItemView stacks an icon above a
 * small label in a clickable column, and colors both from the focus flag through ifv, with
 * themeColor and Color.Gray as the two choices. AppLogoView draws a drawable resource at a square
 * size.
 */
package cn.eldalio.wuji.ui.component.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.eldalio.wuji.R
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.radius

@Composable
fun NavItemView(label:String, icon:Int, focus:Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        Modifier.then(modifier).radius(Dp(8f)).clickable {onClick()}.padding(vertical = 10.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        IconView(icon, 20.sp,ifv(focus,themeColor, Color.Gray), true)
        // A lineHeight equal to the 10.sp font size adds no extra leading under the icon.
        Text(text = label, fontSize = 10.sp, fontWeight = FontWeight.Medium, color = ifv(focus, themeColor, Color.Gray), lineHeight = 10.sp)
    }
}

/**
 * 应用Logo
 */
@Composable
fun AppLogoView(size: Dp = 20.dp,icon:Int=R.drawable.wuji) {
    // The size modifier sets both width and height, so the logo is always square.
    Image(painterResource(id = icon), "",Modifier.radius(Dp(8f)).size(size))
}
