/*
 * Sealed set of navigation destinations; each one's route string is the key that navigate and
 * navigateTo look up in the graph.
 */
package cn.eldalio.wuji.main

/**
 * Each destination's route string equals its object name.
 */
sealed class Router(val route: String) {
    object Home : Router("Home")
    object Time : Router("Time")
    object Question : Router("Question")
    object UserPolicy : Router("UserPolicy")
    object PrivatePolicy : Router("PrivatePolicy")
    object WebDAV : Router("WebDAV")
    object WebDAVManage : Router("WebDAVManage")
    object LocalBackup : Router("LocalBackup")
    object NotifySetting : Router("NotifySetting")
}
