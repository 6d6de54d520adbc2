package com.bralador.delprotouch.sync

import com.bralador.delprotouch.DelProTouchApplication
import com.bralador.delprotouch.activity.MainActivity

/*
    refresh the fragment of MainActivity if it is the current, unfinished activity
*/

fun showHealthWarning() {
    val mainApplication = DelProTouchApplication.getInstance()
    val activity = mainApplication.currentActivity
    // The finishing check skips an activity being torn down, and the type check limits this to
    // MainActivity.
    if (activity != null && !activity.isFinishing && activity is MainActivity) {
        activity.refreshFragment()
    }
}
