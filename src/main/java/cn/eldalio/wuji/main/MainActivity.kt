/*
 * Hosts the app's Compose UI. Hilt injects a BaseRepository into the activity, which passes it to
 * MainScreen. MainScreen creates one nav controller shared by every destination and reloads
 * settings through AppSettingViewModel. Those settings supply the dark-theme flag for the theme,
 * which wraps a Scaffold and a NavHost mapping route strings to screens, starting at Router.Home.
 * A welcome dialog is drawn over the navigation host until the repository reports registration.
 */
package cn.eldalio.wuji.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cn.eldalio.wuji.hilt.respo.BaseRepository
import cn.eldalio.wuji.main.question.QuestionView
import cn.eldalio.wuji.main.setting.local.LocalBackupView
import cn.eldalio.wuji.main.setting.notify.NotifySettingView
import cn.eldalio.wuji.module.base.router.WebDAVRouter
import cn.eldalio.wuji.module.base.views.docs.PrivatePolicy
import cn.eldalio.wuji.module.base.views.docs.UserPolicy
import cn.eldalio.wuji.module.base.views.webdav.WebDAVUserEditView
import cn.eldalio.wuji.module.base.views.webdav.WebDAVUserManageView
import cn.eldalio.wuji.module.base.views.webdav.WebDavDataView
import cn.eldalio.wuji.module.ware.route.WareRouter
import cn.eldalio.wuji.module.ware.views.TimeworkMainView
import cn.eldalio.wuji.module.ware.views.catalog.WareCatalogEditView
import cn.eldalio.wuji.module.ware.views.ware.WareDataUpdateView
import cn.eldalio.wuji.ui.component.form.WelcomeDialog
import cn.eldalio.wuji.ui.theme.WorktimeTheme
import cn.eldalio.wuji.vm.AppSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
  /**
   * Hilt fills this lateinit field during super.onCreate, so it can only be read after that call
   * returns; reading it earlier throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var baseRepository: BaseRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { MainScreen(baseRepository, this) }
  }
}

@Composable
fun MainScreen(
  baseRepository: BaseRepository,
  activity: MainActivity
) {
  val navController = rememberNavController()

  // Inject the app setting view model
  val viewModel: AppSettingViewModel = hiltViewModel()

  // This call sits directly in the composable body, so it runs on every recomposition of
  // MainScreen, not only when the screen first appears.
  viewModel.tryReload()
  // remember reads the repository once when MainScreen enters composition and keeps that value
  // across recompositions. After that, only the dialog callback below changes it.
  var hasRegist by remember {
    mutableStateOf(baseRepository.hasRegist())
  }

  // The theme takes its dark-mode choice from the settings the view model holds.
  WorktimeTheme(viewModel.appConfig.darkTheme) {
    Scaffold {
      NavHost(
        navController = navController,
        startDestination = Router.Home.route,
        modifier = Modifier.padding(0.dp)
      ) {
        composable(Router.Home.route) {
          MainView(navController)
        }
        composable(Router.Time.route) {
          TimeworkMainView(navController)
        }
        // These screens receive the back stack entry's argument Bundle, which may be null, and
        // read their own parameters from it.
        composable(
          WareRouter.WareEdit.route
        ) { backEntry ->
          WareDataUpdateView(navController, backEntry.arguments)
        }
        composable(
          WareRouter.WareCatalogEdit.route
        ) { backEntry ->
          WareCatalogEditView(navController, backEntry.arguments)
        }
        composable(
          Router.Question.route
        ) { backEntry ->
          QuestionView(navController, backEntry.arguments)
        }
        composable(
          Router.UserPolicy.route
        ) { UserPolicy(navController)}
        composable(
          Router.PrivatePolicy.route
        ) { PrivatePolicy(navController)}
        composable(
          Router.WebDAV.route
        ) { backEntry ->
          WebDavDataView(navController, backEntry.arguments)
        }
        composable(Router.WebDAVManage.route) {
          WebDAVUserManageView(navController)
        }
        composable(
          WebDAVRouter.UserEdit.route
        ) { backEntry ->
          WebDAVUserEditView(navController, backEntry.arguments)
        }
        composable(Router.LocalBackup.route) {
          LocalBackupView(navController)
        }
        composable(Router.NotifySetting.route) {
          NotifySettingView(navController)
        }
      }
    }

    // Drawn after the Scaffold inside the theme, so the dialog appears above whichever destination
    // is showing.
    if (!hasRegist) {
      WelcomeDialog {
        // The local flag is set first, so the next recomposition removes the dialog. makeRegist
        // then records registration so that later launches see it through hasRegist.
        MainScope().launch {
          hasRegist = true
          baseRepository.makeRegist()
        }
      }
    }
  }
}
