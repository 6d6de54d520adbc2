/*
 * Checks, under Robolectric, that the Realm file at DelProTouchApplication.BASE_PATH carries its
 * data as a plain file. One test commits a breed code set, copies the file aside, calls
 * clearDatabase, copies the file back and reads the set through CodeSetProvider. The other writes
 * a schema-version-35 file in place and reads a heat code through HeatCodeProvider. Both tests
 * call Realm.getDefaultInstance only once the file they test is in place, and close each instance
 * they open.
 */
package com.bralador.delprotouch;

import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.model.enums.CodeSets;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The app's database lives in the file at DelProTouchApplication.BASE_PATH, which the daily sync backs
 * up and restores as a file: a restored copy brings back what was committed, lists included, and a
 * file of an older schema version goes through RealmMigrations.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseFileTest {

    @Test
    public void codeSetComesBackWithTheRestoredFile() throws Exception {
        CodeSetObject breeds = new CodeSetObject();
        breeds.setCodeSet(CodeSets.Breed);
        breeds.getItems().add(new CodeSetItemObject("1", "Holstein"));
        breeds.getItems().add(new CodeSetItemObject("2", "Jersey"));
        // The set and its two items are written in one committed transaction, so the file holds
        // them before it is copied.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(breeds);
        realm.commitTransaction();
        // Closing here means no instance from this test is open while the file is copied and
        // replaced.
        realm.close();
        File base = new File(DelProTouchApplication.BASE_PATH);
        // The backup sits beside the database as BASE_PATH plus ".copy". Files.copy without
        // options throws if that file already exists.
        File backup = new File(base.getPath() + ".copy");
        Files.copy(base.toPath(), backup.toPath());
        DelProTouchApplication.clearDatabase();
        // REPLACE_EXISTING lets the copy overwrite whatever clearDatabase left at BASE_PATH, or
        // create the file if it is gone.
        Files.copy(backup.toPath(), base.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // A fresh instance opened after the restore reads the copied file, not anything held from
        // before the clear.
        realm = Realm.getDefaultInstance();
        CodeSetObject stored = new CodeSetProvider(realm).getCodeSet(CodeSets.Breed);
        // Index 1 checks that list order came back with the file: "Jersey" was added second.
        assertEquals("Jersey", stored.getItems().get(1).getText());
        // Counting the item class across the whole Realm shows exactly two items exist after the
        // restore, one per item added.
        assertEquals(2, realm.where(CodeSetItemObject.class).count());
        realm.close();
    }

    @Test
    public void fileOfAnOlderSchemaVersionIsMigrated() throws Exception {
        // version 35 kept heat codes under Integer item codes
        Files.write(new File(DelProTouchApplication.BASE_PATH).toPath(), ("{\"schemaVersion\":35,\"tables\":{\"HeatCodeObject\":{"
                + "\"class\":\"com.bralador.delprotouch.model.HeatCodeObject\",\"primaryKey\":\"itemCode\","
                + "\"fields\":{\"itemCode\":\"INTEGER\",\"displayName\":\"STRING\"},"
                + "\"rows\":[{\"@id\":1,\"itemCode\":4,\"displayName\":\"Standing\"}]}}}").getBytes(StandardCharsets.UTF_8));

        // The default instance is opened directly on the version-35 file. The lookup passes the
        // String "4", where that file stored the Integer 4.
        Realm realm = Realm.getDefaultInstance();
        HeatCodeObject code = new HeatCodeProvider(realm).getHeatCode("4");
        // Reading displayName proves the row came through with its other field intact.
        assertEquals("Standing", code.displayName);
        realm.close();
    }
}
