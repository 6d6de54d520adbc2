/*
 * Command-line harness that drives a gateway XML provider to pull farm data and prints list sizes
 * and timing totals. The data covers users, herds, animal groups and animals, bulls, semen,
 * events, health and drug records, and daily and BCS data. All state is static: one lazily created
 * provider serves every request, and most fetched data lands in static lists that later steps
 * read. For example, the animal list drives per-animal paging and the drug list supplies
 * drug-parameter keys. Queries are lists of condition groups, each group a list of WhereCondition
 * objects, and ids are sent in fixed-size pages. main picks one scenario through static flags and
 * prints any exception.
 */
package com.bralador.gatewaycom.main;

import com.bralador.gatewaycom.GatewayAbstractProvider;
import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.GatewaySimpleXmlProvider;
import com.bralador.gatewaycom.LoggerInteface;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.SystemOutLogger;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.vo.AbortionEvent;
import com.bralador.gatewaycom.vo.Animal;
import com.bralador.gatewaycom.vo.AnimalActionSetting;
import com.bralador.gatewaycom.vo.AnimalActivitySettingBase;
import com.bralador.gatewaycom.vo.AnimalDaily;
import com.bralador.gatewaycom.vo.AnimalGroup;
import com.bralador.gatewaycom.vo.AnimalNoteEvent;
import com.bralador.gatewaycom.vo.BcsDailyData;
import com.bralador.gatewaycom.vo.Bull;
import com.bralador.gatewaycom.vo.CalvingEvent;
import com.bralador.gatewaycom.vo.CodeSet;
import com.bralador.gatewaycom.vo.DiagnosesAndTreatmentEvent;
import com.bralador.gatewaycom.vo.Diagnosis;
import com.bralador.gatewaycom.vo.Drug;
import com.bralador.gatewaycom.vo.DrugParameters;
import com.bralador.gatewaycom.vo.DryOffEvent;
import com.bralador.gatewaycom.vo.EventCreationDate;
import com.bralador.gatewaycom.vo.EventCull;
import com.bralador.gatewaycom.vo.EventWithLactationNumberVO;
import com.bralador.gatewaycom.vo.Farm;
import com.bralador.gatewaycom.vo.GroupChangeEvent;
import com.bralador.gatewaycom.vo.HealthEventDrugUsage;
import com.bralador.gatewaycom.vo.HeatEvent;
import com.bralador.gatewaycom.vo.Herd;
import com.bralador.gatewaycom.vo.InseminationEvent;
import com.bralador.gatewaycom.vo.PregnancyCheckEvent;
import com.bralador.gatewaycom.vo.Semen;
import com.bralador.gatewaycom.vo.Treatment;
import com.bralador.gatewaycom.vo.TreatmentDrugUsage;
import com.bralador.gatewaycom.vo.User;
import com.bralador.gatewaycom.vo.VO;
import com.google.common.base.Predicates;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.reflections.ReflectionUtils;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;

public class GatewayClientMain {

	/**
	 * Used by println and handed to the provider when it is first built, so all output goes
	 * through this one logger.
	 */
	protected static final LoggerInteface LOGGER = new SystemOutLogger();
	/**
	 * Null until the first createXmlProvider call, which builds it; every later call reuses the
	 * same instance.
	 */
	private static GatewayAbstractProvider xmlDataProvider = null;
	/**
	 * Read only when the provider is built, so it must be set before the first createXmlProvider
	 * call; main sets it before anything else runs.
	 */
	private static boolean RESPONSE_WITH_DETAILS = false;
	/**
	 * Passed as the boolean argument of provider queries; this constant and
	 * USE_PROPERTIES_FROM_CLASS are the true and false choices.
	 */
	public static boolean USE_ALL_PROPERTIES = true;
	public static boolean USE_PROPERTIES_FROM_CLASS = false;
	/**
	 * Chooses the scenario in main, which overwrites this initial value before reading it.
	 */
	private static boolean IS_APP_FULL_STARTUP_SYNC_TEST = true;
	/**
	 * Scratch value shared by all fetch helpers: each stores a list's size before appending, so
	 * the following log line can show how many items that page added. Every helper overwrites it.
	 */
	private static int eventListCurrentSize = 0;
	protected static List<AnimalGroup> animalGroups = new ArrayList<>();
	protected static List<Animal> animalList = new ArrayList<>();
	protected static List<Semen> semens = new ArrayList<>();
	protected static List<Bull> bulls = new ArrayList<>();
	private static List<User> users = new ArrayList<>();
	private static List<Herd> herds = new ArrayList<>();
	private static List<HeatEvent> heatEventList = new ArrayList<>();
	private static List<InseminationEvent> inseminationEventList = new ArrayList<>();
	private static List<DryOffEvent> dryOffEventList = new ArrayList<>();
	private static List<AbortionEvent> abortionEventList = new ArrayList<>();
	private static List<PregnancyCheckEvent> pregnancyCheckEventList = new ArrayList<>();
	private static List<GroupChangeEvent> groupChangeEventList = new ArrayList<>();
	private static List<DiagnosesAndTreatmentEvent> diagnosesAndTreatmentEventList = new ArrayList<>();
	protected static List<EventCull> cullDecisionEventList = new ArrayList<>();
	protected static List<AnimalNoteEvent> animalNoteEventList = new ArrayList<>();
	protected static List<CalvingEvent> calvingEventList = new ArrayList<>();
	private static Map<String, String> imseminationMethods;
	private static Map<String, String> diagnosesCategories = new HashMap<>();
	protected static List<Diagnosis> diagnosisList = new ArrayList<>();
	protected static List<Treatment> treatmentList = new ArrayList<>();
	protected static List<Drug> drugList = new ArrayList<>();
	private static List<Integer> drugParameterKeys = new ArrayList<>();
	private static List<DrugParameters> drugParametersList = new ArrayList<>();
	protected static List<TreatmentDrugUsage> treatmentDrugUsageList = new ArrayList<>();
	private static List<HealthEventDrugUsage> healthEventDrugUsageList = new ArrayList<>();
	private static List<BcsDailyData> bcsDailyDataList = new ArrayList<>();
	protected static List<AnimalActionSetting> animalActionSettingList = new ArrayList<>();
	private static List<AnimalDaily> animalDailyList = new ArrayList<>();
	/**
	 * Maps an animal's object id, as a string, to its lactation number for the current page of
	 * animals; rebuilt on every paging step.
	 */
	protected static Map<String, Integer> animalWithLastLactationNumber = new HashMap<>();
	/**
	 * Keys of animalWithLastLactationNumber for the current page, in that map's iteration order.
	 */
	protected static List<String> animalIds = new ArrayList<>();
	protected static List<CodeSet> heatCodes = new ArrayList<>();
	/**
	 * Number of animals per outer page in both sync scenarios.
	 */
	protected static int EVENT_PAGE_SIZE = 100;
	/**
	 * Number of health-event keys sent per drug-usage query.
	 */
	private static int HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE = 300;
	/**
	 * Number of drug-parameter keys sent per query.
	 */
	private static int DRUG_PARAMETERS_PAGE_SIZE = 300;
	/**
	 * Shared by the BCS, daily and action-setting fetches as their id page size.
	 */
	private static int BCS_DATA_PAGE_SIZE = 100;

	public static void main(String[] args) throws Exception {

		// These assignments override the field initializers, so only the metadata test runs, and
		// the provider built later gets detailed responses.
		IS_APP_FULL_STARTUP_SYNC_TEST = false;
		RESPONSE_WITH_DETAILS = true;

		try {
			if (IS_APP_FULL_STARTUP_SYNC_TEST) {
				startUpSyncTest();
			} else {

				// Turns on response-detail printing in the helper before testObjectMetadata issues
				// its request.
				GatewayHelper.PRINT_RESPONSE_DETAILS = true;
				testObjectMetadata();

			}
		} catch (Exception e) {
			// A failure from either scenario is printed here, and main then returns normally.
			e.printStackTrace();
		}

	}

	/**
	 * The test simulates a subsequent application synchronization for
	 * "regular" Event objects with timestamp.
	 * 
	 * @param yesterday
	 *            the lower bound of the update timestamp
	 * @throws Exception
	 */
	private static void timestampSyncTest(String yesterday) throws Exception {

		// Zeroes the shared timing sums so the printed totals cover only this run; the lists below
		// are replaced so their sizes reflect just this sync.
		resetCommunicationCounters();
		users = new ArrayList<User>();
		herds = new ArrayList<Herd>();
		animalList = new ArrayList<Animal>();
		bcsDailyDataList = new ArrayList<>();
		semens = new ArrayList<>();

		long startTime = System.currentTimeMillis();

		// Animals and bulls are filtered on UpdateDateTime against the given day; getBulls
		// replaces the bulls list with its result.
		getAnimals("UpdateDateTime", yesterday);
		getBulls("UpdateDateTime", yesterday);

		// A single group with one greaterOrEqual condition on UpdateDateTime; every event type
		// below uses these same conditions, and each result replaces its static list rather than
		// appending to it.
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForTimestamp("UpdateDateTime", yesterday);

		heatEventList = createXmlProvider().getDomainObjects(HeatEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
		inseminationEventList = createXmlProvider().getDomainObjects(InseminationEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
		dryOffEventList = createXmlProvider().getDomainObjects(DryOffEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
		abortionEventList = createXmlProvider().getDomainObjects(AbortionEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
		pregnancyCheckEventList = createXmlProvider().getDomainObjects(PregnancyCheckEvent.class, conditions,
				USE_PROPERTIES_FROM_CLASS);
		cullDecisionEventList = createXmlProvider().getDomainObjects(EventCull.class, conditions, USE_PROPERTIES_FROM_CLASS);
		groupChangeEventList = createXmlProvider().getDomainObjects(GroupChangeEvent.class, conditions,
				USE_PROPERTIES_FROM_CLASS);
		animalNoteEventList = createXmlProvider().getDomainObjects(AnimalNoteEvent.class, conditions,
				USE_PROPERTIES_FROM_CLASS);
		diagnosesAndTreatmentEventList = createXmlProvider().getDomainObjects(DiagnosesAndTreatmentEvent.class, conditions,
				USE_PROPERTIES_FROM_CLASS);
		calvingEventList = createXmlProvider().getDomainObjects(CalvingEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);

		// Action settings are filtered on LastUpdatedTime instead and request all properties.
		List<List<WhereCondition>> conditions2 = prepareGroupedWhereConditionsForTimestamp("LastUpdatedTime", yesterday);
		animalActionSettingList = createXmlProvider().getDomainObjects(AnimalActionSetting.class, conditions2, USE_ALL_PROPERTIES);

		long stopTime = System.currentTimeMillis();
		long elapsedTime = stopTime - startTime;

		// Integer division drops the remainder, so 2500 ms prints as 2 sec.
		println("\nFull API Test : Execution time = " + elapsedTime / 1000 + " sec.\n");
		println("Gateway communication time sum = " + GatewaySimpleXmlProvider.COMMUNICATION_TIME + " ms.");
		println("Parsing time sum = " + GatewayHelper.PARSING_TIME_SUM + " ms.");
		println("\n");
		printEventsSyncStats();
		println("\n\n");
	}

	/**
	 * Every message goes through LOGGER, always with true as the second argument.
	 */
	protected static void println(String txt) {
		LOGGER.println(txt, true);
	}

	protected static List<Animal> getAnimals(String field, String day) throws Exception {
		// The map holds one entry, so the provider is asked for animals whose given field matches
		// the given value, such as ObjectGuid in checkingDataQuality.
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put(field, day);
		return createXmlProvider().getAnimals(queryParams);
	}

	/**
	 * The test simulates a full application request for objects WITHOUT
	 * timestamp at the first application startup.
	 * 
	 * @throws Exception
	 */
	private static void objectsWithoutTimestampSyncTest() throws Exception {

		// Lists not reset here, such as the event lists and drugParameterKeys, keep whatever
		// earlier calls put in them.
		resetCommunicationCounters();
		users = new ArrayList<User>();
		herds = new ArrayList<Herd>();
		animalList = new ArrayList<Animal>();
		bcsDailyDataList = new ArrayList<>();
		semens = new ArrayList<>();
		long startTime = System.currentTimeMillis();

		// Step 1: All users
		getUsers();

		// Step 2: All herds
		getHerds();

		// Step 3: All animalGroups
		getAnimalGroupsAndAnimalListPerGroups();

		// Step 4: All codeSets
		getCodeSets();

		// Step 5: All semens
		getSemens();

		// Step 6: BCS data
		println("animalList size = " + animalList.size());
		// Animals are handled in pages of EVENT_PAGE_SIZE, and the loop runs loopSize + 1 times so
		// a partial last page is included. With 250 animals, loopSize is 2 and the pages hold 100,
		// 100 and 50. With exactly 200, the third page is empty and getBCSData gets an empty list.
		int loopSize = animalList.size() / EVENT_PAGE_SIZE;
		println("Loop size = " + loopSize);
		for (int i = 0; i <= loopSize; i++) {
			// Only the keys of this map are used here; they become the id list for the BCS
			// queries.
			animalWithLastLactationNumber = prepareAnimalObjectIdWith2LastLactationsFromLoop(i, EVENT_PAGE_SIZE);
			animalIds = new ArrayList<>();
			for (Map.Entry<String, Integer> entry : animalWithLastLactationNumber.entrySet()) {
				animalIds.add(entry.getKey());
			}
			getBCSData(animalIds);
		}

		// Step 7: Health drug usage
		getHealthEventDrugUsage();

		// Step 8: Diagnosis
		diagnosisList = getDiagnosisList();

		// Step 9: Treatment
		treatmentList = getTreatmentList();

		// Step 10: All drugs
		drugList = getDrugs();

		// Step 11: Drug Parameters
		getDrugParameters();

		// Step 12: TreatmentDrugUsages
		treatmentDrugUsageList = getTreatmentDrugUsage();

		// The elapsed time spans all twelve steps, including the network and parsing time that is
		// also summed in the shared counters.
		long stopTime = System.currentTimeMillis();
		long elapsedTime = stopTime - startTime;
		println("\nObject WITHOUT timestamp API Test : Execution time = " + elapsedTime / 1000 + " sec.\n");
		printObjectsWithoutTimestampSyncListStats();
	}

	/**
	 * Requests all Farm objects with serialization details printed.
	 */
	private static void testObjectMetadata() {

		// Enables serialization-detail printing before the request, so the helper logs how the
		// Farm objects are mapped.
		GatewayHelper.PRINT_SERIALIZATION_DETAILS = true;
		HashMap<String, String> userData = new HashMap<>();
		// An empty parameter map asks for Farm objects without filters; the returned list is not
		// kept.
		createXmlProvider().getObjects(Farm.class, userData);
	}

	/**
	 * Truncates the current local time to local midnight, steps back one day, then formats that
	 * instant in UTC with a literal Z. In a zone two hours ahead of UTC, local midnight is 22:00
	 * UTC of the previous date, so the string ends in T22:00:00Z on the date before local
	 * yesterday.
	 */
	public static String yesterday() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// Subtracting after truncation keeps the result at midnight, and Calendar carries the
		// change across month and year boundaries.
		cal.add(Calendar.DATE, -1);
		// The shared formatter's zone is set on every call, so the output is in UTC whatever zone
		// was set on it before.
		defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
		String time = defaultDateFormat2.format(cal.getTime());
		return time;
	}

	/**
	 * Same as yesterday without the one-day step: local midnight of the current day, rendered in
	 * UTC.
	 */
	public static String today() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
		String time = defaultDateFormat2.format(cal.getTime());
		return time;
	}

	/**
	 * Static final and set up when the class initializes, so it exists before yesterday or today
	 * can run even though it is declared after them. The pattern writes Z as a literal character,
	 * not as a zone offset.
	 */
	private static final DateFormat defaultDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

	/**
	 * The test simulates a full application request for objects and
	 * events at the first application startup.
	 * 
	 * @throws Exception
	 */
	private static void startUpSyncTest() throws Exception {

		// Unlike the other scenarios, nothing is reset first. animalList and the appended lists
		// grow on top of any earlier contents, and the timing counters keep their previous sums.
		long startTime = System.currentTimeMillis();

		// Step 1: All users
		getUsers();

		// Step 2: All herds
		getHerds();

		// Step 3: All animalGroups
		getAnimalGroupsAndAnimalListPerGroups();

		// Step 4: All codeSets
		getCodeSets();

		// Step 5: All enums
		getEnums();

		// Step 5: All bulls
		getBulls();

		// Step 6: All semens
		getSemens();

		// Step 7: All animal daily
		println("animalList size = " + animalList.size());

		// Same outer paging as objectsWithoutTimestampSyncTest: 100 animals per page and loopSize
		// + 1 passes. Each page's ids feed both the action-setting and the daily fetches, which
		// append to their lists.
		int loopSize = animalList.size() / EVENT_PAGE_SIZE;
		println("Loop size = " + loopSize);
		for (int i = 0; i <= loopSize; i++) {
			animalWithLastLactationNumber = prepareAnimalObjectIdWith2LastLactationsFromLoop(i, EVENT_PAGE_SIZE);
			animalIds = new ArrayList<>();
			for (Map.Entry<String, Integer> entry : animalWithLastLactationNumber.entrySet()) {
				animalIds.add(entry.getKey());
			}
			getAnimalActionSettings(animalIds);
			getAnimalDaily(animalIds);
		}

		long stopTime = System.currentTimeMillis();
		long elapsedTime = stopTime - startTime;
		println("\nFull API Test : Execution time = " + elapsedTime / 1000 + " sec.\n");
		// The stats also print lists this scenario does not fill, such as BCS and drug data, which
		// show whatever they already hold.
		printStartUpSyncListStats();
	}

	private static List<CodeSet> getHeatCodes() {
		return createXmlProvider().getHeatCodes();
	}

	/**
	 * Cross-checks the lactation number on stored events against each animal's current one, keyed
	 * by ObjectGuid. Animals sharing a guid collapse to the last one listed. Seven event lists are
	 * checked; abortion, diagnosis and calving events are not.
	 */
	protected static void checkingDataQuality() {

		Map<String, Integer> problemAnimals = new HashMap<>();
		Map<String, Integer> animalLactationNumbers = new HashMap<>();
		for (Animal animal : animalList) {
			println("animal.getObjectGuid(), animal.getNumber(), animal.getLactationNumber() : " + animal.getObjectGuid() + " ," + animal.getNumber() + " ,"
					+ animal.getLactationNumber());
			animalLactationNumbers.put(animal.getObjectGuid(), animal.getLactationNumber());
		}

		println("heatEventList : ");
		checkLactationinEvents(animalLactationNumbers, heatEventList, problemAnimals);
		println("inseminationEventList : ");
		checkLactationinEvents(animalLactationNumbers, inseminationEventList, problemAnimals);
		println("dryOffEventList : ");
		checkLactationinEvents(animalLactationNumbers, dryOffEventList, problemAnimals);
		println("pregnancyCheckEventList : ");
		checkLactationinEvents(animalLactationNumbers, pregnancyCheckEventList, problemAnimals);
		println("cullDecisionEventList : ");
		checkLactationinEvents(animalLactationNumbers, cullDecisionEventList, problemAnimals);
		println("groupChangeEventList : ");
		checkLactationinEvents(animalLactationNumbers, groupChangeEventList, problemAnimals);
		println("animalNoteEventList : ");
		checkLactationinEvents(animalLactationNumbers, animalNoteEventList, problemAnimals);

		// Each animal recorded as a problem is requested again by ObjectGuid. The result is
		// discarded, and only a thrown exception is reported, as not found.
		println("Problematic animals :");
		for (Map.Entry<String, Integer> entry : problemAnimals.entrySet()) {
			println(entry.getKey() + ": " + entry.getValue());
			try {
				getAnimals("ObjectGuid", entry.getKey());
			} catch (Exception e) {
				println("ERROR ERROR : Problematic animals :" + entry.getKey() + " not found!");
			}
		}

	}

	/**
	 * An event passes when its lactation equals the animal's or is one less. For an animal at 3,
	 * events at 3 or 2 pass, and one at 1 is printed as an error. The animal is looked up by the
	 * event's getAnimal value.
	 */
	private static void checkLactationinEvents(Map<String, Integer> animalLactationNumbers, List<? extends EventWithLactationNumberVO> eventList,
			Map<String, Integer> problemAnimals) {
		for (EventWithLactationNumberVO event : eventList) {
			Integer animalLactation = animalLactationNumbers.get(event.getAnimal());
			// When the animal is unknown or either number is null, the event's animal goes into
			// problemAnimals with the event's lactation as the value, which may be null. Later
			// events for the same animal overwrite that value.
			if (animalLactation != null && event.getLactationNumber() != null) {
				if (!event.getLactationNumber().equals(animalLactation) && !event.getLactationNumber().equals(animalLactation - 1)) {
					println("ERROR event : " + event.getObjectGuid() + " has wrong lactationNumber" + event.getLactationNumber() + ". Animal guid : "
							+ event.getAnimal() + " has lactationNumber : " + animalLactation);
				}
			} else {
				println("event.getAnimal() : lactationNumber == null || event.getLactationNumber() == null : " + event.getAnimal() + " : " + animalLactation
						+ " : " + event.getLactationNumber());
				problemAnimals.put(event.getAnimal(), event.getLactationNumber());
				// A linear scan of animalList prints every animal whose guid matches, showing
				// whether the animal was fetched at all.
				for (Animal animal : animalList) {
					if (animal.getObjectGuid().equals(event.getAnimal())) {
						println("ANIMAL-ANIMAL? : " + animal.getNumber() + ", guid : " + animal.getObjectGuid());
					}
				}
			}
		}
	}

	/**
	 * Splits the ids into pages of BCS_DATA_PAGE_SIZE and appends each page's results to
	 * animalDailyList. The caller passes at most 100 ids, so a full page of 100 gives one page of
	 * 100 followed by an empty page.
	 */
	private static void getAnimalDaily(List<String> animals) {
		println("getAnimalDaily : animalIds size = " + animals.size());
		int loopSize = animals.size() / BCS_DATA_PAGE_SIZE;
		println("getAnimalDaily : animalIds Loop size = " + loopSize);
		for (int i = 0; i <= loopSize; i++) {
			eventListCurrentSize = findEventCurrentSize(animalDailyList);
			List<String> animalIdsPaged = preparePagedIds(i, BCS_DATA_PAGE_SIZE, animals);
			animalDailyList.addAll(getAnimalDailyData(animalIdsPaged));
			println("New getAnimalDaily size = " + (animalDailyList.size() - eventListCurrentSize));
		}
	}

	/**
	 * Same paging as getAnimalDaily, appending to animalActionSettingList. timestampSyncTest
	 * replaces that same list instead.
	 */
	public static void getAnimalActionSettings(List<String> animals) {
		println("getAnimalActionSettings : animalIds size = " + animals.size());
		int loopSize = animals.size() / BCS_DATA_PAGE_SIZE;
		println("getAnimalActionSettings : animalIds Loop size = " + loopSize);

		for (int i = 0; i <= loopSize; i++) {
			eventListCurrentSize = findEventCurrentSize(animalActionSettingList);
			List<String> animalIdsPaged = preparePagedIds(i, BCS_DATA_PAGE_SIZE, animals);
			animalActionSettingList.addAll(getAnimalActionSettingData(animalIdsPaged));
			println("New animalActionSettingList size = " + (animalActionSettingList.size() - eventListCurrentSize));
		}

	}

	/**
	 * Builds one condition group per id and requests all AnimalDaily properties.
	 */
	private static Collection<? extends AnimalDaily> getAnimalDailyData(List<String> pagedIds) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForAnimalDaily(pagedIds);
		return createXmlProvider().getDomainObjects(AnimalDaily.class, conditions, USE_ALL_PROPERTIES);

	}

	/**
	 * Each id yields two condition groups, so a page of 100 ids sends 200 groups.
	 */
	private static List<AnimalActionSetting> getAnimalActionSettingData(List<String> pagedIds) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForAnimalActionSetting(pagedIds);
		return createXmlProvider().getDomainObjects(AnimalActionSetting.class, conditions, USE_ALL_PROPERTIES);
	}

	/**
	 * Pages the given ids by BCS_DATA_PAGE_SIZE and appends each page's BCS records to
	 * bcsDailyDataList, logging how many each page added.
	 */
	protected static void getBCSData(List<String> animalIds) {
		println("getBCSData : animalIds size = " + animalIds.size());
		int loopSize = animalIds.size() / BCS_DATA_PAGE_SIZE;
		println("getBCSData : animalIds Loop size = " + loopSize);
		for (int i = 0; i <= loopSize; i++) {
			eventListCurrentSize = findEventCurrentSize(bcsDailyDataList);
			List<String> animalIdsPaged = preparePagedIds(i, BCS_DATA_PAGE_SIZE, animalIds);
			bcsDailyDataList.addAll(getBcsDailyData(animalIdsPaged));
			println("New bcsDailyDataList size = " + (bcsDailyDataList.size() - eventListCurrentSize));
		}
	}

	private static List<BcsDailyData> getBcsDailyData(List<String> animalIds) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForBcsData(animalIds);
		return createXmlProvider().getDomainObjects(BcsDailyData.class, conditions, USE_ALL_PROPERTIES);
	}

	/**
	 * Queries with only an animal-id equality per group and no date limit.
	 */
	private static List<AnimalActivitySettingBase> getAnimalActivitySettingBases(List<String> animalIds) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForAnimalObjectIdsList(animalIds);
		return createXmlProvider().getDomainObjects(AnimalActivitySettingBase.class, conditions, USE_ALL_PROPERTIES);
	}

	/**
	 * Fetches each event type for the given animals with one query per type, each appending to its
	 * static list. Abortion events use the NewLactationNumber variant of the conditions; the
	 * others use prepareGroupedWhereConditions with the lactation lowered by one.
	 */
	protected static void getEventsForAnimalsWithLactations(Map<String, Integer> animalLactationNumbers) {

		getHeatEventsBy2LastLactation(animalLactationNumbers);
		getInseminationEventsBy2LastLactation(animalLactationNumbers);
		getDryOffEventsBy2LastLactation(animalLactationNumbers);
		getAbortionEventsBy2LastLactation(animalLactationNumbers);
		getPregnancyCheckEventsBy2LastLactation(animalLactationNumbers);
		getCullDecisionEventsByAnimalNumber(animalLactationNumbers);
		getGroupChangeEventsBy2LastLactation(animalLactationNumbers);
		getAnimalNoteEventsByAnimalNumber(animalLactationNumbers);
		getDiagnosesAndTreatmentEventsBy2LastLactation(animalLactationNumbers);
		getCalvingEventsBy2LastLactation(animalLactationNumbers);
	}

	/**
	 * Needs drugList filled first. Each drug's default-parameter key is appended to
	 * drugParameterKeys, which is not cleared here, so repeated calls add the keys again. The keys
	 * are then sent in 1-based pages of 300: with 650 keys, loopSize is 2 and pages 1 to 3 hold
	 * 300, 300 and 50.
	 */
	protected static void getDrugParameters() {
		if (drugList.size() > 0) {

			for (Drug drug : drugList) {
				drugParameterKeys.add(drug.getDefaultParameters());
			}

			println("drugParameterKeys size = " + drugParameterKeys.size());
			int loopSize = drugParameterKeys.size() / DRUG_PARAMETERS_PAGE_SIZE;
			println("drugParameterKeys Loop size = " + loopSize + "1");
			for (int i = 0; i <= loopSize; i++) {
				getDrugParametersByPagedIds(getPage(drugParameterKeys, i + 1, DRUG_PARAMETERS_PAGE_SIZE));
			}
		}
	}

	/**
	 * Appends one page's DrugParameters to drugParametersList and logs how many that page added.
	 */
	private static void getDrugParametersByPagedIds(List<Integer> drugParameterKeysPaged) {

		eventListCurrentSize = findEventCurrentSize(drugParametersList);
		drugParametersList.addAll(getDrugParameters(drugParameterKeysPaged));
		println("New drugParametersList size = " + (drugParametersList.size() - eventListCurrentSize));
	}

	/**
	 * All keys of the page go into one condition group matched on Key, and LogicGate.OR is passed
	 * to the provider. Null keys are dropped by the condition builder.
	 */
	private static List<DrugParameters> getDrugParameters(List<Integer> drugParameterKeysPaged) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForIdsList("Key", drugParameterKeysPaged);
		return createXmlProvider().getDomainObjects(DrugParameters.class, conditions, USE_ALL_PROPERTIES, LogicGate.OR);
	}

	/**
	 * Returns the specified page of the given list, using the given page size.
	 * Pages are 1-based, so page 1 holds the first pageSize elements. The last
	 * page may hold fewer elements. When the list is null or too short to
	 * reach the start of the page, an empty list is returned.
	 * 
	 * @param originalList
	 *            the input list
	 * @param pageNumber
	 *            the page number to retrieve
	 * @param pageSize
	 *            the desired size of each page
	 * @return a list containing the elements of the specified page
	 * @throws IllegalArgumentException
	 *             if pageNumber or pageSize is not strictly positive
	 */

	public static <T> List<T> getPage(List<T> originalList, int pageNumber, int pageSize) {
		// A non-positive size or page number is rejected before any index is computed.
		if (pageSize <= 0 || pageNumber <= 0) {
			throw new IllegalArgumentException("invalid page size: " + pageSize);
		}

		// For example, page 3 with size 300 starts at index 600.
		int fromIndex = (pageNumber - 1) * pageSize;
		// A list of exactly fromIndex elements passes this check and yields an empty sub-list; a
		// shorter one gets the immutable empty list. A non-empty result is a subList view backed
		// by originalList, not a copy.
		if (originalList == null || originalList.size() < fromIndex) {
			return Collections.emptyList();
		}

		// Toindex exclusive
		return originalList.subList(fromIndex, Math.min(fromIndex + pageSize, originalList.size()));
	}

	/**
	 * Pages over the keys of diagnosesAndTreatmentEventList at 300 per query, so that list must be
	 * filled first. With 700 events, loopSize is 2 and the pages hold 300, 300 and 100. An empty
	 * list still makes one pass with an empty page.
	 */
	protected static void getHealthEventDrugUsage() {
		println("diagnosesAndTreatmentEventList size = " + diagnosesAndTreatmentEventList.size());
		int loopSize = diagnosesAndTreatmentEventList.size() / HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE;
		println("diagnosesAndTreatment Loop size = " + loopSize);
		for (int i = 0; i <= loopSize; i++) {
			List<Integer> idsPaged = prepareDiagnosisAndTreamtmentPagedIds(i, HEALTH_EVENT_DRUG_USAGE_PAGE_SIZE);
			getHealthEventDrugUsageByDiagnosisAndTreatmentIds(idsPaged);
		}
	}

	/**
	 * Appends one page's drug usages to healthEventDrugUsageList and logs the number added.
	 */
	private static void getHealthEventDrugUsageByDiagnosisAndTreatmentIds(List<Integer> idsPaged) {

		eventListCurrentSize = findEventCurrentSize(healthEventDrugUsageList);
		healthEventDrugUsageList.addAll(getHealthEventDrugUsage(idsPaged));
		println("New healthEventDrugUsageList size = " + (healthEventDrugUsageList.size() - eventListCurrentSize));
	}

	/**
	 * Appends rather than replaces, so successive animal pages accumulate their note events in one
	 * list.
	 */
	private static void getAnimalNoteEventsByAnimalNumber(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(animalNoteEventList);
		animalNoteEventList.addAll(getAnimalNoteEvents(animalLactationNumbers));
		println("New animalNoteEventList size = " + (animalNoteEventList.size() - eventListCurrentSize));
	}

	/**
	 * Same append pattern for cull events, built with the lactation-lowered conditions.
	 */
	private static void getCullDecisionEventsByAnimalNumber(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(cullDecisionEventList);
		cullDecisionEventList.addAll(getCullDecisionEvents(animalLactationNumbers));
		println("New cullDecisionEventList size = " + (cullDecisionEventList.size() - eventListCurrentSize));
	}

	private static void getCalvingEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(calvingEventList);
		calvingEventList.addAll(getCalvingEvents(animalLactationNumbers));
		println("New calvingEventList size = " + (calvingEventList.size() - eventListCurrentSize));
	}

	/**
	 * The keys of the events gathered here later drive getHealthEventDrugUsage.
	 */
	private static void getDiagnosesAndTreatmentEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(diagnosesAndTreatmentEventList);
		diagnosesAndTreatmentEventList.addAll(getDiagnosesAndTreatmentEvents(animalLactationNumbers));
		println("New diagnosesAndTreatmentEventList size = " + (diagnosesAndTreatmentEventList.size() - eventListCurrentSize));
	}

	private static void getGroupChangeEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(groupChangeEventList);
		groupChangeEventList.addAll(getGroupChangeEvents(animalLactationNumbers));
		println("New groupChangeEventList size = " + (groupChangeEventList.size() - eventListCurrentSize));
	}

	private static void getPregnancyCheckEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(pregnancyCheckEventList);
		pregnancyCheckEventList.addAll(getPregnancyCheckEvents(animalLactationNumbers));
		println("New pregnancyCheckEventList size = " + (pregnancyCheckEventList.size() - eventListCurrentSize));
	}

	private static void getAbortionEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(abortionEventList);
		abortionEventList.addAll(getAbortionEvents(animalLactationNumbers));
		println("New abortionEventList size = " + (abortionEventList.size() - eventListCurrentSize));
	}

	private static void getDryOffEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(dryOffEventList);
		dryOffEventList.addAll(getDryOffEvents(animalLactationNumbers));
		println("New dryOffEventList size = " + (dryOffEventList.size() - eventListCurrentSize));
	}

	private static void getInseminationEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(inseminationEventList);
		inseminationEventList.addAll(getInseminationEvents(animalLactationNumbers));
		println("New inseminationEventList size = " + (inseminationEventList.size() - eventListCurrentSize));
	}

	/**
	 * Appends this animal page's heat events, so across pages the list collects events for every
	 * animal paged so far.
	 */
	private static void getHeatEventsBy2LastLactation(Map<String, Integer> animalLactationNumbers) {
		eventListCurrentSize = findEventCurrentSize(heatEventList);
		heatEventList.addAll(getHeatEvents(animalLactationNumbers));
		println("New heatEventList size = " + (heatEventList.size() - eventListCurrentSize));
	}

	/**
	 * Method prepares ids for paging. Required ids are retrieved from the given
	 * list depending on starting position and block size.
	 * 
	 * @param loopIndex
	 * @param pageSize
	 * @param list
	 * @return list of ids according to starting position and page size
	 */
	private static List<String> preparePagedIds(int loopIndex, int pageSize, List<String> list) {
		List<String> animalIdsPaged = new ArrayList<>();
		int startingPoint = loopIndex * pageSize;
		int endingPoint = startingPoint + pageSize;
		// Clamping the end keeps the last page short: with 250 ids at 100 per page, index 2 gives
		// elements 200 to 249. A start at or past the end skips the loop and returns an empty
		// list.
		if (endingPoint > list.size()) {
			endingPoint = list.size();
		}

		for (int k = startingPoint; k < endingPoint; k++) {
			animalIdsPaged.add(list.get(k));
		}

		return animalIdsPaged;
	}

	/**
	 * Same paging as preparePagedIds, but reads diagnosesAndTreatmentEventList directly and takes
	 * each event's key. A null key is later skipped by prepareGroupedWhereConditionsForIdsList.
	 */
	private static List<Integer> prepareDiagnosisAndTreamtmentPagedIds(int loopIndex, int pageSize) {
		List<Integer> diagPaged = new ArrayList<>();
		int startingPoint = loopIndex * pageSize;
		int endingPoint = startingPoint + pageSize;
		if (endingPoint > diagnosesAndTreatmentEventList.size()) {
			endingPoint = diagnosesAndTreatmentEventList.size();
		}

		for (int k = startingPoint; k < endingPoint; k++) {
			diagPaged.add(diagnosesAndTreatmentEventList.get(k).getKey());
		}

		return diagPaged;
	}

	/**
	 * Takes the animalList slice for this page and maps each animal's object id string to its
	 * lactation number. Because it is a HashMap, a repeated id keeps only its last value, and
	 * iteration order does not follow list order.
	 */
	protected static Map<String, Integer> prepareAnimalObjectIdWith2LastLactationsFromLoop(int loopIndex, int pageSize) {

		Map<String, Integer> animalLactationNumbers = new HashMap<>();
		int startingPoint = loopIndex * pageSize;
		int endingPoint = startingPoint + pageSize;
		if (endingPoint > animalList.size()) {
			endingPoint = animalList.size();
		}
		for (int k = startingPoint; k < endingPoint; k++) {
			Animal currentAnimal = animalList.get(k);
			animalLactationNumbers.put(currentAnimal.getObjectId().toString(), currentAnimal.getLactationNumber());
		}
		return animalLactationNumbers;
	}

	/**
	 * Each single-type fetcher like this builds per-animal groups from the lactation map and
	 * requests the class's own property set.
	 */
	private static List<AnimalNoteEvent> getAnimalNoteEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(AnimalNoteEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<EventCull> getCullDecisionEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(EventCull.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<CalvingEvent> getCalvingEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(CalvingEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<DiagnosesAndTreatmentEvent> getDiagnosesAndTreatmentEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(DiagnosesAndTreatmentEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<GroupChangeEvent> getGroupChangeEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(GroupChangeEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<PregnancyCheckEvent> getPregnancyCheckEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(PregnancyCheckEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * Matched on the HealthEvent field with LogicGate.OR, one equality per non-null key.
	 */
	private static List<HealthEventDrugUsage> getHealthEventDrugUsage(List<Integer> healthEventIdsList) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForIdsList("HealthEvent", healthEventIdsList);
		return createXmlProvider().getDomainObjects(HealthEventDrugUsage.class, conditions, USE_PROPERTIES_FROM_CLASS, LogicGate.OR);
	}

	/**
	 * Uses the NewLactationNumber conditions rather than LactationNumber.
	 */
	private static List<AbortionEvent> getAbortionEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditionsForAbortion(animalLactationNumbers);
		return createXmlProvider().getDomainObjects(AbortionEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<DryOffEvent> getDryOffEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(DryOffEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<InseminationEvent> getInseminationEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(InseminationEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<HeatEvent> getHeatEvents(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> conditions = prepareGroupedWhereConditions(animalLactationNumbers, true);
		return createXmlProvider().getDomainObjects(HeatEvent.class, conditions, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * Builds one group per animal: an equality on Animal.ObjectId plus LactationNumber at or above
	 * a floor. With decrementLactation, the floor drops by one when the number is at least 1, so 3
	 * gives 2 and 0 stays 0. A null lactation number throws NullPointerException when it is
	 * unboxed or converted.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditions(Map<String, Integer> animalLactationNumbers, boolean decrementLactation) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : animalLactationNumbers.entrySet()) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", entry.getKey()));
			Integer lactation = entry.getValue();
			if (decrementLactation && lactation >= 1) {
				lactation = lactation - 1;
			}
			conditions.add(new WhereCondition("greaterOrEqual", "LactationNumber", lactation.toString()));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	/**
	 * Builds two alternative groups per animal, both for active settings. The first matches an
	 * EndDate at or after now. The second matches an open-ended setting, with EndDate null, whose
	 * StartDate is at or before one day ahead of now. VO.prepareStringFromDateForEventLimit turns
	 * the dates into strings.
	 */
	private static List<List<WhereCondition>> prepareGroupedWhereConditionsForAnimalActionSetting(List<String> animalIds) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (String id : animalIds) {

			Calendar yesterday = Calendar.getInstance();
			// Adds one day to the current time, giving the StartDate limit for the second group.
			yesterday.add(Calendar.DAY_OF_MONTH, 1);

			Calendar currentCal2 = Calendar.getInstance();

			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "AnimalMilkSetting.Animal.ObjectId", id));
			conditions.add(new WhereCondition("equal", "Active", "true"));
			conditions.add(new WhereCondition("greaterOrEqual", "EndDate", VO.prepareStringFromDateForEventLimit(currentCal2.getTime())));
			oclStatements.add(conditions);

			List<WhereCondition> conditionsSecond = new ArrayList<>();
			conditionsSecond.add(new WhereCondition("equal", "AnimalMilkSetting.Animal.ObjectId", id));
			conditionsSecond.add(new WhereCondition("equal", "Active", "true"));
			conditionsSecond.add(new WhereCondition("lessOrEqual", "StartDate", VO.prepareStringFromDateForEventLimit(yesterday.getTime())));
			conditionsSecond.add(new WhereCondition("isNull", "EndDate", null));
			oclStatements.add(conditionsSecond);
		}
		return oclStatements;

	}

	/**
	 * One group per animal, with Date at or after eight days before now, keeping the current time
	 * of day.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForAnimalDaily(List<String> animalIds) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (String id : animalIds) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", id));
			Calendar lastMonth = Calendar.getInstance();
			lastMonth.add(Calendar.DAY_OF_MONTH, -8);
			conditions.add(new WhereCondition("greaterOrEqual", "Date", VO.prepareStringFromDateForEventLimit(lastMonth.getTime())));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForAnimalObjectIdsList(List<String> animalIds) {
		ArrayList<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (String id : animalIds) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", id));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	/**
	 * One group per animal, with DateAndTime strictly after ten days before now.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForBcsData(List<String> animalIds) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (String id : animalIds) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", id));
			Calendar lastMonth = Calendar.getInstance();
			lastMonth.add(Calendar.DAY_OF_MONTH, -10);
			conditions.add(new WhereCondition("greater", "DateAndTime", VO.prepareStringFromDateForEventLimit(lastMonth.getTime())));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	/**
	 * Emits one group per list element, each holding the same fixed DateAndTime equality; the
	 * element values themselves are not used.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForBcsDataForYesterday(List<Integer> bcsDaily) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (Integer id : bcsDaily) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "DateAndTime", "2017-04-02"));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	/**
	 * One group with a single greaterOrEqual on the given field, for example UpdateDateTime at or
	 * after the string from yesterday().
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForTimestamp(String timestampField, String day) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		List<WhereCondition> conditions = new ArrayList<>();
		conditions.add(new WhereCondition("greaterOrEqual", timestampField, day));
		oclStatements.add(conditions);
		return oclStatements;
	}

	/**
	 * Unlike prepareGroupedWhereConditions, this puts all animals into one group, one equality
	 * each, with no lactation limit.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsWithAnimalObjectId(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		List<WhereCondition> conditions = new ArrayList<>();

		for (Map.Entry<String, Integer> entry : animalLactationNumbers.entrySet()) {
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", entry.getKey().toString()));
		}

		oclStatements.add(conditions);
		return oclStatements;
	}

	/**
	 * One group holding an equality per non-null id. If the list is empty or every id is null, the
	 * group is empty but still added.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForIdsList(String field, List<Integer> healthEventIdsList) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		List<WhereCondition> conditions = new ArrayList<>();
		for (Integer id : healthEventIdsList) {

			if (id != null) {
				conditions.add(new WhereCondition("equal", field, id.toString()));
			}
		}
		oclStatements.add(conditions);
		return oclStatements;
	}

	/**
	 * String form of the id-list builder; entries are used as given, without a null check.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForStringIdsList(String field, List<String> list) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		List<WhereCondition> conditions = new ArrayList<>();
		for (String id : list) {
			conditions.add(new WhereCondition("equal", field, id));
		}
		oclStatements.add(conditions);
		return oclStatements;
	}

	/**
	 * Same shape as prepareGroupedWhereConditions with decrement on, but the floor applies to
	 * NewLactationNumber: 2 gives 1 and 0 stays 0. A null value throws NullPointerException.
	 */
	public static List<List<WhereCondition>> prepareGroupedWhereConditionsForAbortion(Map<String, Integer> animalLactationNumbers) {
		List<List<WhereCondition>> oclStatements = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : animalLactationNumbers.entrySet()) {
			List<WhereCondition> conditions = new ArrayList<>();
			conditions.add(new WhereCondition("equal", "Animal.ObjectId", entry.getKey()));
			Integer lactationNumber = entry.getValue();
			if (lactationNumber > 0) {
				lactationNumber = lactationNumber - 1;
			}
			conditions.add(new WhereCondition("greaterOrEqual", "NewLactationNumber", lactationNumber.toString()));
			oclStatements.add(conditions);
		}
		return oclStatements;
	}

	/**
	 * Treats a null list as empty, so the stored before-size is 0.
	 */
	private static int findEventCurrentSize(List<?> eventList) {
		if (eventList != null) {
			return eventList.size();
		} else {
			return 0;
		}

	}

	/**
	 * Only active drugs are requested; their default-parameter keys later feed getDrugParameters.
	 */
	protected static List<Drug> getDrugs() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("Active", "true");
		return createXmlProvider().getDrugs(queryParams, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * An empty map asks for treatment drug usages without filters.
	 */
	protected static List<TreatmentDrugUsage> getTreatmentDrugUsage() {
		Map<String, String> queryParams = new HashMap<String, String>();
		return createXmlProvider().getTreatmentDrugUsage(queryParams, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * Only active treatments are requested.
	 */
	protected static List<Treatment> getTreatmentList() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("Active", "true");
		return createXmlProvider().getTreatmentList(queryParams, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * An empty map asks for diagnoses without filters.
	 */
	protected static List<Diagnosis> getDiagnosisList() {
		Map<String, String> queryParams = new HashMap<String, String>();
		return createXmlProvider().getDiagnosisList(queryParams, USE_PROPERTIES_FROM_CLASS);
	}

	/**
	 * The result replaces the herds list.
	 */
	protected static void getHerds() {
		herds = createXmlProvider().getHerds();
	}

	/**
	 * Only active users are requested, and the result replaces the users list.
	 */
	protected static void getUsers() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("Active", "true");
		users = createXmlProvider().getUsers(queryParams);
	}

	/**
	 * Only active semen records are requested, and the result replaces the semens list.
	 */
	protected static void getSemens() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("Active", "true");
		semens = createXmlProvider().getSemens(queryParams);
	}

	/**
	 * Requests bulls that are neither exited nor marked for culling; the result replaces bulls.
	 */
	protected static void getBulls() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("IsExited", "false");
		queryParams.put("ToBeCulled", "false");
		bulls = createXmlProvider().getBulls(queryParams);
	}

	/**
	 * Adds one extra filter to the same two. The fixed entries are put afterwards, so a field
	 * named IsExited or ToBeCulled ends up set to false.
	 */
	protected static void getBulls(String field, String value) {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put(field, value);
		queryParams.put("IsExited", "false");
		queryParams.put("ToBeCulled", "false");
		bulls = createXmlProvider().getBulls(queryParams);
	}

	private static void getObjectsMetadata() {
		createXmlProvider().getObjectsMetadata();
	}

	private static void getObjectsMetadata(String lastSync) {
		createXmlProvider().getObjectsMetadata(lastSync);
	}

	/**
	 * Nothing returned by the call is stored in this class.
	 */
	protected static void getEnums() {
		createXmlProvider().getEmuns();
	}

	protected static void getCodeSets() {
		createXmlProvider().getCodeSets();
	}

	/**
	 * A null filter means animals of every reproduction status.
	 */
	protected static List<Animal> getAnimalGroupsAndAnimalListPerGroups() throws Exception {
		return getAnimalGroupsAndAnimalListPerGroups(null);
	}

	/**
	 * Loads all groups, then queries non-exited animals group by group and appends them to
	 * animalList, which is not cleared first. The parameter map is reused, and each pass
	 * overwrites the group number, so the previous group's number is not carried over.
	 */
	protected static List<Animal> getAnimalGroupsAndAnimalListPerGroups(String filterValue) throws Exception {

		Map<String, String> queryParams = new HashMap<>();
		animalGroups = createXmlProvider().getAnimalGroups();
		for (AnimalGroup animalGroup : animalGroups) {
			// getNumber must not return null here, or toString throws.
			queryParams.put("Group.Number", animalGroup.getNumber().toString());
			queryParams.put("IsExited", "false");

			if (filterValue != null) {
				queryParams.put("ReproductionStatus", filterValue);
			}
			// Appending rather than replacing means a second call adds the animals again.
			animalList.addAll(createXmlProvider().getAnimals(queryParams));
		}

		return animalList;
	}

	/**
	 * Prints the sizes of the lists this scenario touches, then the timing sums.
	 */
	private static void printObjectsWithoutTimestampSyncListStats() {
		println("All animalGroups size = " + animalGroups.size());
		println("All semens size = " + semens.size());
		println("All users size = " + users.size());
		println("All herds size = " + herds.size());
		println("All bcsDailyDataList size = " + bcsDailyDataList.size());
		println("All healthEventDrugUsageList size = " + healthEventDrugUsageList.size());
		println("All diagnosesCategories size = " + diagnosesCategories.size());
		println("All diagnosisList size = " + diagnosisList.size());
		println("All treatmentList size = " + treatmentList.size());
		println("All drugList size = " + drugList.size());
		println("All drugParametersList size = " + drugParametersList.size());
		println("All treatmentDrugUsageList size = " + treatmentDrugUsageList.size());
		printCommunicationCounters();

	}

	protected static void printStartUpSyncListStats() {
		println("All users size = " + users.size());
		println("All herds size = " + herds.size());
		printAnimalGroupsAndAnimals();
		println("All semens size = " + semens.size());
		println("All bulls size = " + bulls.size());
		printEventsSyncStats();
		println("All animalDailyList size = " + animalDailyList.size());
		println("All bcsDailyDataList size = " + bcsDailyDataList.size());
		println("All animalActionSettingList size = " + animalActionSettingList.size());
		println("All healthEventDrugUsageList size = " + healthEventDrugUsageList.size());
		println("All diagnosesCategories size = " + diagnosesCategories.size());
		println("All diagnosisList size = " + diagnosisList.size());
		println("All treatmentList size = " + treatmentList.size());
		println("All drugList size = " + drugList.size());
		println("All drugParametersList size = " + drugParametersList.size());
		println("All treatmentDrugUsageList size = " + treatmentDrugUsageList.size());
		printCommunicationCounters();

	}

	/**
	 * Integer division: 1500 ms prints as 1 sec. (1500 ms).
	 */
	protected static void printCommunicationCounters() {
		println("\nGateway communication time sum = " + GatewaySimpleXmlProvider.COMMUNICATION_TIME / 1000 + " sec. ("
				+ GatewaySimpleXmlProvider.COMMUNICATION_TIME + " ms)");
		println("Parsing time sum = " + GatewayHelper.PARSING_TIME_SUM / 1000 + " sec. (" + GatewayHelper.PARSING_TIME_SUM + " ms)\n\n");
	}

	protected static void printAnimalGroupsAndAnimals() {
		println("All animalGroups size = " + animalGroups.size());
		println("All animalList size = " + animalList.size());
	}

	private static void printEventsSyncStats() {
		println("All heatEventList size = " + heatEventList.size());
		println("All inseminationEventList size = " + inseminationEventList.size());
		println("All dryOffEventList size = " + dryOffEventList.size());
		println("All abortionEventList size = " + abortionEventList.size());
		println("All pregnancyCheckEventList size = " + pregnancyCheckEventList.size());
		println("All cullDecisionEventList size = " + cullDecisionEventList.size());
		println("All groupChangeEventList size = " + groupChangeEventList.size());
		println("All animalNoteEventList size = " + animalNoteEventList.size());
		println("All diagnosesAndTreatmentEventList size = " + diagnosesAndTreatmentEventList.size());
		println("All calvingEventList size = " + calvingEventList.size());
	}

	/**
	 * Zeroes the timing sums kept in the provider and helper classes, which otherwise accumulate
	 * across every request.
	 */
	protected static void resetCommunicationCounters() {

		GatewayHelper.PARSING_TIME_SUM = 0l;
		GatewaySimpleXmlProvider.COMMUNICATION_TIME = 0l;
	}

	/**
	 * Prints every field annotated with Simple XML's Element, found through Reflections including
	 * inherited fields. When stopOnFirst is false, it then prints ElementArray fields through
	 * getValuesFromArray. setAccessible lets private fields be read.
	 */
	private static <T extends VO> void printObjects(List<T> list, boolean stopOnFirst) throws IllegalAccessException {
		for (T e : list) {
			Class<? extends VO> myclass = e.getClass();

			println("Object from XML : " + myclass.getSimpleName() + " :");

			Set<Field> fieldsWithAttributeAnimal = ReflectionUtils.getAllFields(myclass, Predicates.or(ReflectionUtils.withAnnotation(Element.class)));
			for (Field field : fieldsWithAttributeAnimal) {
				field.setAccessible(true);

				if (stopOnFirst && field.isAnnotationPresent(EventCreationDate.class)) {
					println("[" + field.getName() + " = " + field.get(e) + "];");
				} else {

					println("[" + field.getName() + " = " + field.get(e) + "];");
				}
			}

			if (!stopOnFirst) {

				Set<Field> elementArrayTest = ReflectionUtils.getAllFields(myclass, Predicates.or(ReflectionUtils.withAnnotation(ElementArray.class)));
				for (Field field1 : elementArrayTest) {
					field1.setAccessible(true);
					println("[" + field1.getName() + " = " + getValuesFromArray(field1.get(e)) + "];");
				}
			}
		}
	}

	/**
	 * Joins the values of an int array with commas, so {1, 2, 3} gives 1,2,3 and null gives an
	 * empty string. Any other array type fails the cast with ClassCastException.
	 */
	private static String getValuesFromArray(Object values) {
		String elements = "";
		if (values != null) {
			for (int i = 0; i < ((int[]) values).length; i++) {
				if (elements.length() > 0) {
					elements += ",";
				}
				elements += ((int[]) values)[i];
			}
		}
		return elements;
	}

	/**
	 * Lazily builds one provider for the gateway SOAP endpoint at the server address and port
	 * supplied by a helper, and returns it on every later call. The logger and
	 * RESPONSE_WITH_DETAILS are captured at that moment, so changing the flag afterwards does not
	 * affect the provider.
	 */
	protected static GatewayAbstractProvider createXmlProvider() {
		if (xmlDataProvider == null) {
			xmlDataProvider = new GatewaySimpleXmlProvider("http://" + DelProManagerUtils.getServerAddressWithPort() + "/GatewaySoapService", LOGGER,
					RESPONSE_WITH_DETAILS);
		}
		return xmlDataProvider;
	}

	private static void testAllEventsForGivenAnimalWithLactations() throws Exception {

	}

	/**
	 * Empty non-static inner classes; creating one needs an instance of GatewayClientMain.
	 */
	class MaleOrFemaleAnimal {

	}

	class DataNotification {

	}

	class ReproductionInfo {

	}

	class AnimalFeedDailyConsumption {

	}

	class ActivityLevelData {

	}
}
