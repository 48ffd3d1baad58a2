/*
 * Stand-in for com.hjq.permissions.OnPermission (XXPermissions library, old API, not served by any
 * registry).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Called with the granted permissions; all is true when every requested one is granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Called with the denied permissions; quick is true when one of them is denied for good. */
    void noPermission(List<String> denied, boolean quick);
}
