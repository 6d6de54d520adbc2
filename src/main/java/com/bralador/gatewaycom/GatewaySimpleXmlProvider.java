/*
 * Implements the gateway provider calls by building XML request bodies with GatewayHelper, sending
 * them through the inherited execute method, and turning the reply into value objects or a parsed
 * response. Read methods build a GetData body for one value-object class, filtered by a property
 * map or by nested where-condition lists, and parse the reply into a typed list. Create methods
 * fill one or more event objects and post them with CreateData. Update methods post a ...ForUpdate
 * object with a condition map through UpdateData, and metadata methods query GetMetadata for code
 * sets, enums and object descriptions. Every request body built here carries the inherited
 * USER_NAME and PASSWORD.
 */
package com.bralador.gatewaycom;

import com.bralador.gatewaycom.GatewayHelper.DelProGatewayServices;
import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.main.GatewayClientMain;
import com.bralador.gatewaycom.vo.AbortionEvent;
import com.bralador.gatewaycom.vo.Animal;
import com.bralador.gatewaycom.vo.AnimalForUpdate;
import com.bralador.gatewaycom.vo.AnimalGroup;
import com.bralador.gatewaycom.vo.AnimalMilkSetting;
import com.bralador.gatewaycom.vo.AnimalMilkSettingForUpdateRemindCodes;
import com.bralador.gatewaycom.vo.AnimalNoteEvent;
import com.bralador.gatewaycom.vo.Bull;
import com.bralador.gatewaycom.vo.CodeSet;
import com.bralador.gatewaycom.vo.DiagnosesAndTreatmentEvent;
import com.bralador.gatewaycom.vo.Diagnosis;
import com.bralador.gatewaycom.vo.Drug;
import com.bralador.gatewaycom.vo.DrugParameters;
import com.bralador.gatewaycom.vo.DrugUsage;
import com.bralador.gatewaycom.vo.DryOffEvent;
import com.bralador.gatewaycom.vo.EventCull;
import com.bralador.gatewaycom.vo.GroupChangeEvent;
import com.bralador.gatewaycom.vo.HealthEventDrugUsage;
import com.bralador.gatewaycom.vo.HealthEventDrugUsageForUpdate;
import com.bralador.gatewaycom.vo.HeatEvent;
import com.bralador.gatewaycom.vo.HeatEventForUpdate;
import com.bralador.gatewaycom.vo.Herd;
import com.bralador.gatewaycom.vo.InseminationEvent;
import com.bralador.gatewaycom.vo.PregnancyCheckEvent;
import com.bralador.gatewaycom.vo.Semen;
import com.bralador.gatewaycom.vo.SortAnimal;
import com.bralador.gatewaycom.vo.SortAnimalForUpdate;
import com.bralador.gatewaycom.vo.SortArea;
import com.bralador.gatewaycom.vo.Treatment;
import com.bralador.gatewaycom.vo.TreatmentDrugUsage;
import com.bralador.gatewaycom.vo.User;
import com.bralador.gatewaycom.vo.VO;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no instance fields of its own; credentials, the execute transport and the init step used by
 * the constructor all come from GatewayAbstractProvider.
 */
public class GatewaySimpleXmlProvider extends GatewayAbstractProvider {
	
	// constants
	private static final boolean IS_EVENT = true;
	/**
	 * These flags become the last argument of prepareGetXmlBody. Event classes such as heat,
	 * insemination, abortion or dry-off are read with IS_EVENT; code lists, drugs and similar
	 * reference data use IS_NOT_EVENT.
	 */
	private static final boolean IS_NOT_EVENT = false;

	
	@Override
	public List<Animal> getAnimals(Map<String, String> properties) {
		// The fifth argument decides which properties the request asks for. Here the
		// USE_PROPERTIES_FROM_CLASS mode is fixed rather than taken from the caller, unlike the
		// event getters further down.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Animal.class, properties,GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		// A new empty list is handed to the helper, which fills it with objects of the given class
		// parsed from the response and returns it.
		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Animal>(), response,  Animal.class);
	}


	@Override
	public List<Bull> getBulls(Map<String, String> properties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Bull.class, properties,GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Bull>(), response,  Bull.class);
	}


	@Override
	public List<SortArea> getSortAreas() {
		// Passes null instead of a property map, so every sort area is requested without a filter.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, SortArea.class, null ,GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<SortArea>(), response,  SortArea.class);
	}


	@Override
	public <T extends VO> List<T> getDomainObjects(Class<T> clazz, List<List<WhereCondition>> conditionList, boolean isEvent) {
		// Delegates with a null LogicGate, so how the condition groups are combined is left to
		// prepareDomainObjectXmlBody's handling of a missing gate.
		return getDomainObjects(clazz,conditionList,isEvent,null);
	}
	
	@Override
	public <T extends VO> List<T> getDomainObjects(Class<T> clazz, List<List<WhereCondition>> conditionList, boolean isEvent, LogicGate gate) {
		// conditionList is a list of condition groups; the groups and the optional gate are turned
		// into the where part of the body by the helper, not here.
		String body = GatewayHelper.prepareDomainObjectXmlBody(USER_NAME, PASSWORD, clazz, conditionList, isEvent, gate);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<T>(),response,clazz);
	}

	@Override
	public ResponseSimpleXml createHeatEvent(String animalId, String heatDate) throws GatewayException {

		// Builds a single heat event for the given date string, which is passed through without
		// any parsing or checking.
		HeatEvent event = new HeatEvent(animalId);
		event.setHeatDateTime(heatDate);
		// Every heat event created in this class uses heat code 1; the caller cannot choose
		// another code.
		event.setHeatCode(1);
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, event);
		String response = this.execute(body, DelProGatewayServices.CreateData);


		return GatewayHelper.loadResponseAfterCreation(response);
	}
	
	@Override
	public ResponseSimpleXml createHeatEvents(List<String> animals) throws GatewayException {

		List<VO> events = new ArrayList<VO>();
		// Creates one heat event per animal id in the list order, so an empty list sends a body
		// with no events at all.
		for (String id : animals) {
			HeatEvent event = new HeatEvent(id);
			// The timestamp is taken inside the loop, so events in one batch carry the current
			// time at the moment each one is built and may differ by milliseconds.
			event.setHeatDateTime(HeatEvent.prepareStringFromDate(new Date()));
			event.setHeatCode(1);
			events.add(event);
		}

		// The whole batch goes out as a single CreateData call, so one response covers every event
		// in the list.
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, events);
		String response = this.execute(body, DelProGatewayServices.CreateData);


		return GatewayHelper.loadResponseAfterCreation(response);
	}
	
	@Override
	public List<CodeSet> getHeatCodes() {
		Map<String, String> properties = new HashMap<String, String>();
		// Restricts the CodeSet query to the set named HeatSigns.
		properties.put("CodeSetName", "HeatSigns");

		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, CodeSet.class, properties, GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<CodeSet>(), response, CodeSet.class);
	}


	@Override
	public List<SortAnimal> getSortAnimals(String animalId) {
		Map<String, String> properties = new HashMap<String, String>();
		// The filter key is a dotted path through nested objects, so sort animals are matched on
		// the ObjectId of the animal reached through their milk setting.
		properties.put("AnimalMilkSetting.Animal.ObjectId", animalId);

		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, SortAnimal.class, properties, GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<SortAnimal>(), response, SortAnimal.class);
	}
	

	@Override
	public List<AnimalMilkSetting> getAnimalMilkSettings(String animalId) {
		Map<String, String> properties = new HashMap<String, String>();
		// Matches milk settings on the ObjectId of their animal; a null animalId is put into the
		// map unchanged.
		properties.put("Animal.ObjectId", animalId);

		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, AnimalMilkSetting.class, properties, GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<AnimalMilkSetting>(), response, AnimalMilkSetting.class);
	}
	
	@Override
	public ResponseSimpleXml createHeatAndInseminationEvents(List<String> animals, String bullID, Integer inseminationCode) throws GatewayException {

		List<VO> events = new ArrayList<VO>();
		// Adds two events per animal, heat first and then insemination. For three ids the single
		// request therefore carries six objects, in the order heat, insemination, heat,
		// insemination, and so on.
		for (String id : animals) {

			// create heat event
			HeatEvent heatEvent = new HeatEvent(id);
			heatEvent.setHeatDateTime(HeatEvent.prepareStringFromDate(new Date()));
			heatEvent.setHeatCode(1);
			events.add(heatEvent);

			// create insemination event
			InseminationEvent inseminationEvent = new InseminationEvent(id);
			// Unlike the heat event built just above, the insemination time is a fixed calendar
			// instant, not the current time.
			inseminationEvent.setInseminationDateTime(InseminationEvent.prepareStringFromDate(new GregorianCalendar(2017, 0, 15).getTime()));
			inseminationEvent.setBull(bullID);
			// inseminationCode is used directly as the insemination method, whereas the private
			// createInseminationEvent picks method 1 or 2 from which id it was given.
			inseminationEvent.setInseminationMethod(inseminationCode);
			inseminationEvent.setAgeOfEmbryoInDays(5);
			events.add(inseminationEvent);
		}

		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, events);
		String response = this.execute(body, DelProGatewayServices.CreateData);


		return GatewayHelper.loadResponseAfterCreation(response);
	}
	
	@Override
	public List<InseminationEvent> getInseminationEvents(Map<String, String> properties,boolean addNullProperties) {
		
		// Here the property mode comes from the caller's addNullProperties instead of a fixed
		// constant, and the request is flagged as an event query.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, InseminationEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<InseminationEvent>(), response,  InseminationEvent.class);
	}
	
	/**
	 * Shared body of the two public createInseminationEvent overloads, each of which passes null
	 * for the id it does not use. A non-null semenId always wins; otherwise bullId is used. For
	 * example (animal, null, 7, null) sets semen 7, method 2 and the default timestamp.
	 */
	private ResponseSimpleXml createInseminationEvent(String animalId, String bullId, Integer semenId, String inseminationDate) throws GatewayException {
		InseminationEvent inseminationEvent = new InseminationEvent(animalId);
		
		if(inseminationDate == null){
			// With no date given, the fixed calendar instant is pushed 10 ms forward. Its
			// formatted timestamp therefore differs from the one createHeatAndInseminationEvents
			// uses.
			Calendar c = new GregorianCalendar(2017, 0, 15); 
			c.add(Calendar.MILLISECOND, 10);
			inseminationEvent.setInseminationDateTime(InseminationEvent.prepareStringFromDate(c.getTime()));
		}else{
			inseminationEvent.setInseminationDateTime(inseminationDate);
		}
		// Semen-based inseminations get method 2 and bull-based ones get method 1; only one of
		// setSemen or setBull is ever called per event.
		if(semenId != null){
			inseminationEvent.setSemen(semenId);
			inseminationEvent.setInseminationMethod(2);
			
		}else{
			inseminationEvent.setBull(bullId);	
			inseminationEvent.setInseminationMethod(1);
			
		}
        // Embryo age is fixed at 5 days for every insemination event created in this class.
        inseminationEvent.setAgeOfEmbryoInDays(5);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, inseminationEvent);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
	}
	
	@Override
	public ResponseSimpleXml createInseminationEvent(String animalId, String bullId, String inseminationDate) throws GatewayException{
		// Always takes the bull branch of the private helper, because semenId is passed as null.
		return createInseminationEvent(animalId, bullId, null, inseminationDate);
	}
	
	@Override
	public ResponseSimpleXml createInseminationEvent(String animalId, Integer semenId, String inseminationDate) throws GatewayException{
		// Takes the semen branch only when semenId is non-null. A null semenId falls through to
		// the bull branch with a null bull and method 1.
		return createInseminationEvent(animalId, null, semenId, inseminationDate);
	}

	@Override
	public ResponseSimpleXml createPregCheckEvent(String animalId, String code, String date) throws GatewayException {
		
		PregnancyCheckEvent pregnancyCheckEvent = new PregnancyCheckEvent(animalId);
		// The result code string is stored as given; nothing here checks it against a code set.
		pregnancyCheckEvent.setResult(code);
		pregnancyCheckEvent.setPregnancyDateTime(date);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, pregnancyCheckEvent);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
	}
	
	@Override
	public List<PregnancyCheckEvent> getPregnancyCheckEvent(
			Map<String, String> properties, boolean addNullProperties) {
		
		// Reads pregnancy checks with the caller's property mode and the event flag, mirroring the
		// other event getters.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, PregnancyCheckEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<PregnancyCheckEvent>(), response,  PregnancyCheckEvent.class);
	}


	@Override
	public List<AbortionEvent> getAbortionEvents(Map<String, String> properties,boolean addNullProperties) {
		
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, AbortionEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<AbortionEvent>(), response,  AbortionEvent.class);
	}
	
	
	@Override
	public ResponseSimpleXml createAbortionEvent(String animalId, String abortionDate) throws GatewayException{
		
		AbortionEvent abortionEvent = new AbortionEvent(animalId);
		// The abortion date string is passed through unchanged, with no parsing.
		abortionEvent.setAbortionDateTime(abortionDate);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, abortionEvent);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
	}

	@Override
	public void createCullDecisionEvents(String animalID) throws GatewayException {
		// Only the animal id is set on the cull event, so any other field keeps whatever default
		// EventCull gives it.
		EventCull cull = new EventCull(animalID);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, cull);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		// The parsed ResponseSimpleXml is dropped because this method returns nothing; any
		// GatewayException thrown by the helpers still reaches the caller.
		GatewayHelper.loadResponseAfterCreation(response);
		
	
		
	}

	@Override
	public List<HealthEventDrugUsage> getHealthEventDrugUsages(Map<String, String> properties, boolean addNullProperties) {
		
		// HealthEventDrugUsage is fetched with IS_NOT_EVENT, unlike DiagnosesAndTreatmentEvent,
		// which is read as an event.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, HealthEventDrugUsage.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<HealthEventDrugUsage>(), response, HealthEventDrugUsage.class);
	}


	@Override
	public ResponseSimpleXml createDiagnosesAndTreatmentEvent(String animalId, String diagnosesDate, Integer diagnoseId) throws GatewayException{
		
		DiagnosesAndTreatmentEvent diagnosesAndTreatmentEvent = new DiagnosesAndTreatmentEvent(animalId);
		diagnosesAndTreatmentEvent.setAilmentDateTime(diagnosesDate);
		// diagnoseId must be non-null, since toString is called on it; a value of 12 is stored as
		// the string "12".
		diagnosesAndTreatmentEvent.setDiagnosis(diagnoseId.toString());
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, diagnosesAndTreatmentEvent);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
	}


	@Override
	public List<DiagnosesAndTreatmentEvent> getDiagnosesAndTreatmentEvents(Map<String, String> properties,boolean addNullProperties) {
		
		// Lists diagnosis-and-treatment events with the event flag and the caller-chosen property
		// mode.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, DiagnosesAndTreatmentEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<DiagnosesAndTreatmentEvent>(), response,  DiagnosesAndTreatmentEvent.class);
	}

	@Override
	public List<Diagnosis> getDiagnosisList(Map<String, String> properties, boolean addNullProperties) {
		// Diagnosis, Treatment, DrugUsage, TreatmentDrugUsage, Drug and DrugParameters are all
		// read the same way: caller property mode, non-event flag, and a typed list as the result.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Diagnosis.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Diagnosis>(), response,  Diagnosis.class);
	}


	@Override
	public List<Treatment> getTreatmentList(Map<String, String> properties, boolean addNullProperties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Treatment.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Treatment>(), response,  Treatment.class);
	}


	@Override
	public List<DrugUsage> getDrugUsages(Map<String, String> properties, boolean addNullProperties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, DrugUsage.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<DrugUsage>(), response,  DrugUsage.class);
	}


	@Override
	public List<TreatmentDrugUsage> getTreatmentDrugUsage(Map<String, String> properties, boolean addNullProperties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, TreatmentDrugUsage.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<TreatmentDrugUsage>(), response,  TreatmentDrugUsage.class);
	}


	@Override
	public List<Drug> getDrugs(Map<String, String> properties, boolean addNullProperties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Drug.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Drug>(), response,  Drug.class);
	}


	@Override
	public List<DrugParameters> getDrugParameters(Map<String, String> properties, boolean addNullProperties) {
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, DrugParameters.class, properties,addNullProperties, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<DrugParameters>(), response,  DrugParameters.class);
	}


	@Override
	public List<GroupChangeEvent> getGroupChangeEvents(Map<String, String> properties, boolean addNullProperties) {
		
		// Group changes, cull decisions and animal notes below are read as events, so each passes
		// IS_EVENT.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, GroupChangeEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<GroupChangeEvent>(), response,  GroupChangeEvent.class);
	}
	


	@Override
	public List<EventCull> getCullDecisionEvents(Map<String, String> properties, boolean addNullProperties) {
		
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, EventCull.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<EventCull>(), response,  EventCull.class);
	}


	@Override
	public List<AnimalNoteEvent> getAnimalNoteEvents(Map<String, String> properties, boolean addNullProperties) {
		
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, AnimalNoteEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);


		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<AnimalNoteEvent>(), response,  AnimalNoteEvent.class);
	}


	@Override
	public ResponseSimpleXml createGroupChange(String animalId,	String date, Integer newGroup, Integer oldGroup) throws GatewayException {
		
		GroupChangeEvent event = new GroupChangeEvent(animalId);
		// Both the new and the old group ids are set exactly as passed; a null group is handed to
		// the setter unchanged.
		event.setGroupChangeDateTime(date);
		event.setNewGroup(newGroup);
		event.setOldGroup(oldGroup);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, event);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
		
	}


	@Override
	public ResponseSimpleXml createDryOffEvent(String animalId, String dryOffDateTime) throws GatewayException {
		
		DryOffEvent event = new DryOffEvent(animalId);
		// Builds a dry-off event with only the animal id and the given time string set.
		event.setDryOffDateTime(dryOffDateTime);
		
		String body = GatewayHelper.prepareCreateXmlBody(USER_NAME, PASSWORD, event);
		String response = this.execute(body, DelProGatewayServices.CreateData);
		
		return GatewayHelper.loadResponseAfterCreation(response);
	}


	@Override
	public void updateAnimalSortOnce(SortAnimalForUpdate sortAnimal, Map<String, String> conditions) throws GatewayException {		
		
		// The object name string tells the helper which gateway object to update, and the
		// conditions map selects which records the update applies to.
		String body = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD, sortAnimal, "SortAnimal", conditions);
		String response = this.execute(body, DelProGatewayServices.UpdateData);
		
		// This method returns nothing, so whatever loadResponseAfterUpdate returns is not used;
		// the update methods that follow end the same way.
		GatewayHelper.loadResponseAfterUpdate(response);
	}

	@Override
	public void updateHeatEvent(HeatEventForUpdate sortAnimal, Map<String, String> conditions) throws GatewayException {		
		
		// The HeatEventForUpdate argument is sent against the HeatEvent object, with the
		// conditions selecting which heat events change.
		String body = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD, sortAnimal, "HeatEvent", conditions);
		String response = this.execute(body, DelProGatewayServices.UpdateData);
		
		GatewayHelper.loadResponseAfterUpdate(response);
	}


	@Override
	public void updateHealthEventDrugUsage(HealthEventDrugUsageForUpdate diagnosisAndTreatmentDrug, Map<String, String> conditions) throws GatewayException {
		
		// Updates HealthEventDrugUsage records that match the conditions.
		String body = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD, diagnosisAndTreatmentDrug, "HealthEventDrugUsage", conditions);
		String response = this.execute(body, DelProGatewayServices.UpdateData);
		
		GatewayHelper.loadResponseAfterUpdate(response);
	}

	
	@Override
	public void updateAnimalRemindCodes(	AnimalMilkSettingForUpdateRemindCodes settingForCodes, Map<String, String> conditions) throws GatewayException {

		// The remind-code update targets the AnimalMilkSetting object, not the SortAnimal object
		// used by updateAnimalSortOnce.
		String body = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD, settingForCodes, "AnimalMilkSetting", conditions);
		String response = this.execute(body, DelProGatewayServices.UpdateData);

		GatewayHelper.loadResponseAfterUpdate(response);
	}
	
	@Override
	public void updateAnimalProperties(AnimalForUpdate animalForUpdate, Map<String, String> conditions) throws GatewayException {
		// Sends the changed animal fields against the Animal object, limited to records matching
		// the conditions.
		String body = GatewayHelper.prepareUpdateXmlBody(USER_NAME, PASSWORD, animalForUpdate, "Animal", conditions);
		String response = this.execute(body, DelProGatewayServices.UpdateData);

		GatewayHelper.loadResponseAfterUpdate(response);
		
	}



	@Override
	public List<HeatEvent> getHeatEvents(Map<String, String> properties, boolean addNullProperties) {
		// The request uses the caller's property mode. The addNullProperties argument is passed
		// on to prepareGetXmlBody.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, HeatEvent.class, properties ,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<HeatEvent>(), response, HeatEvent.class);
	}
	@Override
	public List<DryOffEvent> getDryOffEvents(Map<String, String> properties, boolean addNullProperties) {
		// Dry-off events are read with the caller's property mode and the event flag.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, DryOffEvent.class, properties,addNullProperties, IS_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);
		
		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<DryOffEvent>(), response, DryOffEvent.class);
	}

	@Override
	public List<Semen> getSemens(Map<String, String> properties) {
		// Semen records use the class-defined property set and the non-event flag, with no
		// caller-chosen mode.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Semen.class, properties ,GatewayClientMain.USE_PROPERTIES_FROM_CLASS, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Semen>(), response,  Semen.class);
	}
	
	@Override
	public List<AnimalGroup> getAnimalGroups() {
		// Passes an empty map instead of null, together with USE_ALL_PROPERTIES, so every group is
		// requested with all of its properties.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, AnimalGroup.class, new HashMap<String, String>(), GatewayClientMain.USE_ALL_PROPERTIES, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<AnimalGroup>(), response,  AnimalGroup.class);
	}
	
	@Override
	public List<User> getUsers(Map<String, String> properties) {
		// Unlike getAnimals, users are requested with USE_ALL_PROPERTIES, while the caller's map
		// still supplies the filter.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, User.class, properties,GatewayClientMain.USE_ALL_PROPERTIES, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<User>(), response,  User.class);
	}

	@Override
	public List<Herd> getHerds() {
		// Same pattern as getAnimalGroups: an empty filter map and all properties.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, Herd.class, new HashMap<String, String>() ,GatewayClientMain.USE_ALL_PROPERTIES, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		return GatewayHelper.prepareDomainObjectListFromXmlResponse(new ArrayList<Herd>(), response,  Herd.class);
	}



	@Override
	public void getObjects(Class clazz, HashMap<String, String> conditions) {
		
		// The conditions map is used as the filter for an arbitrary class, with all properties
		// requested and the non-event flag.
		String body = GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, clazz, conditions, GatewayClientMain.USE_ALL_PROPERTIES, IS_NOT_EVENT);
		String response = this.execute(body, DelProGatewayServices.GetData);

		// The response is not parsed; it only goes through convertUnsupportedCharacters and is
		// printed to standard output.
		System.out.println(GatewayHelper.convertUnsupportedCharacters(response));
	}

	@Override
	public void getNotifications(int lastKnownNotification) {
		// The int is concatenated straight into the where element; for 42 the query ends with
		// <lastKnownNotification>42</lastKnownNotification> inside the DataNotification object.
		String request = "<?xml version=\"1.0\"?><requestData><object name=\"DataNotification\"><property name = \"ObjectType\" /><property name = \"Action\" /><property name = \"ObjectId\" /><property name = \"ParentId\" /><where><lastKnownNotification>" + lastKnownNotification +"</lastKnownNotification></where></object></requestData>";
		
		// Prints the unescaped request before any replacement is done.
		System.out.println(request);
		
		// Every angle bracket in the query is replaced with the helper's LT and GT strings, '<'
		// first and then '>'. The result is then passed as text to the overload used below.
		String body = request.replaceAll("<" , GatewayHelper.LT);
		body = body.replaceAll(">", GatewayHelper.GT);
		
		// Uses the three-argument prepareGetXmlBody overload, which takes the ready-made query
		// text instead of a class and property map.
		String response = this.execute(GatewayHelper.prepareGetXmlBody(USER_NAME, PASSWORD, body), DelProGatewayServices.GetData);

		System.out.println(GatewayHelper.convertUnsupportedCharacters(response));
		
	}



	@Override
	public void getObjects(Class clazz,List<List<WhereCondition> > whereConditions, LogicGate logicGate) {

			// The isEvent flag is always true here, whatever class is passed, unlike
			// getDomainObjects, which takes the flag from the caller.
			String body = GatewayHelper.prepareDomainObjectXmlBody(USER_NAME, PASSWORD, clazz, whereConditions, true, logicGate);
			String response = this.execute(body, DelProGatewayServices.GetData);
			
			System.out.println(GatewayHelper.convertUnsupportedCharacters(response));
	}

	@Override
	public void getCodeSets() {
		
		// Passes "*" as the name, where getCodeSet passes one specific code set name; the parsed
		// map is then discarded.
		String body = GatewayHelper.getGetMetaDataXML("codeSet", "*", USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);


		GatewayHelper.loadCodeSetWithSimpleXml(response);
		
	}

	@Override
	public Map<String, String> getCodeSet(String codeSetName) {

		String body = GatewayHelper.getGetMetaDataXML("codeSet", codeSetName, USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);

		// Returns the map that loadCodeSetWithSimpleXml builds from the metadata reply.
		return GatewayHelper.loadCodeSetWithSimpleXml(response);
	}

	@Override
	public Map<String,String> getInseminationMethods() {
		
		// The same request that getCodeSet("InseminationMethods") would send, with the code set
		// name fixed.
		String body = GatewayHelper.getGetMetaDataXML("codeSet", "InseminationMethods", USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);
		
		
		return GatewayHelper.loadCodeSetWithSimpleXml(response);
		
	}

	@Override
	public void getEmuns() {
		
		// Asks only for the AnimalType enum; the loaded result is not returned.
		String body = GatewayHelper.getGetMetaDataXML("enum", "AnimalType", USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);
		
		
		GatewayHelper.loadEmunsWithSimpleXml(response);
	}

	@Override
	public void getObjectsMetadata() {

		// Requests metadata with "*" as the object name; the overload below sends a
		// caller-supplied name instead.
		String body = GatewayHelper.getGetMetaDataXML("object", "*", USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);
		
		
		GatewayHelper.loadObjectWithSimpleXml(response);
		
	}

	@Override
	public void getObjectsMetadata(String objectName) {


		// objectName goes into the metadata request unchanged.
		String body = GatewayHelper.getGetMetaDataXML("object", objectName, USER_NAME, PASSWORD,DelProGatewayServices.GetMetadata);
		String response = this.execute(body, DelProGatewayServices.GetMetadata);
		
		
		GatewayHelper.loadObjectWithSimpleXml(response);
	}


	// constructors
	
	public GatewaySimpleXmlProvider(String serverURL,LoggerInteface logger,boolean isLogEnabled) {
		// The superclass is built first with this provider's name and logging settings, and only
		// then is init given the server URL.
		super("GatewaySimpleXmlProvider",logger,isLogEnabled);
		init(serverURL);
	}
	
	// protected method
	// construct the request and xml query
	protected String getSimpleXmlRequestQuery() {

		// Requests all Animal properties, filtered to records whose IsExited is false.
		String query = "<?xml version=\"1.0\"?><requestData><object name=\"Animal\"><property name=\"*\"/><where><equal name=\"IsExited\">false</equal></where></object></requestData>";

		// Unlike getNotifications, escaping is done here by escapeXML, not by replacing angle
		// brackets by hand.
		return GatewayHelper.escapeXML(query);
	}
	
	protected String getSimpleXmlEventQueryWithoutEmptyAnimal(String eventName) {

		// eventName is inserted verbatim into the name attribute before the whole query is
		// escaped, and the filter compares Animal with false.
		String query = "<?xml version=\"1.0\"?><requestData><object name=\"" + eventName + "\"><property name=\"*\"/><where><equal name=\"Animal\">false</equal></where></object></requestData>";

		return GatewayHelper.escapeXML(query);
	}
	}
