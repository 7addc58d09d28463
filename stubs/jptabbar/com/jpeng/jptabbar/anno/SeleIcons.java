// Stand-in for JPTabBar (com.jpeng.jptabbar), not served by any registry here: only the members this app calls.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the hosting activity's field holding the selected tab icons (int[] of drawable ids); read by JPTabBar. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SeleIcons {
}
