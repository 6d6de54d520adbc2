/*
 * Checks that after startSyncedApp the local Realm mirrors the gateway. Animal guids are compared
 * as sorted sets against a gateway query. Each code set and enum is compared item by item, in
 * order, with the gateway's metadata. Each other table must have the same row count as the
 * gateway. matches pulls regex groups out of the XML responses for these comparisons.
 */
package com.bralador.delprotouch.sync;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.EnumObject;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.TreatmentObject;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: the first full sync lands what the gateway holds in Realm, code sets and enums from its metadata. */
@RunWith(RobolectricTestRunner.class)
public class FullSyncTest {

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    /**
     * Collects group 1 of each match, with "=" and group 2 appended when the pattern has a second
     * group; for example code="2" text="Jersey" gives "2=Jersey". No match gives an empty list.
     */
    static List<String> matches(String regex, String text) {
        List<String> found = new ArrayList<>();
        for (Matcher m = Pattern.compile(regex).matcher(text); m.find(); ) {
            // groupCount depends on the pattern, not on the match, so every entry has the same
            // shape.
            found.add(m.group(1) + (m.groupCount() > 1 ? "=" + m.group(2) : ""));
        }
        return found;
    }

    @Test
    public void everyObjectOfTheServerLandsInRealm() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        assertTrue(AppTestSupport.currentFragment(activity) instanceof MainFragment);
        Realm realm = Realm.getDefaultInstance();

        // TreeSet sorts and drops duplicates, so Realm's result order cannot fail the comparison.
        TreeSet<String> guids = new TreeSet<>();
        for (AnimalObject animal : realm.where(AnimalObject.class).findAll()) {
            guids.add(animal.objectGuid);
        }
        // Expected animals are the gateway's non-exited animals plus its male calves from
        // MaleOrFemaleAnimal, merged into one set.
        TreeSet<String> server = new TreeSet<>(matches("\"ObjectGuid\">([^<]+)<", AppTestSupport.serverData(
                "<object name=\"Animal\"><property name=\"ObjectGuid\"/><where><equal name=\"IsExited\">false</equal></where></object>"
                        + "<object name=\"MaleOrFemaleAnimal\"><property name=\"ObjectGuid\"/><where><equal name=\"AnimalType\">MaleCalf</equal></where></object>")));
        assertEquals(server, guids);

        for (CodeSetObject set : realm.where(CodeSetObject.class).findAll()) {
            List<String> items = new ArrayList<>();
            for (CodeSetItemObject item : set.getItems()) {
                items.add(item.code + "=" + item.text);
            }
            // Lists are compared in order, so local items must keep the metadata's order as well
            // as its codes and texts.
            assertEquals(matches("code=\"([^\"]+)\" text=\"([^\"]+)\"", AppTestSupport.gatewayStore().getMetadata("codeSet", set.getCodeSet().name())), items);
        }
        assertEquals(3, realm.where(CodeSetObject.class).count());
        for (EnumObject e : realm.where(EnumObject.class).findAll()) {
            List<String> values = new ArrayList<>();
            for (EnumItemObject item : e.getItems()) {
                values.add(item.getVal());
            }
            assertEquals(matches("value text=\"([^\"]+)\"", AppTestSupport.gatewayStore().getMetadata("enum", e.getEnumName().name())), values);
        }
        assertEquals(4, realm.where(EnumObject.class).count());

        // Pairs of Realm class and gateway object name; each pair is checked by row count only.
        Object[][] tables = {{AnimalGroupObject.class, "AnimalGroup"}, {HeatEventObject.class, "HeatEvent"}, {InseminationEventObject.class, "InseminationEvent"},
                {SemenObject.class, "Semen"}, {DiagnosisObject.class, "Diagnosis"}, {TreatmentObject.class, "Treatment"}, {DrugObject.class, "Drug"},
                {AnimalMilkSettingObject.class, "AnimalMilkSetting"}, {AnimalDailyObject.class, "AnimalDaily"}, {SortAreaObject.class, "SortArea"},
                {FeedObject.class, "Feed"}, {AnimalSelectionObject.class, "AnimalSelection"}};
        for (Object[] table : tables) {
            @SuppressWarnings("unchecked") Class<? extends RealmObject> type = (Class<? extends RealmObject>) table[0];
            // The gateway name is the assertion message, so a failure names the table that
            // differs.
            assertEquals((String) table[1], AppTestSupport.serverCount((String) table[1]), realm.where(type).count());
        }
        realm.close();
    }
}
