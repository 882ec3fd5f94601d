package cn.eldalio.wuji.main

import android.os.Bundle
import androidx.navigation.NavHostController

// The routes declare no arguments, so navigate by the destination's id to hand the Bundle to
// backEntry.arguments.
fun NavHostController.navigateTo(route: String, args: Bundle) {
  navigate(graph.findNode(route)!!.id, args)
}
