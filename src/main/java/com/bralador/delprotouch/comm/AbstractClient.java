/*
 * Serves as the shared base for gateway clients. Each subclass fixes a model type T, and this
 * class turns maps, where-condition lists, query builders or raw XML into RequestObjects, picks
 * the matching Api call by class, and runs it either asynchronously with a ServiceCallback or
 * synchronously on the calling thread. One Retrofit Api instance is held statically and shared by
 * every client, and it is rebuilt when the server port preference changes. Synchronous reads turn
 * certain gateway error texts into an empty list or a CommSyncException built with true, and other
 * I/O failures into one built with false. Log lines are appended to a daily text file on external
 * storage, and gateway errors are stored in Realm.
 */
package com.bralador.delprotouch.comm;

import android.os.Environment;
import android.util.Log;

import com.bralador.delprotouch.comm.clients.EventClient;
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
import com.bralador.delprotouch.model.ErrorObject;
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
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.GatewayAbstractProvider;
import com.bralador.gatewaycom.LoggerInteface;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.QueryBuilder;
import com.bralador.gatewaycom.exception.GatewayException;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses must extend this class with a concrete type argument, such as
 * AbstractClient<AnimalObject>. The constructor resolves T by reflection and leaves mInferedClass
 * null when it cannot.
 */
public abstract class AbstractClient<T> {

    /**
     * A static field, so one Api instance is shared by every client object. The constructor
     * replaces it only on first use or after a server port change.
     */
    private static Api mApi;

    /**
     * Holds the class resolved for T. It decides which Api method sendGet dispatches to for the
     * map, where-condition and query builder overloads.
     */
    protected Class<T> mInferedClass;

    /**
     * Stamps log lines to the minute. It is shared and is only used inside the synchronized
     * logFile(Date, ...), so calls never overlap.
     */
    private static DateFormat mDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    /**
     * Day-level format used as the log file name, so each calendar day gets its own file.
     */
    private static DateFormat FILE_DATE = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Appends the message to the current day's log file. Synchronized so that concurrent writers
     * do not interleave inside the shared file.
     */
    public static synchronized void logFile(String message, boolean newLine) {
        // Only the message length goes to logcat; the full text goes to the file.
        Log.i("LogFile", "log file " + message.length());
        String baseDir = Environment.getExternalStorageDirectory().toString();
        // The folder is created directly under the external storage root. mkdir makes only this
        // one level, and its result is not checked.
        File dir = new File(baseDir + "/DelPro"); // here DelPro is our directory name
        if (!dir.exists()) {
            dir.mkdir();
        }

        // File name is the day-month-year of the current time plus ".txt", so lines written after
        // midnight go to a new file.
        File textFile = new File(dir, FILE_DATE.format(new Date()) + ".txt"); // here DelPro is  the folder where the file is saved

        FileOutputStream out;
        try {
            // here creating the file with append true property
            // that dont over write on the existing file but append new
            // data in that file.
            out = new FileOutputStream(textFile, true);

            PrintWriter writer = new PrintWriter(out);


            // newLine chooses println (ends the line) or print (the next call continues on the
            // same line).
            if(newLine) {
                writer.println(message);
            }
            else {
                writer.print(message);
            }
            // Flush and close run only on success. An IOException is printed and swallowed, so
            // callers never learn that a write failed.
            writer.flush();
            writer.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the message with the given date to the minute and ": ", then delegates to the plain
     * logFile overload.
     */
    public static synchronized void logFile(Date date, String message, boolean newLine) {
        String formattedDate = mDateFormat.format(date);
        logFile(formattedDate + ": " + message, newLine);
    }

    /**
     * Logger handed to the gateway library. The overloads without the boolean write nothing. The
     * boolean overloads write only when the flag is true, so the flag acts as an on switch rather
     * than as the line-break choice.
     */
    private static LoggerInteface LOG = new LoggerInteface() {
        @Override
        public void println(String message) {

        }

        @Override
        public void print(String message) {

        }

        @Override
        public void printXml(String tagName, String xml) {

        }

        // Writes the message as a full line when newLine is true; otherwise the message is
        // dropped.
        @Override
        public void println(String message, boolean newLine) {
            if(newLine) {
                logFile(message, true);
            }
        }

        // When newLine is true the text is written without a trailing line break, so the next
        // write continues the same line.
        @Override
        public void print(String message, boolean newLine) {
            if(newLine) {
                logFile(message, false);
            }
        }

        // Only the XML body is written; tagName is ignored.
        @Override
        public void printXml(String tagName, String xml, boolean newLine) {
            if(newLine) {
                logFile(xml, true);
            }
        }
    };

    /**
     * Runs on every client construction, so creating any client is enough to pick up a port change
     * for all clients.
     */
    protected AbstractClient() {
        // Rebuilds the shared Api from RestClient's current adapter when none exists yet or when
        // the port preference is marked changed.
        if (mApi == null || Preferences.isServerPortChanged()) {
            mApi = RestClient.getAdapter().create(Api.class);
            // Clearing the flag after rebuilding makes later clients reuse the new instance
            // instead of rebuilding again.
            Preferences.setServerPortChanged(false);
        }
        // Overwrites the gateway library's static logger each time, so all gateway logging goes
        // through LOG above.
        GatewayAbstractProvider.LOG = LOG;
        // Resolved last and per instance, because it depends on the concrete subclass.
        mInferedClass = getGenericClass();
    }

    /**
     * Audits are requested only when the runtime class is exactly EventClient; a subclass of
     * EventClient does not count.
     */
    protected List<T> sendGetSync(Map<String, String> map, boolean dateIndependency) throws CommSyncException {
        boolean isWithAudits = this.getClass().equals(EventClient.class);
        RequestObject requestObject = new RequestObject(mInferedClass, map, dateIndependency, isWithAudits);
        return sendGetSync(requestObject);
    }

    /**
     * Returns the body on success. On an unsuccessful response it returns an empty list if the
     * gateway message is one of the known texts, otherwise null. On an IOException it throws a
     * CommSyncException, built with true for the known texts and false for all others.
     */
    private List<T> sendGetSync(RequestObject requestObject) throws CommSyncException {
        try {
            // sendGet returns null for a class it has no branch for, so requireNonNull turns an
            // unsupported T into a NullPointerException.
            Response response = Objects.requireNonNull(sendGet(requestObject)).execute();
            if (response.isSuccessful())
                return (List<T>) response.body();

            // Check for errors
            String errorMessage = response.message();
            // Only text between the first <message> and </message> is inspected. The 9 added to
            // indexOf skips the length of "<message>" itself.
            if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
                errorMessage = errorMessage.substring(errorMessage.indexOf("<message>") + 9, errorMessage.indexOf("</message>")).toLowerCase();

                String errorMessage1 = "ObjectMapping: Object".toLowerCase();
                String errorMessage2 = "is not defined".toLowerCase();

                String gatewayError = "GetData : Error getting member values for object".toLowerCase();
                // Example: "<message>ObjectMapping: Object Foo is not defined</message>"
                // lowercases to "objectmapping: object foo is not defined", which contains both
                // fragments, so the result is an empty list rather than null.
                if ((errorMessage.contains(errorMessage1) && errorMessage.contains(errorMessage2)) ||
                        errorMessage.contains(gatewayError))
                    return new ArrayList<>();
            }

        } catch (IOException e) {
            // Same message parsing as above, but a matching text here is thrown as
            // CommSyncException(true) instead of returning an empty list.
            String errorMessage = e.getMessage();
            if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
                errorMessage = errorMessage.substring(errorMessage.indexOf("<message>") + 9, errorMessage.indexOf("</message>")).toLowerCase();

                String errorMessage1 = "ObjectMapping: Object".toLowerCase();
                String errorMessage2 = "is not defined".toLowerCase();

                String gatewayError = "GetData : Error getting member values for object".toLowerCase();
                if ((errorMessage.contains(errorMessage1) && errorMessage.contains(errorMessage2)) ||
                        errorMessage.contains(gatewayError))
                    throw new CommSyncException(true);
            }

            // Any IOException whose message lacks the known texts, or has no message at all, ends
            // here.
            throw new CommSyncException(false);
        }

        // Reached only for an unsuccessful response whose message is absent or matches none of the
        // known texts.
        return null;
    }

    protected void sendGet(Map<String, String> map, boolean dateIndependency, ServiceCallback callback, Class<?> clazz) {
        // This overload sends for the given class instead of T, and it requests audits for every
        // class except HealthEventDrugUsageObject.
        boolean isWithAudits = !clazz.equals(HealthEventDrugUsageObject.class);
        RequestObject requestObject = new RequestObject(clazz, map, dateIndependency, isWithAudits);
        // Dispatch in sendGet uses clazz, not T, so one client can read objects of other types
        // through this overload.
        Objects.requireNonNull(sendGet(requestObject)).enqueue(callback);
    }

    protected void sendGet(Map<String, String> map, boolean dateIndependency, ServiceCallback callback) {
        // Same audit rule as the synchronous map overload: only an exact EventClient requests
        // audits.
        boolean isWithAudits = this.getClass().equals(EventClient.class);
        RequestObject requestObject = new RequestObject(mInferedClass, map, dateIndependency, isWithAudits);
        Objects.requireNonNull(sendGet(requestObject)).enqueue(callback);
    }

    /**
     * Asynchronous query from nested where-conditions joined by the given LogicGate. Errors reach
     * the callback rather than this method.
     */
    protected void sendGet(List<List<WhereCondition>> whereConditions, boolean dateIndependency, LogicGate logicGate, ServiceCallback callback) {
        RequestObject requestObject = new RequestObject(mInferedClass, whereConditions, dateIndependency, logicGate);
        Objects.requireNonNull(sendGet(requestObject)).enqueue(callback);
    }

    /**
     * Unlike the map overload, an unsuccessful response here is not parsed and simply yields null.
     * Only IOException messages are mapped to CommSyncException.
     */
    protected List<T> sendGetSync(List<List<WhereCondition>> whereConditions, boolean dateIndependency, LogicGate logicGate) throws CommSyncException {
        RequestObject requestObject = new RequestObject(mInferedClass, whereConditions, dateIndependency, logicGate);
        try {
            Response response = Objects.requireNonNull(sendGet(requestObject)).execute();
            if (response.isSuccessful()) {
                return (List<T>) response.body();
            }

        } catch (IOException e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
                errorMessage = errorMessage.substring(errorMessage.indexOf("<message>") + 9, errorMessage.indexOf("</message>")).toLowerCase();

                String errorMessage1 = "ObjectMapping: Object".toLowerCase();
                String errorMessage2 = "is not defined".toLowerCase();

                String gatewayError = "GetData : Error getting member values for object".toLowerCase();
                if ((errorMessage.contains(errorMessage1) && errorMessage.contains(errorMessage2)) ||
                        errorMessage.contains(gatewayError))
                    throw new CommSyncException(true);
            }

            throw new CommSyncException(false);
        }

        // Returned for any unsuccessful response, whatever its message.
        return null;
    }

    /**
     * The builder produces the whole request for T; dateIndependant is passed through to build.
     */
    protected void sendGet(QueryBuilder queryBuilder, boolean dateIndependant, ServiceCallback callback) {
        RequestObject requestObject = new RequestObject(queryBuilder.build(mInferedClass, dateIndependant));
        Objects.requireNonNull(sendGet(requestObject)).enqueue(callback);
    }

    /**
     * Same error handling as the where-condition variant: null for an unsuccessful response,
     * CommSyncException for an IOException.
     */
    protected List<T> sendGetSync(QueryBuilder queryBuilder, boolean dateIndependant) throws CommSyncException {
        RequestObject requestObject = new RequestObject(queryBuilder.build(mInferedClass, dateIndependant));
        try {
            Response response = Objects.requireNonNull(sendGet(requestObject)).execute();
            if (response.isSuccessful()) {
                return (List<T>) response.body();
            }

        } catch (IOException e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
                errorMessage = errorMessage.substring(errorMessage.indexOf("<message>") + 9, errorMessage.indexOf("</message>")).toLowerCase();

                String errorMessage1 = "ObjectMapping: Object".toLowerCase();
                String errorMessage2 = "is not defined".toLowerCase();

                String gatewayError = "GetData : Error getting member values for object".toLowerCase();
                if ((errorMessage.contains(errorMessage1) && errorMessage.contains(errorMessage2)) ||
                        errorMessage.contains(gatewayError))
                    throw new CommSyncException(true);
            }

            throw new CommSyncException(false);
        }

        return null;
    }

    /**
     * Requests DataNotification records newer than lastKnownNotification, asking for ObjectType,
     * Action, ObjectId and ParentId.
     */
    protected void sendGetNotifications(int lastKnownNotification, ServiceCallback callback) {
        // The number is inserted straight into the XML; for example, 42 gives
        // "<lastKnownNotification>42</lastKnownNotification>" in the where clause.
        String data = "<?xml version=\"1.0\"?><requestData><object name=\"DataNotification\">" +
                "<property name = \"ObjectType\" /><property name = \"Action\" />" +
                "<property name = \"ObjectId\" /><property name = \"ParentId\" />" +
                "<where><lastKnownNotification>" +
                lastKnownNotification +
                "</lastKnownNotification></where>" +
                "</object></requestData>";
        // The request is built with this client's inferred class, and sendGet picks the Api method
        // from the class the request object holds.
        RequestObject requestObject = new RequestObject(mInferedClass, data);
        Objects.requireNonNull(sendGet(requestObject)).enqueue(callback);
    }

    /**
     * Maps the request's class to its typed Api read method by comparing simple names. Every
     * branch sends the same GetData operation name as the action string, so the branches differ
     * only in the response type each Api method parses.
     */
    private Call<?> sendGet(RequestObject requestObject) {
        Call call = null;

        // Because the comparison uses simple names, two classes with the same simple name in
        // different packages would take the same branch.
        String className = requestObject.clazz.getSimpleName();
        if (className.equals(AbortionEventObject.class.getSimpleName())) {
            call = mApi.getAbortionEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalActionSettingObject.class.getSimpleName())) {
            call = mApi.getAnimalActionSettings(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalGroupObject.class.getSimpleName())) {
            call = mApi.getAnimalGroups(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalMilkSettingObject.class.getSimpleName())) {
            call = mApi.getAnimalMilkSettings(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalNoteEventObject.class.getSimpleName())) {
            call = mApi.getAnimalNoteEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalObject.class.getSimpleName())) {
            call = mApi.getAnimals(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(BcsDailyDataObject.class.getSimpleName())) {
            call = mApi.getBcsDailyDatas(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(BreedingPersonObject.class.getSimpleName())) {
            call = mApi.getBreedingPersons(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(BullObject.class.getSimpleName())) {
            call = mApi.getBulls(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(CullEventObject.class.getSimpleName())) {
            call = mApi.getCullEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(DiagnosesAndTreatmentEventObject.class.getSimpleName())) {
            call = mApi.getDiagnosesAndTreatmentEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(DiagnosisObject.class.getSimpleName())) {
            call = mApi.getDiagnosis(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(DrugObject.class.getSimpleName())) {
            call = mApi.getDrugs(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(DrugParametersObject.class.getSimpleName())) {
            call = mApi.getDrugParameters(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(DryOffEventObject.class.getSimpleName())) {
            call = mApi.getDryOffEvent(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(GroupChangeEventObject.class.getSimpleName())) {
            call = mApi.getGroupChangeEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(HealthEventDrugUsageObject.class.getSimpleName())) {
            call = mApi.getHealthEventDrugUsages(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(HeatEventObject.class.getSimpleName())) {
            call = mApi.getHeatEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(HerdObject.class.getSimpleName())) {
            call = mApi.getHerds(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(InseminationEventObject.class.getSimpleName())) {
            call = mApi.getInseminationEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(PregnancyCheckEventObject.class.getSimpleName())) {
            call = mApi.getPregnancyCheckEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(SemenObject.class.getSimpleName())) {
            call = mApi.getSemens(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(SortAnimalObject.class.getSimpleName())) {
            call = mApi.getSortAnimals(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(TreatmentDrugUsageObject.class.getSimpleName())) {
            call = mApi.getTreatmentDrugUsages(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(TreatmentObject.class.getSimpleName())) {
            call = mApi.getTreatments(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(UserObject.class.getSimpleName())) {
            call = mApi.getUsers(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalDailyObject.class.getSimpleName())) {
            call = mApi.getAnimalDaily(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(CalvingEventObject.class.getSimpleName())) {
            call = mApi.getCalvingEvent(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(HeatCodeObject.class.getSimpleName())) {
            call = mApi.getHeatCodes(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(SortAreaObject.class.getSimpleName())) {
            call = mApi.getSortAreas(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalActivityObject.class.getSimpleName())) {
            call = mApi.getAnimalActivities(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(ActivityLevelDataObject.class.getSimpleName())) {
            call = mApi.getActivityLevelDataObject(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(HeatSignObject.class.getSimpleName())) {
            call = mApi.getHeatSigns(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(FarmObject.class.getSimpleName())) {
            call = mApi.getFarm(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalFeedDailyConsumptionObject.class.getSimpleName())) {
            call = mApi.getAnimalFeedDailyConsumption(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(FeedObject.class.getSimpleName())) {
            call = mApi.getFeed(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(AnimalSelectionObject.class.getSimpleName())) {
            call = mApi.getAnimalSelection(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(PregCheckStatusObject.class.getSimpleName())) {
            call = mApi.getPregCheckStatus(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(CalvingEaseTypeObject.class.getSimpleName())) {
            call = mApi.getCalvingEaseTypeObject(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(NotificationObject.class.getSimpleName())) {
            call = mApi.getNotifications(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(MaleOrFemaleAnimalObject.class.getSimpleName())) {
            call = mApi.getMaleOrFemale(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        } else if (className.equals(BCSEventObject.class.getSimpleName())) {
            call = mApi.getBCSEvents(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetData);
        }

        // Null when no branch matched; every caller wraps this in requireNonNull.
        return call;
    }

    /**
     * Asynchronous create; success and failure go only to the callback.
     */
    private void sendCreate(RequestObject requestObject, ServiceCallback callback) {
        mApi.create(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.CreateData).enqueue(callback);
    }

    /**
     * Returns the parsed ResponseObject. It returns null both for an unsuccessful response and for
     * an IOException, which is printed and not rethrown, so callers cannot tell the two apart.
     */
    private ResponseObject sendCreate(RequestObject requestObject) {
        try {
            Response<ResponseObject> response = mApi.create(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.CreateData).execute();
            if (response.isSuccessful())
                return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Stores the gateway error together with the message as an ErrorObject in the default Realm.
     * insertOrUpdate means an ErrorObject with an existing primary key replaces the stored one.
     */
    public static void saveError(String message, final GatewayException e) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        final ErrorObject error = new ErrorObject(e, message);
        // Runs inside the transaction begun above; Realm writes outside a transaction throw.
        realm.insertOrUpdate(error);
        realm.commitTransaction();
        // Closes the instance obtained from getDefaultInstance, which releases this call's Realm
        // reference.
        realm.close();
    }

    /**
     * Asynchronous update with a prepared RequestObject, sent with the UpdateData operation name.
     */
    protected void sendUpdate(RequestObject requestObject, ServiceCallback callback) {
        mApi.update(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.UpdateData).enqueue(callback);
    }

    /**
     * Synchronous update. It returns null for an unsuccessful response or an IOException, and the
     * exception is only printed.
     */
    protected UpdateResponseObject sendUpdate(RequestObject requestObject) {
        try {
            Response<UpdateResponseObject> response = mApi.update(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.UpdateData).execute();
            if (response.isSuccessful())
                return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Asks the gateway for metadata of the given object and entity type. The raw String result
     * goes to the callback.
     */
    protected void sendGetMetadata(String objectType, String entityType, ServiceCallback callback) {
        RequestObject requestObject = new RequestObject(objectType, entityType);
        mApi.getMetadata(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetMetadata).enqueue(callback);
    }

    /**
     * Returns the metadata text. An unsuccessful response gives null, and an IOException is mapped
     * to CommSyncException with the same message rules as the read methods.
     */
    protected String sendGetMetadataSync(String objectType, String entityType) throws CommSyncException {
        RequestObject requestObject = new RequestObject(objectType, entityType);
        try {
            Response<String> response = mApi.getMetadata(requestObject, "http://tempuri.org/IGatewayService/" + GatewayServices.GetMetadata).execute();
            if (response.isSuccessful())
                return response.body();
        } catch (IOException e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
                errorMessage = errorMessage.substring(errorMessage.indexOf("<message>") + 9, errorMessage.indexOf("</message>")).toLowerCase();

                String errorMessage1 = "ObjectMapping: Object".toLowerCase();
                String errorMessage2 = "is not defined".toLowerCase();

                String gatewayError = "GetData : Error getting member values for object".toLowerCase();
                if ((errorMessage.contains(errorMessage1) && errorMessage.contains(errorMessage2)) ||
                        errorMessage.contains(gatewayError))
                    throw new CommSyncException(true);
            }

            throw new CommSyncException(false);
        }

        return null;
    }

    /**
     * Wraps a single object in a RequestObject and sends it asynchronously with the CreateData
     * operation name.
     */
    protected void sendCreate(Object data, ServiceCallback callback) {
        RequestObject requestObject = new RequestObject(data);
        sendCreate(requestObject, callback);
    }

    /**
     * Java picks this overload over the Object one only when the argument's static type is a List.
     * A List held in an Object variable goes to the single-object version.
     */
    public void sendCreate(List<?> data, ServiceCallback callback) {
        RequestObject requestObject = new RequestObject(data);
        sendCreate(requestObject, callback);
    }

    /**
     * Synchronous single-object create. Null means the request failed or the response was
     * unsuccessful.
     */
    public ResponseObject sendCreate(Object data) {
        RequestObject requestObject = new RequestObject(data);
        return sendCreate(requestObject);
    }

    /**
     * Synchronous list create, with the same null-on-failure result as the single-object version.
     */
    public ResponseObject sendCreate(List<?> data) {
        RequestObject requestObject = new RequestObject(data);
        return sendCreate(requestObject);
    }

    /**
     * @return inferred T class of the current class
     */
    private Class<T> getGenericClass() {
        Class<T> clazz;
        // Reads the type argument the concrete subclass passed to AbstractClient. For example,
        // class X extends AbstractClient<AnimalObject> yields AnimalObject.
        ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
        Type[] typeVars = superClass.getActualTypeArguments();
        String thisClassType = typeVars[0].toString();
        // If the subclass still passes a type variable named T, no concrete class is known, and
        // the method falls through to return null.
        if (!thisClassType.equals("T")) {
            // For a concrete class, Type.toString() reads "class
            // com.bralador.delprotouch.model.AnimalObject", so element 1 of the split is the fully
            // qualified name that Class.forName needs.
            String tClassName = typeVars[0].toString().split(" ")[1];
            try {
                clazz = (Class<T>) Class.forName(tClassName);
                return clazz;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Null means T could not be resolved. sendGet would then fail when it reads the simple
        // name of the request's class.
        return null;
    }
}
