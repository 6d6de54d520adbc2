/*
 * Stores four animals in the default Realm before each test, two of them exited, and checks
 * AnimalProvider against them. The tests cover a number search by field name, a search by
 * SearchOptions whose results arrive through a callback, and a cancelled transaction. That
 * transaction undoes an insert, a field change and a removal. The Realm opened in @Before is the
 * one each test and its provider use, and @After closes it.
 */
package com.bralador.delprotouch.dataprovider;

import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.SearchOptions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * AnimalProvider on animals stored in the app's Realm (set up by DelProTouchApplication), and the
 * query and transaction rules its searches and the syncs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimalProviderTest {
    private Realm realm;

    @Before
    public void storeAnimals() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Numbers 112, 12, 120 and 7, with the name "Rose 12", let the searches tell a number
        // match from a name match.
        realm.insertOrUpdate(Arrays.asList(animal("a", 112, "Bella", false), animal("b", 12, "Daisy", false),
                animal("c", 120, "Molly", true), animal("d", 7, "Rose 12", true)));
        realm.commitTransaction();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    /**
     * The number is stored twice: as text in number, which the searches match on, and as
     * numberInt, which orders results.
     */
    static AnimalObject animal(String guid, int number, String name, boolean exited) {
        AnimalObject animal = new AnimalObject();
        animal.objectGuid = guid;
        animal.number = String.valueOf(number);
        animal.numberInt = number;
        animal.name = name;
        animal.isExited = exited;
        return animal;
    }

    static List<String> guids(List<AnimalObject> animals) {
        List<String> guids = new ArrayList<>();
        for (AnimalObject animal : animals) {
            guids.add(animal.objectGuid);
        }
        return guids;
    }

    @Test
    public void searchByNumberFindsStoredAnimalsWithTheirLatestLoad() {
        realm.beginTransaction();
        // Guid d is inserted again with number 1200 and no exit. The search below finds d by 1200,
        // so the stored row carries this load.
        realm.insertOrUpdate(animal("d", 1200, "Rose", false));
        realm.commitTransaction();

        // exited "c" is left out; "d" is found by the number of its second load; order is numberInt
        assertEquals(Arrays.asList("b", "a", "d"), guids(new AnimalProvider(realm).getAnimals("number", "12")));
    }

    @Test
    public void searchByOptionsLeavesExitedAnimalsOut() {
        List<List<AnimalObject>> found = new ArrayList<>();
        // Each result list is handed to the callback. The test reads the first one it receives.
        new AnimalProvider(realm).getAnimals(found::add, "12", Arrays.asList(SearchOptions.AnimalNumber, SearchOptions.AnimalName));

        // (number contains 12 OR name contains 12) AND not exited
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(guids(found.get(0))));
    }

    @Test
    public void cancelledTransactionLeavesStoredAnimalsAsTheyWere() {
        AnimalProvider provider = new AnimalProvider(realm);
        AnimalObject daisy = provider.getAnimal("b");
        realm.beginTransaction();
        realm.insertOrUpdate(animal("e", 5, "Lily", false));
        // The name is written through realmSet$name on the managed object inside the open
        // transaction.
        daisy.realmSet$name("Changed");
        provider.removeAnimal("a");
        // Cancelling undoes all three changes made since beginTransaction.
        realm.cancelTransaction();

        // The same managed object reads its old name again once the change is cancelled.
        assertEquals("Daisy", daisy.getName());
        // The original four guids remain: e was never kept and a was not removed.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d")), new HashSet<>(guids(realm.where(AnimalObject.class).findAll())));
    }
}
