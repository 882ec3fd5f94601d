/*
 * Returns a lambda that, each time it runs, opens the WebDAV user edit route for a new, default
 * WebDAVUser.
 */
package cn.eldalio.wuji.module.base.views.webdav

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import cn.eldalio.wuji.main.navigateTo
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.module.base.router.WebDAVRouter

import com.alibaba.fastjson2.JSON

fun userEditNavigator(navHostController: NavHostController): () -> Unit {
    return {
        // The blank user is serialized to JSON with fastjson2 and put in the bundle under the key
        // "model", so the edit route receives it as a string.
        navHostController.navigateTo(
            WebDAVRouter.UserEdit.route,
            bundleOf("model" to JSON.toJSONString(WebDAVUser()))
        )
    }
}
