/*
 * Declares the gateway client's operations. Reads return lists of value objects, mostly narrowed
 * by a map of string filters and an isLazy flag. Create methods record events for animals, and
 * update methods send a ForUpdate object together with filters. Only the create and update methods
 * declare GatewayException. Generic queries take nested lists of WhereCondition combined by a
 * LogicGate.
 */
package com.bralador.gatewaycom;

import com.bralador.gatewaycom.exception.GatewayException;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GatewayProvider {

	/**
	 * Filters are passed as string key/value pairs; the interface fixes no keys.
	 */
	List<User> getUsers(Map<String, String> filters);

	List<Herd> getHerds();

	List<Drug> getDrugs(Map<String, String> filters, boolean isLazy);

	List<Semen> getSemens(Map<String, String> filters);

	List<Bull> getBulls(Map<String, String> filters);

	List<AnimalNoteEvent> getAnimalNoteEvents(Map<String, String> filters,
			boolean isLazy);

	List<Animal> getAnimals(Map<String, String> filters);

	List<DiagnosesAndTreatmentEvent> getDiagnosesAndTreatmentEvents(
			Map<String, String> filters, boolean isLazy);

	List<DrugUsage> getDrugUsages(Map<String, String> filters, boolean isLazy);

	List<DryOffEvent> getDryOffEvents(Map<String, String> filters,
			boolean isLazy);

	List<InseminationEvent> getInseminationEvents(Map<String, String> filters,
			boolean isLazy);

	List<HeatEvent> getHeatEvents(Map<String, String> filters, boolean isLazy);

	List<TreatmentDrugUsage> getTreatmentDrugUsage(Map<String, String> filters,
			boolean isLazy);

	List<PregnancyCheckEvent> getPregnancyCheckEvent(Map<String, String> filters,
			boolean isLazy);

	List<Diagnosis> getDiagnosisList(Map<String, String> filters,
			boolean isLazy);

	List<HealthEventDrugUsage> getHealthEventDrugUsages(
			Map<String, String> filters, boolean isLazy);

	List<GroupChangeEvent> getGroupChangeEvents(Map<String, String> filters,
			boolean isLazy);

	List<CodeSet> getHeatCodes();

	Map<String, String> getInseminationMethods();

	/**
	 * Returns nothing, so its results can reach the caller only through what the implementation
	 * does with them.
	 */
	void getEmuns();

	/**
	 * Void like getEmuns; count is the only input.
	 */
	void getNotifications(int count);

	List<SortArea> getSortAreas();

	/**
	 * Takes a single sort area id instead of a filters map.
	 */
	List<SortAnimal> getSortAnimals(String sortAreaId);

	List<AnimalGroup> getAnimalGroups();

	List<Treatment> getTreatmentList(Map<String, String> filters,
			boolean isLazy);

	/**
	 * Requires a raw Class and a concrete HashMap, not any Map.
	 */
	void getObjects(@SuppressWarnings("rawtypes") Class type,
			HashMap<String, String> filters);

	/**
	 * Overload that takes grouped conditions as a list of lists, with logicGate selecting AND or
	 * OR.
	 */
	void getObjects(Class type, List<List<WhereCondition>> whereParameters,
			LogicGate logicGate);

	<T extends VO> List<T> getDomainObjects(Class<T> clazz,
			List<List<WhereCondition>> whereParameters, boolean isLazy);
	
	<T extends VO> List<T> getDomainObjects(Class<T> clazz,
			List<List<WhereCondition>> whereParameters, boolean isLazy, LogicGate logicGate);

	void getObjectsMetadata();

	void getObjectsMetadata(String OBJECT_NAME);

	void getCodeSets();

	/**
	 * Returns one code set as a string-to-string map, the same shape as getInseminationMethods.
	 */
	Map<String, String> getCodeSet(String CODE_SET_ID);

	/**
	 * treatmentId is a boxed Integer, so callers may pass null as far as the type allows.
	 */
	ResponseSimpleXml createDiagnosesAndTreatmentEvent(String animalId, String eventDate,
			Integer treatmentId) throws GatewayException;

	ResponseSimpleXml createDryOffEvent(String animalId, String eventDate) throws GatewayException;
	
	ResponseSimpleXml createHeatEvent(String animalId, String executionDate) throws GatewayException;
	
	/**
	 * Takes several animals and no date, unlike createHeatEvent.
	 */
	ResponseSimpleXml createHeatEvents(List<String> animalIds) throws GatewayException;
	
	ResponseSimpleXml createInseminationEvent(String animalId, String semenId, String executionDate) throws GatewayException;
	
	/**
	 * Overload of the String semenId version. An Integer argument selects this one, and its first
	 * parameter holds one animal id string.
	 */
	ResponseSimpleXml createInseminationEvent(String animalIds, Integer semenId, String executionDate) throws GatewayException;
	
	/**
	 * One call for several animals sharing one execution date and one semen id.
	 */
	ResponseSimpleXml createHeatAndInseminationEvents(List<String> animals, String executionDate, Integer semenId) throws GatewayException;
	
	/**
	 * Records a move between two animal groups given by id.
	 */
	ResponseSimpleXml createGroupChange(String animalId, String executedDate, Integer fromAnimalGroupId,
			Integer toAnimalGroupId) throws GatewayException;

	ResponseSimpleXml createPregCheckEvent(String animalId, String executedDate, String result) throws GatewayException;

	ResponseSimpleXml createAbortionEvent(String animalId, String executedDate) throws GatewayException;
	
	List<EventCull> getCullDecisionEvents(Map<String, String> filters, boolean isLazy);
	
	public List<DrugParameters> getDrugParameters(Map<String, String> filters, boolean isLazy); 
	
	/**
	 * Returns void, unlike the other create methods, so failure shows only as GatewayException.
	 */
	public void createCullDecisionEvents(String animalId) throws GatewayException;
	
	/**
	 * Update methods return nothing; a GatewayException is their only declared failure signal.
	 */
	public void updateAnimalSortOnce(SortAnimalForUpdate animal, Map<String, String>filters) throws GatewayException;
	
	
	public void updateAnimalProperties(AnimalForUpdate animal, Map<String, String>filters) throws GatewayException;
	
	@SuppressWarnings("rawtypes")
	public List<AnimalMilkSetting> getAnimalMilkSettings(String filters) ;
	
	void updateAnimalRemindCodes(AnimalMilkSettingForUpdateRemindCodes animalMilkSetting,
			Map<String, String> filters) throws GatewayException;
	
	public void updateHeatEvent(HeatEventForUpdate heatEvent, Map<String, String>filters) throws GatewayException ;
	
	void updateHealthEventDrugUsage(HealthEventDrugUsageForUpdate healthEventDrugUsage,
			Map<String, String> filters) throws GatewayException ;
	
	/**
	 * Same filters and isLazy shape as the other event reads.
	 */
	public List<AbortionEvent> getAbortionEvents(Map<String, String> filters, boolean isLazy);
	
}
