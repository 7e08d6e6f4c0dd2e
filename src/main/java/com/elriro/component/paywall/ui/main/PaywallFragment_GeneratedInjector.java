/*
 * Declares the hook that fills a PaywallFragment's injected fields.
 */
package com.elriro.component.paywall.ui.main;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
