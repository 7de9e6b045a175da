// Stand-in for XXPermissions (com.hjq.permissions.OnPermission), which no registry serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** All the requested permissions are granted (all is then true). */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never is true when one of them was denied for good. */
    void noPermission(List<String> denied, boolean never);
}
