/*
 * Static test helpers that drive the gateway through its XML provider. Most methods put one
 * name/value filter into a fresh map, get a new provider from createXmlProvider(), and pass the
 * map with a property-selection flag to a single query or create call. apiTest chains these into a
 * full run: reference data first, then events, BCS data and action settings for one page of
 * animals, then statistics and a data-quality check. Shared state lives in statically imported
 * GatewayClientMain fields such as animalList, animalNoteEventList and cullDecisionEventList, and
 * some helpers write into them.
 */
package com.bralador.gatewaycom.main;

import static com.bralador.gatewaycom.main.GatewayClientMain.*;

import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.AbortionEvent;
import com.bralador.gatewaycom.vo.Animal;
import com.bralador.gatewaycom.vo.AnimalMilkSetting;
import com.bralador.gatewaycom.vo.Drug;
import com.bralador.gatewaycom.vo.DrugParameters;
import com.bralador.gatewaycom.vo.DrugUsage;
import com.bralador.gatewaycom.vo.DryOffEvent;
import com.bralador.gatewaycom.vo.HeatEvent;
import com.bralador.gatewaycom.vo.InseminationEvent;
import com.bralador.gatewaycom.vo.PregnancyCheckEvent;
import com.bralador.gatewaycom.vo.ReproductionStatus;
import com.bralador.gatewaycom.vo.SortAnimal;
import com.bralador.gatewaycom.vo.SortArea;
import com.bralador.gatewaycom.vo.Treatment;
import com.bralador.gatewaycom.vo.TreatmentDrugUsage;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Every member is static and calls the provider afresh, so no helper depends on instance state.
 */
public class GatewayTestMethods {

	/**
	 * Runs the whole sequence and prints elapsed time; the statistics and quality check run after
	 * the timing line, so they are not included in the reported seconds.
	 */
	protected static void apiTest() throws Exception {
		long startTime = System.currentTimeMillis();

		// Full API Test
		getUsers();
		getHerds();
		getAnimalGroupsAndAnimalListPerGroups();
		getCodeSets();
		getEnums();
		getBulls();
		getSemens();

		println("animalList size = " + animalList.size());
		// Integer division gives the number of full pages; for example, 250 animals with a page
		// size of 100 give 2, and fewer animals than one page give 0.
		int loopSize = animalList.size() / EVENT_PAGE_SIZE;
		println("Loop size = " + loopSize);

		
		if(loopSize>=0) {
			// selects the first EVENT_PAGE_SIZE animals together with their last two lactations
			Map<String, Integer> animalObjectIdWithCollectedLactations = prepareAnimalObjectIdWith2LastLactationsFromLoop(0, EVENT_PAGE_SIZE);
			
			getEventsForAnimalsWithLactations(animalObjectIdWithCollectedLactations);

			
			// Only the animal ids are needed for the BCS and action-setting calls, so the
			// collected lactation counts are dropped here.
			List<String> animalObjectIdList = new ArrayList<String>();
			for (Entry<String, Integer> entry : animalObjectIdWithCollectedLactations.entrySet()) {
				animalObjectIdList.add(entry.getKey());
			}
			
			getBCSData(animalObjectIdList);
			getAnimalActionSettings(animalObjectIdList);
		}
		

		// Milliseconds divided by 1000 in long arithmetic truncate to whole seconds, so 2999 ms
		// prints as 2 sec.
		println("Full API Test : Execution time = " + (System.currentTimeMillis() - startTime) / 1000 + " sec.\n\n");
		printStartUpSyncListStats();
		checkingDataQuality();

	}

	protected static void gatewayClientTests() throws Exception {
		long startTime = System.currentTimeMillis();

		// Looks up one animal by its ObjectGuid property; getAnimals also appends the match to the
		// shared animalList.
		String objectGuid = "b33e2a19-e35b-4a23-a3a8-a64c1cabaa0d";
		getAnimals("ObjectGuid", objectGuid, null, null);

		println("Execution time = " + (System.currentTimeMillis() - startTime) / 1000 + " sec.");
	}

	/**
	 * Fetches a whole code set by name with no filter map.
	 */
	private static Map<String, String> getCodeSet(String codeSetName) {
		return createXmlProvider().getCodeSet(codeSetName);
	}

	/**
	 * Unlike the abortion query below, this one passes USE_ALL_PROPERTIES instead of
	 * USE_PROPERTIES_FROM_CLASS.
	 */
	public static List<DryOffEvent> getDryOffEvents(String pName, String pValue) {
		// The filter map always holds exactly one entry; HashMap accepts a null name or value, so
		// nulls are handed on to the provider.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);
		return createXmlProvider().getDryOffEvents(parameters, USE_ALL_PROPERTIES);
	}

	public static List<AbortionEvent> getAbortionEvents(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);
		return createXmlProvider().getAbortionEvents(parameters, USE_PROPERTIES_FROM_CLASS);
	}

	protected static ResponseSimpleXml createAbortionEvent(String objectGuid, String eventDate) throws GatewayException {
		return createXmlProvider().createAbortionEvent(objectGuid, eventDate);
	}
	
	private static void createCullDecisionEvents(String objectGuid) throws GatewayException {
		createXmlProvider().createCullDecisionEvents(objectGuid);
	}

	protected static List<PregnancyCheckEvent> getPregCheckEvents(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);		
		return createXmlProvider().getPregnancyCheckEvent(parameters, USE_ALL_PROPERTIES);
	}

	/**
	 * The pregnancy result is passed through as a plain string, with no check here.
	 */
	protected static ResponseSimpleXml createPregCheckEvent(String objectGuid, String date, String pregResult) throws GatewayException {	
			return createXmlProvider().createPregCheckEvent(objectGuid, date, pregResult);
	}

	protected static List<SortArea> getSortAreas() throws GatewayException {
		return createXmlProvider().getSortAreas();
	}

	/**
	 * This overload takes the bull id as a String after the date and discards the provider's
	 * response. The overload below takes an Integer semen id before the date and returns the
	 * response.
	 */
	protected static void createInseminationEvent(String objectGuid, String date, String bullId) throws GatewayException {
		createXmlProvider().createInseminationEvent(objectGuid, date, bullId);
	}

	protected static ResponseSimpleXml createInseminationEvent(String objectGuid, Integer semenId, String date) throws GatewayException {
		return createXmlProvider().createInseminationEvent(objectGuid, semenId, date);
	}

	protected static List<SortAnimal> getSortAnimals(String objectGuid) {
		return createXmlProvider().getSortAnimals(objectGuid);
	}

	protected static List<AnimalMilkSetting> getAnimalMilkSettings(String objectGuid) {
		return createXmlProvider().getAnimalMilkSettings(objectGuid);
	}

	public static List<InseminationEvent> getInseminationEvents(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);
		
		return createXmlProvider().getInseminationEvents(parameters, USE_PROPERTIES_FROM_CLASS);
	}

	protected static List<HeatEvent> getHeatEvents(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);
		return createXmlProvider().getHeatEvents(parameters, USE_PROPERTIES_FROM_CLASS);
	}
	
	protected static ResponseSimpleXml createHeatEvent(String objectGuid, String date) throws GatewayException {	
		return createXmlProvider().createHeatEvent(objectGuid, date);
	}
	
	protected static ResponseSimpleXml createDryOffEvent(String objectGuid, String date) throws GatewayException {	
		return createXmlProvider().createDryOffEvent(objectGuid, date);
	}
	/**
	 * Takes both the current group id and the target group id and forwards them unchanged.
	 */
	public static ResponseSimpleXml createGroupChange(String objectGuid, String date, Integer groupId, Integer targetGroupId) throws GatewayException {
		return createXmlProvider().createGroupChange(objectGuid, date, groupId, targetGroupId);
	}

	/**
	 * Wraps a single guid in a one-element list so the list version can be reused.
	 */
	private static void createHeatAndInseminationEvents(String objectGuid) throws GatewayException {
		List<String> objecIdsList = new ArrayList<>();
		objecIdsList.add(objectGuid);
		createHeatAndInseminationEvents(objecIdsList);
	}

	/**
	 * Despite its name, this only calls the provider's createHeatEvents with the list, the same
	 * call that createHeatEvents below makes.
	 */
	private static void createHeatAndInseminationEvents (List<String> objectGuids) throws GatewayException {	
		createXmlProvider().createHeatEvents(objectGuids);
	}

	private static void createHeatEvents(List<String> objectGuids) throws GatewayException {	
		createXmlProvider().createHeatEvents(objectGuids);
	}
	
	/**
	 * An empty map means no filter. The flag is the literal false rather than one of the property
	 * constants, and the returned events are not stored.
	 */
	private static void getDiagnosesAndTreatmentEvents() {
		HashMap<String, String> parameters = new HashMap<String, String>();

		createXmlProvider().getDiagnosesAndTreatmentEvents(parameters, false);
	}

	protected static void getDiagnosesAndTreatmentEvents(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

		createXmlProvider().getDiagnosesAndTreatmentEvents(parameters, false);
	}	
	/**
	 * Assigning to the shared animalNoteEventList replaces whatever an earlier call left there.
	 */
	private static void getAnimalNoteEvents() {
		HashMap<String, String> parameters = new HashMap<String, String>();

		animalNoteEventList = createXmlProvider().getAnimalNoteEvents(parameters, USE_PROPERTIES_FROM_CLASS);

	}
	/**
	 * The property flag limits the returned fields to those the class declares.
	 */
	private static List<Treatment> getTreatmentList(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

				return createXmlProvider()
				.getTreatmentList(parameters, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<TreatmentDrugUsage> getTreatmentDrugUsage(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

				return createXmlProvider()
				.getTreatmentDrugUsage(parameters, USE_PROPERTIES_FROM_CLASS);
	}

	private static List<Drug> getDrugs(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

				return createXmlProvider().getDrugs(parameters, USE_PROPERTIES_FROM_CLASS);
	}
	
	private static List<DrugUsage> getDrugUsages() {
		HashMap<String, String> parameters = new HashMap<String, String>();

		return createXmlProvider().getDrugUsages(parameters, USE_PROPERTIES_FROM_CLASS);
	}
	
	private static List<DrugUsage> getDrugUsages(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

		return createXmlProvider().getDrugUsages(parameters,	USE_PROPERTIES_FROM_CLASS);

	}

	private static void getHealthEventDrugUsages() {
		HashMap<String, String> parameters = new HashMap<String, String>();

		createXmlProvider()
				.getHealthEventDrugUsages(parameters, USE_PROPERTIES_FROM_CLASS);

	}

	/**
	 * Filtered counterpart of the no-argument getDrugParameters at the end of the class.
	 */
	private static List<DrugParameters> getDrugParameters(String pName, String pValue) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(pName, pValue);

				return createXmlProvider().getDrugParameters(parameters, USE_PROPERTIES_FROM_CLASS);
	}
	
	private static void getCullDecisionEvents() {	
		HashMap<String, String> parameters = new HashMap<String, String>();	
		
		// Overwrites the shared cullDecisionEventList with the unfiltered result.
		cullDecisionEventList = createXmlProvider().getCullDecisionEvents(parameters, USE_PROPERTIES_FROM_CLASS);
	}
	

	
	/**
	 * The filtered variant discards its result, so the shared cullDecisionEventList stays as the
	 * unfiltered call left it.
	 */
	private static void getCullDecisionEvents(String pName, String pValue) {	
		Map<String, String> parameters = new HashMap<String, String>();	
		parameters.put(pName, pValue);
		
		createXmlProvider().getCullDecisionEvents(parameters, USE_PROPERTIES_FROM_CLASS);		
	}
	
	protected static void getGroupChangeEvents(String pName, String pValue) {	
		Map<String, String> parameters = new HashMap<String, String>();	
		parameters.put(pName, pValue);
		createXmlProvider().getGroupChangeEvents(parameters, USE_PROPERTIES_FROM_CLASS);		
	}

	/**
	 * Passing null as the name skips the property filter, and "false" for exited gives the same
	 * map as the default would, so all non-exited animals are returned.
	 */
	private static List<Animal> getAnimals() throws Exception {
		return getAnimals(null, null, "false", null);
	}

	/**
	 * Returns the first animal whose Number matches, or null if there is none. The local list
	 * shadows the shared animalList field, although getAnimals still appends to the shared one.
	 */
	protected static Animal getAnimalbyNumber(String pValue, ReproductionStatus reproductionStatus) throws Exception {
		List<Animal> animalList = getAnimals("Number", pValue, null, reproductionStatus);
		
		if (animalList.isEmpty()) {
			return null;
		} else {
			return animalList.get(0);
		}
	}

	protected static List<Animal> getAnimals(String pName, String pValue, String exited, ReproductionStatus reproductionStatus) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// A filter is added only when both name and value are non-null and non-empty. For example,
		// ("Number", "") leaves just IsExited=false, which matches every non-exited animal.
		if (pName != null && !pName.isEmpty() && pValue != null && !pValue.isEmpty()) {
			parameters.put(pName, pValue);
		}
		// exited animals are excluded unless requested otherwise
		if (exited != null) {
			parameters.put("IsExited", exited);
		} else {
			parameters.put("IsExited", "false");
		}

		if(reproductionStatus!=null) {
			// The enum constant's name() is sent as the filter value.
			parameters.put("ReproductionStatus", reproductionStatus.name());
		}
		
		// Results are appended to the shared animalList from GatewayClientMain, and only this
		// query's results are returned. Repeating a query adds the same animals to animalList again.
		List<Animal> animalList2 = createXmlProvider().getAnimals(parameters);
		animalList.addAll(animalList2);
		return animalList2;
	}
	
	protected static ResponseSimpleXml createDiagnosesAndTreatmentEvents(String objectGuid, String date, Integer diseaseKey) throws GatewayException {	
		return createXmlProvider().createDiagnosesAndTreatmentEvent(objectGuid, date, diseaseKey);
	}
	
	/**
	 * An empty map requests every drug parameter record without filtering.
	 */
	private static List<DrugParameters> getDrugParameters() {
		HashMap<String, String> parameters = new HashMap<String, String>();
				return createXmlProvider().getDrugParameters(parameters, USE_PROPERTIES_FROM_CLASS);
	}

}
