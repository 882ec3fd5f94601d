/*
 * Composable that shows WebDAVUserEditPanel for the given user inside a TwoColumnView, passing
 * along the same NavHostController.
 */
package cn.eldalio.wuji.module.base.views.webdav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.ui.component.nav.TwoColumnView

@Composable
fun WebDAVUserManageContent(
    user: WebDAVUser,
    navHostController: NavHostController,
) {
    TwoColumnView {
        WebDAVUserEditPanel(user, navHostController)
    }
}
