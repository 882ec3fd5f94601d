/*
 * Starts the local API server script and an rclone WebDAV server once per JVM, waits until both
 * accept connections, then records their URLs in system properties that the app and the tests
 * read. The wuji.api.url property also serves as the started-once flag.
 */
package cn.eldalio.wuji

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/**
 * Starts, once per JVM, the API stand-in (stubs/api_server.py) and a WebDAV server (rclone) on
 * 127.0.0.1, and points the app's settings at them.
 */
object TestServers {
  const val DAV_USER = "tester"
  const val DAV_PASS = "secret"

  fun start() {
    // The property is set only after both servers answer, so later test classes in the same JVM
    // return here at once.
    if (System.getProperty("wuji.api.url") != null) return
    // Port 0 lets the system pick a free port; the socket is closed right away so the server can
    // bind to it.
    val api = freePort()
    launch("python3", "stubs/api_server.py", "--host", "127.0.0.1", "--port", "$api")
    val dav = freePort()
    val dir = Files.createTempDirectory("dav").toString()
    launch("rclone", "serve", "webdav", "--addr", "127.0.0.1:$dav", "--user", DAV_USER, "--pass", DAV_PASS, dir)
    waitFor(api); waitFor(dav)
    System.setProperty("wuji.api.url", "http://127.0.0.1:$api/")
    System.setProperty("wuji.jgy.url", "http://127.0.0.1:$dav/")
    System.setProperty("wuji.test.dav", "http://127.0.0.1:$dav/")
  }

  private fun launch(vararg cmd: String) {
    // Output goes to target/ under the second word: "stubs/api_server.py" gives api_server.py.log
    // and "serve" gives serve.log. RemoteTest reads the first of these.
    val p = ProcessBuilder(*cmd).redirectErrorStream(true).redirectOutput(File("target/${cmd[1].substringAfter('/')}.log")).start()
    Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
  }

  private fun freePort() = ServerSocket(0).use { it.localPort }

  private fun waitFor(port: Int) {
    // Up to 100 tries, 100 ms apart, about ten seconds in all, before failing.
    repeat(100) {
      if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
      Thread.sleep(100)
    }
    error("no server on port $port")
  }
}
