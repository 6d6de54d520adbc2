/*
 * Starts one gateway server for the whole class, seeded from farm.xml on a port it picks itself.
 * It then points the gateway.address system property at that port, and the provider URL is built
 * from it. Some tests run a program's main and check what it prints, captured through run. Others
 * call the provider or the static helpers directly. The server's data is shared by all tests and
 * is not reset between them, so rows created or updated by one test remain for the rest.
 */
package com.bralador.gatewaycom;

import com.bralador.gatewaycom.main.CreatorClientMain;
import com.bralador.gatewaycom.main.DelProManagerUtils;
import com.bralador.gatewaycom.main.GatewayClientMain;
import com.bralador.gatewaycom.main.GatewayTestMethods;
import com.bralador.gatewaycom.vo.Animal;
import com.bralador.gatewaycom.vo.AnimalActionSetting;
import com.bralador.gatewaycom.vo.DrugParameters;
import com.bralador.gatewaycom.vo.HeatEventForUpdate;
import com.bralador.gatewaycom.vo.InseminationEvent;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

import gatewayserver.FarmStore;
import gatewayserver.GatewayServer;
import velbera.VelbeRa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 69-72: the three programs and the library against the gateway stand-in on a free port, which
 * the programs reach through the gateway.address setting.
 */
public class GatewayProgramsTest {

    /**
     * ObjectGuid of the seeded animal that the programs change (animal 3 in the test names).
     */
    private static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    private static GatewayServer server;
    private static GatewaySimpleXmlProvider provider;

    @BeforeClass
    public static void startServer() throws Exception {
        // With port 0 the real port is read back through getPort on the next line.
        server = new GatewayServer(0, FarmStore.load(new File("stubs/gatewayserver/farm.xml")));
        // Set before the provider is built, because its URL comes from
        // DelProManagerUtils.getServerAddressWithPort.
        System.setProperty("gateway.address", "localhost:" + server.getPort());
        provider = new GatewaySimpleXmlProvider("http://" + DelProManagerUtils.getServerAddressWithPort() + "/GatewaySoapService", new SystemOutLogger(), false);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Removed so later classes do not reach a stopped server through it.
        System.clearProperty("gateway.address");
    }

    @Test
    public void gatewayClientMainPrintsTheFarmOfTheServer() throws Exception {
        String out = run(() -> GatewayClientMain.main(new String[0]));
        // The captured output is the assertion message, so a failure shows what the program
        // printed.
        assertTrue(out, out.contains("<property name=\"FarmGuid\">3f2b8c1e-6a4d-4e2f-9b7a-1c5d8e9f0a21</property>"));
        assertTrue(out, out.contains("<property name=\"DDMVersion\">2017.3.4.182</property>"));
    }

    @Test
    public void creatorClientMainChangesTheTransponderOfAnimal3() throws Exception {
        String out = run(() -> CreatorClientMain.main(new String[0]));
        assertTrue(out, out.contains("Animal update OK!!!!"));
        assertEquals("23452345", animal(DAISY).getTransponderID());
    }

    @Test
    public void velbeRaPrintsAnimal3BeforeAndAfterItsUpdate() throws Exception {
        // Splitting on the marker gives the text before the first reply plus one part per reply.
        // Four parts means three replies: the read before, the update and the read after.
        String[] replies = run(() -> VelbeRa.main(new String[0])).split("RESPONSE: =");
        assertEquals(4, replies.length);
        // The first read must not already hold the new transponder, or the final check would prove
        // nothing.
        assertFalse(replies[1], replies[1].contains("\"TransponderID\">982000372721028<"));
        assertTrue(replies[2], replies[2].contains("<UpdateDataResult><Ok/></UpdateDataResult>"));
        assertTrue(replies[3], replies[3].contains("<property name=\"TransponderID\">982000372721028</property>"));
    }

    @Test
    public void libraryCreatesReadsBackAndUpdates() throws Exception {
        ResponseSimpleXml.CreatedObject created = provider.createInseminationEvent(DAISY, 1, "2024-05-01T06:00:00.000Z").getCreatedObjects().get(0);
        Map<String, String> byKey = new HashMap<>();
        // The created object's key name and value become the where map that reads the event back.
        byKey.put(created.getKeyProperty(), created.getKeyValue());
        List<InseminationEvent> events = provider.getInseminationEvents(byKey, true);
        assertEquals(1, events.size());
        // Neither the lactation number 2 nor Bred is sent. Both are expected from the server,
        // which fills an event's LactationNumber from the animal and sets Bred for an
        // insemination.
        assertEquals(Integer.valueOf(2), events.get(0).getLactationNumber());
        assertEquals("Bred", animal(DAISY).getReproductionStatus());

        HeatEventForUpdate heat = new HeatEventForUpdate();
        heat.setHeatCode(3);
        Map<String, String> heatKey = new HashMap<>();
        // Key of a heat event seeded in farm.xml.
        heatKey.put("ObjectGuid", "e1000000-0000-4000-8000-000000000001");
        provider.updateHeatEvent(heat, heatKey);
        assertEquals(Integer.valueOf(3), provider.getHeatEvents(heatKey, true).get(0).getHeatCode());
    }

    @Test
    public void conditionGroupsAreAndedPerObjectBlock() {
        List<List<WhereCondition>> groups = new ArrayList<>();
        groups.add(Arrays.asList(new WhereCondition("isNull", "EndDate", null), new WhereCondition("notNull", "Animal", "x")));
        groups.add(Collections.<WhereCondition>emptyList());
        // Each group becomes its own object block. The group with two conditions gets its where
        // wrapped in an and, and the empty group gets no where at all.
        String xml = GatewayHelper.convertUnsupportedCharacters(GatewayHelper.prepareDomainObjectXmlBody("Vms", "", AnimalActionSetting.class, groups, true, null));
        assertTrue(xml, xml.contains("<object name=\"AnimalActionSetting\"><property name=\"*\"/><where><and><isNull name=\"EndDate\"></isNull>"
                + "<notNull name=\"Animal\"/></and></where></object><object name=\"AnimalActionSetting\"><property name=\"*\"/></object>"));
    }

    @Test
    public void idListSkipsNullIdsAndMatchesAnyOfThem() {
        // The null id is skipped, leaving groups for keys 2 and 1. With OR, a row matching either
        // one is returned, so two DrugParameters are expected.
        List<List<WhereCondition>> keys = GatewayClientMain.prepareGroupedWhereConditionsForIdsList("Key", Arrays.asList(2, null, 1));
        assertEquals(2, provider.getDomainObjects(DrugParameters.class, keys, true, LogicGate.OR).size());
    }

    @Test
    public void pagesAreOneBasedWithAShortLastPage() {
        List<Integer> ids = Arrays.asList(1, 2, 3, 4, 5);
        assertEquals(Arrays.asList(1, 2), GatewayClientMain.getPage(ids, 1, 2));
        // Page 3 of size 2 starts at index 4, so only the fifth id is left. Page 4 would start at
        // index 6, past the list's end, and gives an empty list.
        assertEquals(Collections.singletonList(5), GatewayClientMain.getPage(ids, 3, 2));
        assertTrue(GatewayClientMain.getPage(ids, 4, 2).isEmpty());
    }

    @Test
    public void numberLookupGivesTheAnimalOfThatNumberOrNone() throws Exception {
        assertEquals(Integer.valueOf(3), Lookups.byNumber("3").getNumber());
        assertEquals(Integer.valueOf(1), Lookups.byNumber("1").getNumber());
        // A number no animal has gives null rather than an exception.
        assertNull(Lookups.byNumber("99999"));
    }

    /** Reaches the programs' protected number lookup. */
    private static class Lookups extends GatewayTestMethods {
        static Animal byNumber(String number) throws Exception {
            return getAnimalbyNumber(number, null);
        }
    }

    private static Animal animal(String guid) {
        // Takes the first answer for that ObjectGuid; an unknown guid gives an empty list, so
        // get(0) throws.
        return provider.getAnimals(Collections.singletonMap("ObjectGuid", guid)).get(0);
    }

    private interface Program {
        void run() throws Exception;
    }

    private static String run(Program program) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush with UTF-8 encoding; the buffer is decoded with the same charset below.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            program.run();
        } finally {
            // Restored in finally, so a program that throws does not leave System.out pointing at
            // the buffer for later tests.
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }
}
