/*
 * Bundles a title, a per-class check getter and setter, the event class and a settings fragment.
 */
package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.fragment.AbstractFragment

open class WorkflowEventObject(val title: Int, val checked: (Class<*>) -> Boolean, val setCheck: (Boolean, Class<*>) -> Unit, val clazz: Class<*>, val setFragment: AbstractFragment)
