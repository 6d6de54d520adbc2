/*
 * Handles taps on the drawer menu items on behalf of MainActivity, using its fragment manager, its
 * drawer and its sync listener. Before each action the current fragment's header color is reset,
 * and after it the drawer is closed. Home and the confirmed daily sync both pop the back stack
 * down to the root fragment that onCreate committed.
 */
package com.bralador.delprotouch.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.settings.SettingsFragment;
import com.bralador.delprotouch.sync.DailySync;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;

import java.util.Objects;

class MainMenuListener implements MenuAdapter.MenuListener {

    final MainActivity activity;

    MainMenuListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void onMenuClick(MenuAdapter.MenuItem item) {
        // The fragment is read before the switch, so the header color reset and the Home and
        // Settings checks all use the screen that was shown when the item was tapped.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
        if (fragment instanceof AbstractFragment) {
            HeaderUtils.restartHeaderColor((AbstractFragment) fragment);
        }

        switch (item) {
            case Home:
                if (!(fragment instanceof MainFragment)) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // Popping the first back stack entry inclusively removes every added entry at
                    // once, leaving the root fragment from onCreate.
                    if (manager.getBackStackEntryCount() > 0) {
                        manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                break;
            case Settings:
                // Tapping Settings while it is already shown does nothing, which avoids a
                // duplicate back stack entry.
                if (!(fragment instanceof SettingsFragment)) {
                    activity.changeFragment(SettingsFragment.newInstance(activity.mSyncDataHelperListener));
                }
                break;
            case Licensing:
                activity.startActivity(RegistrationActivity.Companion.newIntent(activity, -2, null));
                break;
            case DailySync:
                // In demo mode the daily sync item does nothing. Otherwise the user confirms a
                // warning, the back stack is cleared and DailySync runs for this activity.
                if (!Preferences.isDemo()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.daily_sync_warning);
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        if (manager.getBackStackEntryCount() > 0) {
                            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        Objects.requireNonNull(DailySync.Companion.getInstance()).sync(activity, false);
                    });
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
        }

        // Runs for every item, including one that changed nothing.
        if (activity.mDrawer.isDrawerOpen(Gravity.START)) {
            activity.mDrawer.closeDrawer(Gravity.START);
        }
    }
}
