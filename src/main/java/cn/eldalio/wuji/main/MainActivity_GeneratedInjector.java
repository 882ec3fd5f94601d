/*
 * Declares the hook through which a MainActivity receives its injected fields.
 */
package cn.eldalio.wuji.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
