/*
 * Checks CalvingNotesDataProvider and AnimalProvider against a Realm filled before each test with
 * three calving notes whose animals are built in memory; notes 1 and 3 carry two separate animal
 * objects with the same guid "a". The @Before method stores them in one transaction with
 * insertOrUpdate, and each test then reads through the provider or deletes an animal and inspects
 * what is left of the notes. The @After close pairs with getDefaultInstance so each test releases
 * the instance it opened.
 */
package com.bralador.delprotouch.dataprovider;

import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.CalvingNotesFilterObject;
import com.bralador.delprotouch.model.enums.CalvingNotesSortOption;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralador.delprotouch.dataprovider.AnimalProviderTest.animal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Calving notes reach their animal through a stored link: queries and sorts on "animal.x" paths,
 * one stored animal for notes that came with copies of it, and deleting the animal clears the link.
 */
@RunWith(RobolectricTestRunner.class)
public class CalvingNotesDataProviderTest {
    /**
     * Opened in storeNotes and closed in closeRealm; each test reads and writes through it.
     */
    private Realm realm;

    @Before
    public void storeNotes() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Notes 1 and 3 each bring their own AnimalObject with guid "a"; the first test expects
        // them to end up sharing one stored animal.
        realm.insertOrUpdate(Arrays.asList(note(1, animal("a", 30, "A", false)), note(2, animal("b", 4, "B", false)),
                note(3, animal("a", 30, "A", false))));
        realm.commitTransaction();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    private static CalvingNoteObject note(long id, AnimalObject animal) {
        CalvingNoteObject note = new CalvingNoteObject();
        note.realmSet$id(id);
        note.realmSet$animal(animal);
        return note;
    }

    /**
     * Keeps list order, so the assertions check the order of the notes as well as which notes came
     * back.
     */
    private static List<Long> ids(List<CalvingNoteObject> notes) {
        List<Long> ids = new ArrayList<>();
        for (CalvingNoteObject note : notes) {
            ids.add(note.realmGet$id());
        }
        return ids;
    }

    @Test
    public void notesAreFoundAndSortedThroughTheirAnimal() {
        CalvingNotesDataProvider provider = new CalvingNotesDataProvider(realm);
        CalvingNotesFilterObject byAnimalNumber = new CalvingNotesFilterObject();
        byAnimalNumber.setFilter(CalvingNotesSortOption.AnimalNumber, true);

        // getNotes takes the animal's guid; both notes linked to "a" are found, in id order.
        assertEquals(Arrays.asList(1L, 3L), ids(provider.getNotes("a")));
        // Sorted ascending by AnimalNumber, the note of animal "b" comes first, then the two notes
        // of "a".
        assertEquals(Arrays.asList(2L, 1L, 3L), ids(provider.getItems(byAnimalNumber)));
        // Only one "a" animal is stored even though two notes each came with a copy.
        assertEquals(1, realm.where(AnimalObject.class).equalTo("objectGuid", "a").count());
    }

    @Test
    public void removedAnimalIsUnlinkedFromItsNotes() {
        // Keeps a managed note and its animal so their state can be read after the delete.
        CalvingNoteObject first = realm.where(CalvingNoteObject.class).equalTo("id", 1).findFirst();
        AnimalObject animal = first.realmGet$animal();
        realm.beginTransaction();
        // removeAnimal runs inside the transaction opened here by the caller.
        new AnimalProvider(realm).removeAnimal("a");
        realm.commitTransaction();

        // The deleted animal object becomes invalid, the note's link reads null and a lookup by
        // guid finds nothing, yet all three notes stay stored.
        assertFalse(animal.isValid());
        assertNull(first.realmGet$animal());
        assertTrue(new CalvingNotesDataProvider(realm).getNotes("a").isEmpty());
        assertEquals(3, realm.where(CalvingNoteObject.class).count());
    }
}
