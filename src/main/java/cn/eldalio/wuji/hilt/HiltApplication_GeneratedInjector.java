/*
 * Lets the singleton component inject dependencies into a HiltApplication instance.
 */
package cn.eldalio.wuji.hilt;

public interface HiltApplication_GeneratedInjector {
  void injectHiltApplication(HiltApplication hiltApplication);
}
