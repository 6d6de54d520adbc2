/*
 * Runtime-retained annotation for types that ties a fragment class to a MenuAdapter.MenuItem, as
 * MainFragment does with Home.
 */
package com.bralador.delprotouch.fragment;

import com.bralador.delprotouch.adapter.MenuAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MenuPosition {
   MenuAdapter.MenuItem position();
}
