package com.bralador.delprotouch.util;

import com.bralador.delprotouch.model.enums.DatePatternSettings;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The rule that preferences sent to another device (J57 export, J61 import) rest on: the settings
 * travel with their types, while the receiving device keeps its own times and user.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTransferTest {

    @Test
    public void importTakesTheSettingsButKeepsThisDevicesTimesAndUser() {
        Preferences.setSpaceSize(500);
        Preferences.setAppDateFormatIndex(DatePatternSettings.YMD);
        Preferences.setLoggedUserId(1);
        Preferences.setLastOneDaySync(1000L);
        File file = Preferences.exportPreferences();
        Preferences.setSpaceSize(300);
        Preferences.setAppDateFormatIndex(DatePatternSettings.DMY);
        Preferences.setLoggedUserId(2);
        Preferences.setLastOneDaySync(2000L);

        Preferences.importPreferences(file);
        assertEquals(500, Preferences.getSpaceSize());
        assertEquals(DatePatternSettings.YMD, DateParser.getDefaultDatePatternSetting());
        assertEquals(2, Preferences.getLoggedUserId());
        assertEquals(2000L, Preferences.getLastOneDaySync());
    }
}
