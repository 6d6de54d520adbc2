/*
 * Declares the Retrofit endpoints for a SOAP gateway. Every method POSTs to the same relative
 * path, GatewaySoapService, with a RequestObject as the body and the operation named in the
 * SOAPAction header, so the server tells operations apart by that header and the body rather than
 * by URL. The declared return type tells the converter registered on the Retrofit instance what to
 * build from the reply: each read method yields a list of one model type, getMetadata yields the
 * raw text, and update and create yield wrappers. Each method only builds a Call; nothing is sent
 * until the Call is executed or enqueued, for example with a ServiceCallback.
 */
package com.bralador.delprotouch.comm;

import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.ActivityLevelDataObject;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.DrugParametersObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.model.UserObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Instances come from a Retrofit object such as RestClient.getAdapter() or getShortAdapter(). Its
 * base URL fixes the host and port, and the path given here is appended to it, giving a URL of the
 * form host:port/GatewaySoapService.
 */
public interface Api {

    // GATEWAY COM SERVER

    // Service

    @POST("GatewaySoapService")
    Call<String> getMetadata(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    // GET CALLS

    @POST("GatewaySoapService")
    Call<List<UserObject>> getUsers(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * Read methods all have this shape; only the element type of the returned list changes.
     * GatewayServices.getSoapAction() builds header values of the form this parameter takes, a
     * fixed namespace prefix followed by the operation name.
     */
    @POST("GatewaySoapService")
    Call<List<SortAreaObject>> getSortAreas(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * A Retrofit Call can be executed only once. To repeat a read, clone the Call or call the
     * method again to get a fresh one.
     */
    @POST("GatewaySoapService")
    Call<List<SortAnimalObject>> getSortAnimals(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * All methods take the same body and header types, so passing a RequestObject built for
     * another model still compiles. The mismatch only shows up at run time, in the server reply or
     * in its conversion to the declared list type.
     */
    @POST("GatewaySoapService")
    Call<List<SemenObject>> getSemens(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<FeedObject>> getFeed(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * The generic list type is the only thing that separates this method from its neighbours, so
     * it has to match the model the request asks for, or the conversion produces the wrong objects
     * or fails.
     */
    @POST("GatewaySoapService")
    Call<List<BcsDailyDataObject>> getBcsDailyDatas(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<CalvingEaseTypeObject>> getCalvingEaseTypeObject (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<BreedingPersonObject>> getBreedingPersons(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<BullObject>> getBulls(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<HeatCodeObject>> getHeatCodes(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<DiagnosisObject>> getDiagnosis(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<DrugObject>> getDrugs(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<DrugParametersObject>> getDrugParameters(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<DryOffEventObject>> getDryOffEvent(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<BCSEventObject>> getBCSEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<CalvingEventObject>> getCalvingEvent(
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    /**
     * The reply is typed as a list even though one farm is asked for, so code reading a single
     * farm has to cope with an empty list or with more than one entry.
     */
    @POST ("GatewaySoapService")
    Call<List<FarmObject>> getFarm (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * NotificationObject lives in this package rather than with the model types. It is filled from
     * XML elements named Number, Action, ObjectType, ObjectId and two time fields.
     */
    @POST ("GatewaySoapService")
    Call<List<NotificationObject>> getNotifications (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<HerdObject>> getHerds(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<AnimalObject>> getAnimals(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<HeatEventObject>> getHeatEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<PregCheckStatusObject>> getPregCheckStatus(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<PregnancyCheckEventObject>> getPregnancyCheckEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<DiagnosesAndTreatmentEventObject>> getDiagnosesAndTreatmentEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<TreatmentObject>> getTreatments(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * Drug usages come back as their own list, separate from the diagnosis and treatment events.
     * Any link between a usage and its event has to be made from fields of the returned objects.
     */
    @POST("GatewaySoapService")
    Call<List<HealthEventDrugUsageObject>> getHealthEventDrugUsages(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * Treatment drug usages are a separate list type from health event drug usages, so each needs
     * its own request and its own call.
     */
    @POST("GatewaySoapService")
    Call<List<TreatmentDrugUsageObject>> getTreatmentDrugUsages(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<CullEventObject>> getCullEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<AbortionEventObject>> getAbortionEvents(
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<AnimalNoteEventObject>> getAnimalNoteEvents(
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<InseminationEventObject>> getInseminationEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<GroupChangeEventObject>> getGroupChangeEvents(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST("GatewaySoapService")
    Call<List<AnimalGroupObject>> getAnimalGroups(
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalSelectionObject>> getAnimalSelection (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<HeatSignObject>> getHeatSigns (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalDailyObject>> getAnimalDaily (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<ActivityLevelDataObject>> getActivityLevelDataObject (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalActionSettingObject>> getAnimalActionSettings (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalActivityObject>> getAnimalActivities (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalMilkSettingObject>> getAnimalMilkSettings (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    @POST ("GatewaySoapService")
    Call<List<AnimalFeedDailyConsumptionObject>> getAnimalFeedDailyConsumption (
            @Body RequestObject body,
            @Header("SOAPAction") String soapAction
    );

    /**
     * The two write methods below differ from the reads in what they return. update gives an
     * UpdateResponseObject and create gives a ResponseObject; each carries either the parsed
     * response in success or a GatewayException in error, depending on which constructor built it,
     * so callers should check both fields.
     */
    @POST ("GatewaySoapService")
    Call<List<MaleOrFemaleAnimalObject>> getMaleOrFemale  (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );
    
    // POST update
    @POST ("GatewaySoapService")
    Call<UpdateResponseObject> update (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

    // POST create
    @POST ("GatewaySoapService")
    Call<ResponseObject> create (
      @Body RequestObject body,
      @Header("SOAPAction") String soapAction
    );

}
