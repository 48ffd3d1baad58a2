/*
 * Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize library, not served by
 * any registry): marker for activities that keep the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
