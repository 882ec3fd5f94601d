package cn.eldalio.wuji.hilt

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** No Hilt Gradle plugin: the real base class is named in the annotation and the generated one extended. */
@HiltAndroidApp(Application::class)
class HiltApplication : Hilt_HiltApplication()
