/*
 * Makes a workflow row that reads and writes the group-change preference for one event class and
 * opens that class's group settings.
 */
package com.bralador.delprotouch.fragment.settings

import com.bralador.delprotouch.util.Preferences

class WorkflowGroupChangeEventObject(title: Int, clazz: Class<*>) : WorkflowEventObject(title, Preferences::getShowChangeGroup, Preferences::setShowChangeGroup, clazz, WorkflowGroupSettingsFragment.newInstance(clazz))
