// Stand-in for lalosoft's EasyPermission library (no published coordinates): names the permissions
// an EasyPermissionActivity asks for when it is created.
package com.lalosoft.easypermission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterPermission {
    String[] permissions();
}
