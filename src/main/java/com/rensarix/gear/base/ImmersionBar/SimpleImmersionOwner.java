/*
 * Contract for an owner that sets up its own immersion bar and reports whether that setup is
 * enabled.
 */
package com.rensarix.gear.base.ImmersionBar;

public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
