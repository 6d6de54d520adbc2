/*
 * Runs manual checks against a gateway server. main lowers logging and runs updateAnimal, which
 * reads animal number 3, sends a transponder update keyed by its ObjectId, rereads the animal and
 * reports whether the value changed. The other private helpers follow the same pattern: fetch a
 * record, build an update or event, send it, fetch the result and compare. The static fields
 * response, createdObject and animal are shared across the event helpers, so the helpers that read
 * animal need it set first, as eventsCreation does. Logging is switched by writing static flags on
 * GatewayHelper and SystemOutLogger.
 */
package com.bralador.gatewaycom.main;

import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.SystemOutLogger;
import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.Animal;
import com.bralador.gatewaycom.vo.AnimalForUpdate;
import com.bralador.gatewaycom.vo.AnimalMilkSetting;
import com.bralador.gatewaycom.vo.AnimalMilkSettingForUpdateRemindCodes;
import com.bralador.gatewaycom.vo.ReproductionStatus;
import com.bralador.gatewaycom.vo.SortAnimal;
import com.bralador.gatewaycom.vo.SortAnimalForUpdate;
import com.bralador.gatewaycom.vo.VO;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client of Gateway server that is inside to examine communication
 */
public class CreatorClientMain {

    /**
     * Holds the latest create response; each event helper overwrites it and then reads its first
     * created object.
     */
    static ResponseSimpleXml response;
    /**
     * First created object of the latest response; its key property and key value are used to
     * fetch the new event back.
     */
    static ResponseSimpleXml.CreatedObject createdObject;
    /**
     * Animal used by helpers that take no animal parameter; it must be assigned, by eventsCreation
     * or createAbortionEvent with newAnimal true, before those helpers run.
     */
    static Animal animal;

    /**
     * Main method to test and examine functionalities on Gateway (invalid data can cause bad results!!).
     *
     * @param args not used
     */
    public static void main(String[] args) throws Exception {
        GatewayClientMain.println("CreatorClientMain ...");
        // Clears detail, request and response output before the run; updateAnimal then switches
        // detail output back on for its own exchange.
        turnOffPrintln();
        try {
            SystemOutLogger.IS_LOG_WITH_DETAILS = false;
            GatewayHelper.PRINT_REQUEST_DETAILS = false;
            updateAnimal();
        } catch (GatewayException e) {
            GatewayClientMain.println(e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateAnimal() throws Exception {
        // Enables request, response and serialization output so the whole update exchange is
        // visible.
        GatewayHelper.PRINT_RESPONSE_DETAILS = true;
        GatewayHelper.PRINT_SERIALIZATION_DETAILS = true;
        SystemOutLogger.IS_LOG_WITH_DETAILS = true;
        GatewayHelper.PRINT_REQUEST_DETAILS = true;

        // Queries animals whose Number equals 3 and takes the first; an empty result makes get(0)
        // throw IndexOutOfBoundsException.
        Animal animal = GatewayClientMain.getAnimals("Number", "3").get(0);
        Integer objectId = animal.getObjectId();

        // Only the transponder ID is set on the update object; the map names ObjectId as the key
        // that selects which animal is changed.
        AnimalForUpdate animalUpdate = new AnimalForUpdate();
        animalUpdate.setTransponderID("23452345");
        Map<String, String> map = new HashMap<>();
        map.put("ObjectId", objectId.toString());

        GatewayClientMain.createXmlProvider().updateAnimalProperties(animalUpdate, map);

        // Rereads the same animal by Number to compare it with the copy fetched before the update.
        Animal updatedAnimal = GatewayClientMain.getAnimals("Number", "3").get(0);
        // Success needs the same ObjectId and a different transponder ID; for example, if the
        // stored value was already 23452345, the check prints SOMETHING WRONG even though the
        // update was sent.
        if (animal.getObjectId().equals(updatedAnimal.getObjectId()) && !animal.getTransponderID().equals(updatedAnimal.getTransponderID())) {
            GatewayClientMain.println("Animal update OK!!!!");
        } else {
            GatewayClientMain.println("SOMETHING WRONG?");
        }
    }

    /**
     * Flips all four remind codes of the first milk setting for the third animal in
     * GatewayClientMain.animalList, then rereads the setting and checks that the key stayed the
     * same and every code toggled.
     */
    private static void updateRemodeCodes() throws GatewayException {
        GatewayHelper.PRINT_RESPONSE_DETAILS = true;
        GatewayHelper.PRINT_SERIALIZATION_DETAILS = true;
        SystemOutLogger.IS_LOG_WITH_DETAILS = true;

        // Index 2 means animalList must already hold at least three animals; this method does not
        // fill it.
        Integer number = GatewayClientMain.animalList.get(2).getNumber();
        List<AnimalMilkSetting> animalMilkSettingList = GatewayTestMethods.getAnimalMilkSettings(number.toString());

        // Original values are kept for the check after the update; the negations below unbox them,
        // so each must be non-null.
        Integer key = animalMilkSettingList.get(0).getKey();
        Boolean remindCode1 = animalMilkSettingList.get(0).getRemindCode1();
        Boolean remindCode2 = animalMilkSettingList.get(0).getRemindCode2();
        Boolean remindCode3 = animalMilkSettingList.get(0).getRemindCode3();
        Boolean remindCode4 = animalMilkSettingList.get(0).getRemindCode4();

        AnimalMilkSettingForUpdateRemindCodes animalMilkSettingForUpdateRemindCodes = new AnimalMilkSettingForUpdateRemindCodes();
        animalMilkSettingForUpdateRemindCodes.setRemindCode1(!remindCode1);
        animalMilkSettingForUpdateRemindCodes.setRemindCode2(!remindCode2);
        animalMilkSettingForUpdateRemindCodes.setRemindCode3(!remindCode3);
        animalMilkSettingForUpdateRemindCodes.setRemindCode4(!remindCode4);

        Map<String, String> map = new HashMap<>();
        // The setting's Key selects which milk-setting record the update applies to.
        map.put("Key", animalMilkSettingList.get(0).getKey().toString());

        GatewayClientMain.createXmlProvider().updateAnimalRemindCodes(animalMilkSettingForUpdateRemindCodes, map);

        AnimalMilkSetting animalMilkSetting = GatewayTestMethods.getAnimalMilkSettings(number.toString()).get(0);
        // Each of the four codes must differ from its original; for example, stored true, false,
        // true, false must come back as false, true, false, true.
        if (key.equals(animalMilkSetting.getKey()) && !remindCode1.equals(animalMilkSetting.getRemindCode1()) && !remindCode2.equals(animalMilkSetting.getRemindCode2())
                && !remindCode3.equals(animalMilkSetting.getRemindCode3()) && !remindCode4.equals(animalMilkSetting.getRemindCode4())) {
            GatewayClientMain.println("AnimalMilkSetting update OK!!!!");
        } else {
            GatewayClientMain.println("SOMETHING WRONG?");
        }
    }

    /**
     * Toggles SortOnce for the first animal found from number 1500 upward and sets its sort area
     * to 3, then rereads the record and reports which part did not take effect.
     */
    private static void updateSortOnce() throws Exception {
        // The search runs with printing off and switches it back on once an animal is found.
        Animal animal = getAnimalbyNumber(1500, null);
        turnOnPrintln();
        Integer animalId = animal.getObjectId();
        SortAnimal sortAnimal = getSortAnimal(animalId);
        Integer sortAreaNumber = 3;

        // Inverts the stored flag so the later check can tell the update happened; for example,
        // stored false sends true.
        boolean sortOnce = !sortAnimal.getSortOnce();
        SortAnimalForUpdate animalForUpdate = new SortAnimalForUpdate();
        animalForUpdate.setSortOnce(sortOnce);
        animalForUpdate.setSortAreaNumber(sortAreaNumber);

        Map<String, String> map = new HashMap<>();
        map.put("Key", sortAnimal.getKey().toString());

        GatewayClientMain.createXmlProvider().updateAnimalSortOnce(animalForUpdate, map);

        SortAnimal updatedSortAnimal = getSortAnimal(animalId);
        // The area number is reported wrong only when the new SortOnce is true; with sortOnce
        // false and an unchanged area, no branch prints anything.
        if (updatedSortAnimal.getSortOnce().equals(sortOnce) && updatedSortAnimal.getSortAreaNumber().equals(sortAreaNumber)) {
            GatewayClientMain.println("SortOnce update OK!!!!");
        } else if (!updatedSortAnimal.getSortOnce().equals(sortOnce)) {
            GatewayClientMain.println("WRONG. SortOnce not changed.");
        } else if (sortOnce && !updatedSortAnimal.getSortAreaNumber().equals(sortAreaNumber)) {
            GatewayClientMain.println("WRONG. SortAreaNumber not changed");
        }
    }

    /**
     * Tries numbers from startNumber up to 99999 one at a time and returns the first animal the
     * lookup finds. Printing stays off during the scan so misses stay quiet; if nothing matches,
     * it throws with printing still off.
     */
    private static Animal getAnimalbyNumber(int startNumber, ReproductionStatus status) throws Exception {
        turnOffPrintln();
        for (int i = startNumber; i < 100000; i++) {
            Animal animal = GatewayTestMethods.getAnimalbyNumber(String.valueOf(i), status);
            if (null != animal) {
                turnOnPrintln();
                return animal;
            }
        }
        throw new Exception("ANIMAL NOT FOUND. CHANGE NUMBER OR REPRO STATUS");
    }

    /**
     * Looks up sort records for the animal's id and returns the first; an empty list makes get(0)
     * throw.
     */
    private static SortAnimal getSortAnimal(Integer animalId) {
        List<SortAnimal> sortAnimal = GatewayTestMethods.getSortAnimals(animalId.toString());
        return sortAnimal.get(0);
    }

    /**
     * Picks an Open animal from number 1500 up and stores it in the shared field. It then creates
     * a diagnosis-and-treatment event and a group change with code 31 at a fixed time, and prints
     * the communication counters.
     */
    private static void eventsCreation() throws Exception {
        turnOnPrintln();

        // GregorianCalendar months are zero-based, so Calendar.MAY is passed instead of 5; the
        // time is 18:00.
        GregorianCalendar time = new GregorianCalendar(2017, Calendar.MAY, 28, 18, 0);
        animal = getAnimalbyNumber(1500, ReproductionStatus.Open);
        GatewayClientMain.println("animal number = " + animal.getNumber());
        // Counters are reset after the animal search, so the printed totals cover only the event
        // creation and the reads that follow it.
        GatewayClientMain.resetCommunicationCounters();
        createDiagnosesAndTreatmentEvent(time, 1);
        createGroupChange(animal, time, 31);
        GatewayClientMain.printCommunicationCounters();
    }


    /**
     * Clears detail logging plus request and response printing; serialization printing is left as
     * it is.
     */
    private static void turnOffPrintln() {
        SystemOutLogger.IS_LOG_WITH_DETAILS = false;
        GatewayHelper.PRINT_REQUEST_DETAILS = false;
        GatewayHelper.PRINT_RESPONSE_DETAILS = false;
    }

    /**
     * Switches on the same three flags that turnOffPrintln clears.
     */
    private static void turnOnPrintln() {
        SystemOutLogger.IS_LOG_WITH_DETAILS = true;
        GatewayHelper.PRINT_REQUEST_DETAILS = true;
        GatewayHelper.PRINT_RESPONSE_DETAILS = true;
    }

    /**
     * Creation new abortion for animal with pregnant RepStatus
     * 1. Get animal with reproduction status pregnant (if a new animal is wanted)
     * 2. Create abortion event for this animal
     * 3. Check created events
     */
    private static void createAbortionEvent(String comment, boolean newAnimal) throws Exception {
        // With newAnimal false, the shared animal from an earlier call is reused; otherwise
        // animalList is reset and a Pregnant animal is searched for from number 1500.
        if (newAnimal) {
            GatewayClientMain.animalList = new ArrayList<>();
            animal = getAnimalbyNumber(1500, ReproductionStatus.Pregnant);
            GatewayClientMain.println("Abortion: New animal number = " + animal.getNumber());
        }
        response = GatewayTestMethods.createAbortionEvent(animal.getObjectGuid(), comment);
        // Only the first created object is read; its key property and value fetch the new abortion
        // event back.
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getAbortionEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
    }

    /**
     * Creation new insemination for given animal
     * 1. Get semen list and choose the first one
     * 2. Create Insemination and check created events
     * 3. Check is animal updated - RepStatus = Bred
     */
    private static void createInseminationEvent(Animal animal, String comment) throws Exception {
        // Called before GatewayClientMain.semens is read; the first entry's key is used for the
        // insemination, so that list must not be empty.
        GatewayClientMain.getSemens();
        response = GatewayTestMethods.createInseminationEvent(animal.getObjectGuid(), GatewayClientMain.semens.get(0).getKey(), comment);
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getInseminationEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
        List<Animal> animals = GatewayClientMain.getAnimals("ObjectId", animal.getObjectId().toString());
        // After an insemination the animal is expected to be in Bred status, compared by enum
        // name.
        checkUpdatedAnimal(animal, animals.get(0), ReproductionStatus.Bred.name());
    }

    /**
     * Creation new heat for given animal
     * 1. Create heat with given calendar as created date
     * 2. Check created events
     * 3. Check is animal updated - RepStatus unchanged
     */
    private static void createHeatEvent(Animal animal, Calendar created) throws Exception {
        // The creation date is converted to the gateway's string form by VO.prepareStringFromDate.
        response = GatewayTestMethods.createHeatEvent(animal.getObjectGuid(), VO.prepareStringFromDate(created.getTime()));
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getHeatEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
        List<Animal> animals = GatewayClientMain.getAnimals("ObjectId", animal.getObjectId().toString());
        // Passes the animal's status from before the event as the expected one, so any change gets
        // reported.
        checkUpdatedAnimal(animal, animals.get(0), animal.getReproductionStatus());
    }

    /**
     * Creation group change for given animal
     *
     * @param animal  the animal
     * @param created the date of the group change
     * @param gchCode ex. 31
     */
    private static void createGroupChange(Animal animal, Calendar created, Integer gchCode) throws Exception {
        try {
            // The current group is sent with the code; the group read back afterwards must differ
            // from it for the change to count as OK.
            response = GatewayTestMethods.createGroupChange(animal.getObjectGuid(), VO.prepareStringFromDate(created.getTime()), gchCode, animal.getGroup());
            createdObject = response.getCreatedObjects().get(0);
            GatewayTestMethods.getGroupChangeEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
            List<Animal> animals = GatewayClientMain.getAnimals("ObjectId", animal.getObjectId().toString());
            Animal updatedAnimal = animals.get(0);
            if (updatedAnimal.getGroup().equals(animal.getGroup())) {
                GatewayClientMain.println("Group change ERROR");
            } else {
                GatewayClientMain.println("Group change OK");
            }
        } catch (GatewayException e) {
            GatewayClientMain.println(e.toString());
        }
    }

    private static void createPregCheckEvent(Animal animal, Calendar created) throws GatewayException {
        // Sends a pregnancy check with the fixed result Uncertain at the given date, then fetches
        // the created event back by its key.
        response = GatewayTestMethods.createPregCheckEvent(animal.getObjectGuid(), "Uncertain", VO.prepareStringFromDate(created.getTime()));
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getPregCheckEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
    }

    private static void createDiagnosesAndTreatmentEvent(Calendar created, Integer status) throws GatewayException {
        // Reads the shared animal field and formats the date with
        // VO.prepareStringFromDateForEventLimit, unlike the other event helpers; status is passed
        // through unchanged.
        response = GatewayTestMethods.createDiagnosesAndTreatmentEvents(animal.getObjectGuid(), VO.prepareStringFromDateForEventLimit(created.getTime()), status);
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getDiagnosesAndTreatmentEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
    }

    private static void createDryOffEvent(Calendar created) throws GatewayException {
        // Reads the shared animal field, so that field must be assigned before this runs.
        response = GatewayTestMethods.createDryOffEvent(animal.getObjectGuid(), VO.prepareStringFromDate(created.getTime()));
        createdObject = response.getCreatedObjects().get(0);
        GatewayTestMethods.getDryOffEvents(createdObject.getKeyProperty(), createdObject.getKeyValue());
    }

    /**
     * Check is animal updated ok
     *
     * @param originAnimal the animal before any data
     * @param newAnimal    the animal after event creation
     * @param expectedRep  the expected reprostatus after event
     */
    private static void checkUpdatedAnimal(Animal originAnimal, Animal newAnimal, String expectedRep) {
        // The two checks run independently: a different ObjectId and a wrong status each print
        // their own message, and neither stops the run.
        if (!originAnimal.getObjectId().equals(newAnimal.getObjectId()))
            GatewayClientMain.println("NOT THE SAME OBJECTS");
        // Status is compared as a string, so callers pass enum names such as Bred.
        if (!newAnimal.getReproductionStatus().equals(expectedRep))
            GatewayClientMain.println("SOMETHING WRONG WITH REPRODUCTION STATUS");
    }

}
