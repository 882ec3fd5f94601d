/*
 * Names navigation routes for WebDAV screens; each object carries its route string.
 */
package cn.eldalio.wuji.module.base.router

sealed class WebDAVRouter(val route: String) {
    object UserEdit : WebDAVRouter("UserEdit")
}
