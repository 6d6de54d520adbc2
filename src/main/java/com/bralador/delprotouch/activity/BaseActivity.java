/*
 * Keeps every subclass in the stored locale. The locale is applied to the base context on attach,
 * to the application context before creation, and again on configuration changes. While the
 * activity is started, it listens for the local locale-changed broadcast and recreates itself with
 * the new locale. The receiver is registered in onStart and removed in onStop, so only started
 * activities react.
 */
package com.bralador.delprotouch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.bralador.delprotouch.util.LocaleUtil;

import java.util.Locale;

/**
 * Base Activity for the App
 */

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A failure while updating application resources is printed and ignored so creation can
        // continue.
        try {
            LocaleUtil.updateResourcesToLocale(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        LocalBroadcastManager.getInstance(this).registerReceiver(localeChangedBroadcastReceiver, LocaleUtil.getLocaleChangedIntentFilter());
        super.onStart();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localeChangedBroadcastReceiver);
        super.onStop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtil.updateResourcesToLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.updateResourcesToLocale(this);
    }

    private BroadcastReceiver localeChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Locale newLocale = LocaleUtil.getLocaleFromIntent(intent);
            if(newLocale != null) {
                LocaleUtil.updateResourcesToLocale(getBaseContext(), newLocale);
                // Recreating runs attachBaseContext again, so the rebuilt activity picks up the
                // new locale.
                recreate();
            }
        }
    };
}
