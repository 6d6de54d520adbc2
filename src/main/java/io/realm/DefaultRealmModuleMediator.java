/*
 * Routes each per-model operation the Realm library asks of its mediator to the matching
 * ...RealmProxy class of one of fifty model classes, choosing the proxy by comparing a Class
 * object against each model class in turn. The static MODEL_CLASSES set, built once at class load,
 * is what getModelClasses returns, so it and every dispatch chain must name the same classes.
 * Methods given a Class call checkClass first; methods given an instance take the class from it,
 * stepping to the superclass for a RealmObjectProxy. An unmatched class ends in the exception from
 * getMissingProxyClassException, and newInstance fills and clears a shared object context around
 * proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import com.bralador.delprotouch.events.storage.EventStorage;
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
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.DrugParametersObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.EnumObject;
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
import com.bralador.delprotouch.model.IntegerObject;
import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.model.UserObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Exact model types this mediator serves, fixed for the life of the class: it is assigned once
     * in the static block and is an unmodifiable view. Membership is by Class identity, so a
     * subclass or a proxy class of a listed model is not itself a member. Callers that loop over
     * it see fifty entries, one per distinct class added below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local set and published to MODEL_CLASSES only once complete, so the field
        // never refers to a partly built set. A HashSet keeps no insertion order, so iterating
        // getModelClasses() yields these classes in hash order, not the order written here. Adding
        // the same class twice would leave a single entry rather than a duplicate.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(CalvingEventObject.class);
        modelClasses.add(BreedingPersonObject.class);
        modelClasses.add(MaleOrFemaleAnimalObject.class);
        modelClasses.add(AnimalSelectionObject.class);
        modelClasses.add(PregCheckStatusObject.class);
        modelClasses.add(HeatSignObject.class);
        modelClasses.add(HerdObject.class);
        modelClasses.add(AnimalNoteEventObject.class);
        modelClasses.add(SortAreaObject.class);
        modelClasses.add(CalvingEaseTypeObject.class);
        modelClasses.add(ActivityLevelDataObject.class);
        modelClasses.add(InseminationEventObject.class);
        modelClasses.add(AnimalFeedDailyConsumptionObject.class);
        modelClasses.add(AnimalMilkSettingObject.class);
        modelClasses.add(BullObject.class);
        modelClasses.add(HeatEventObject.class);
        modelClasses.add(UserObject.class);
        // EventStorage comes from the events.storage package rather than the model package, but it
        // is registered the same way. Every chain below has an EventStorage branch routing to
        // EventStorageRealmProxy, so it is treated exactly like the model-package classes.
        modelClasses.add(EventStorage.class);
        modelClasses.add(DiagnosesAndTreatmentEventObject.class);
        modelClasses.add(TreatmentDrugUsageObject.class);
        modelClasses.add(AnimalActionSettingObject.class);
        modelClasses.add(SemenObject.class);
        modelClasses.add(DrugObject.class);
        modelClasses.add(ErrorObject.class);
        modelClasses.add(HeatCodeObject.class);
        modelClasses.add(PregnancyCheckEventObject.class);
        modelClasses.add(GroupChangeEventObject.class);
        modelClasses.add(FeedObject.class);
        modelClasses.add(HealthEventDrugUsageObject.class);
        modelClasses.add(FarmObject.class);
        modelClasses.add(EnumItemObject.class);
        modelClasses.add(AnimalActivityObject.class);
        // CodeSetObject and the later CodeSetItemObject are two separate classes, each with its
        // own entry and its own proxy. The same holds for EnumObject and EnumItemObject. Matching
        // is by exact Class, never by name prefix, so neither of these pairs can shadow the other
        // in any chain.
        modelClasses.add(CodeSetObject.class);
        modelClasses.add(BcsDailyDataObject.class);
        modelClasses.add(CalvingNoteObject.class);
        modelClasses.add(AbortionEventObject.class);
        modelClasses.add(DiagnosisObject.class);
        modelClasses.add(AnimalDailyObject.class);
        modelClasses.add(DrugParametersObject.class);
        modelClasses.add(AnimalObject.class);
        modelClasses.add(CullEventObject.class);
        modelClasses.add(TreatmentObject.class);
        modelClasses.add(BCSEventObject.class);
        modelClasses.add(BatchListObject.class);
        modelClasses.add(IntegerObject.class);
        modelClasses.add(SortAnimalObject.class);
        modelClasses.add(AnimalGroupObject.class);
        modelClasses.add(EnumObject.class);
        modelClasses.add(DryOffEventObject.class);
        modelClasses.add(CodeSetItemObject.class);
        // Wrapped as unmodifiable so that add or remove on the set returned by getModelClasses
        // throws UnsupportedOperationException instead of changing what the mediator reports. The
        // wrapper is a view over modelClasses. That local goes out of scope when the static block
        // ends, so no other reference remains through which the contents could change.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema description of one model class by handing realmSchema to that class's
     * proxy and returning the RealmObjectSchema the proxy produces. The mediator keeps nothing
     * from the result; the caller owns both the schema passed in and the object returned.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // Runs the inherited RealmProxyMediator check before any comparison, so a class it rejects
        // never reaches the chain. A class that passes the check but equals none of the branches
        // is still caught by the final else.
        checkClass(clazz);

        // Class.equals compares Class objects by identity, so only the exact model class matches.
        // A subclass of CalvingEventObject, or the proxy class CalvingEventObjectRealmProxy passed
        // as clazz, matches neither this branch nor any other. Branches are tried from the top and
        // the first match returns at once.
        if (clazz.equals(CalvingEventObject.class)) {
            // Calls the proxy's static method; no proxy instance exists or is needed to build a
            // schema, so this path allocates no model object.
            return io.realm.CalvingEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return io.realm.BreedingPersonObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return io.realm.MaleOrFemaleAnimalObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return io.realm.AnimalSelectionObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return io.realm.PregCheckStatusObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HeatSignObject.class)) {
            return io.realm.HeatSignObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HerdObject.class)) {
            return io.realm.HerdObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return io.realm.AnimalNoteEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SortAreaObject.class)) {
            return io.realm.SortAreaObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return io.realm.CalvingEaseTypeObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return io.realm.ActivityLevelDataObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(InseminationEventObject.class)) {
            return io.realm.InseminationEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return io.realm.AnimalMilkSettingObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BullObject.class)) {
            return io.realm.BullObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HeatEventObject.class)) {
            return io.realm.HeatEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserObject.class)) {
            return io.realm.UserObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EventStorage.class)) {
            return io.realm.EventStorageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return io.realm.TreatmentDrugUsageObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return io.realm.AnimalActionSettingObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SemenObject.class)) {
            return io.realm.SemenObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DrugObject.class)) {
            return io.realm.DrugObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ErrorObject.class)) {
            return io.realm.ErrorObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HeatCodeObject.class)) {
            return io.realm.HeatCodeObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return io.realm.PregnancyCheckEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return io.realm.GroupChangeEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FeedObject.class)) {
            return io.realm.FeedObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return io.realm.HealthEventDrugUsageObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FarmObject.class)) {
            return io.realm.FarmObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EnumItemObject.class)) {
            return io.realm.EnumItemObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return io.realm.AnimalActivityObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CodeSetObject.class)) {
            return io.realm.CodeSetObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return io.realm.BcsDailyDataObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return io.realm.CalvingNoteObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AbortionEventObject.class)) {
            return io.realm.AbortionEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DiagnosisObject.class)) {
            return io.realm.DiagnosisObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return io.realm.AnimalDailyObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DrugParametersObject.class)) {
            return io.realm.DrugParametersObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalObject.class)) {
            return io.realm.AnimalObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CullEventObject.class)) {
            return io.realm.CullEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TreatmentObject.class)) {
            return io.realm.TreatmentObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BCSEventObject.class)) {
            return io.realm.BCSEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BatchListObject.class)) {
            return io.realm.BatchListObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(IntegerObject.class)) {
            return io.realm.IntegerObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SortAnimalObject.class)) {
            return io.realm.SortAnimalObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return io.realm.AnimalGroupObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EnumObject.class)) {
            return io.realm.EnumObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DryOffEventObject.class)) {
            return io.realm.DryOffEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return io.realm.CodeSetItemObjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Reached only when clazz passed checkClass but equals none of the fifty model
            // classes, such as a model class listed nowhere in this file.
            // getMissingProxyClassException builds the exception and this line throws it, so the
            // method never returns null to its caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Has the proxy for clazz check the table stored behind sharedRealm against the model's
     * fields, and returns the ColumnInfo the proxy builds. That is the same type newInstance later
     * takes as an argument. allowExtraColumns is passed on unchanged, leaving the proxy to decide
     * whether columns present in the file but absent from the model are accepted.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        // The branch order copies createRealmObjectSchema. The order cannot change any result,
        // because a given Class object equals at most one model class, so at most one branch ever
        // matches.
        if (clazz.equals(CalvingEventObject.class)) {
            // The proxy receives the sharedRealm handle directly and no Realm wrapper, so this
            // check works on the shared state without needing a Realm instance.
            return io.realm.CalvingEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return io.realm.BreedingPersonObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return io.realm.MaleOrFemaleAnimalObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return io.realm.AnimalSelectionObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return io.realm.PregCheckStatusObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HeatSignObject.class)) {
            return io.realm.HeatSignObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HerdObject.class)) {
            return io.realm.HerdObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return io.realm.AnimalNoteEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SortAreaObject.class)) {
            return io.realm.SortAreaObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return io.realm.CalvingEaseTypeObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return io.realm.ActivityLevelDataObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(InseminationEventObject.class)) {
            return io.realm.InseminationEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return io.realm.AnimalMilkSettingObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BullObject.class)) {
            return io.realm.BullObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HeatEventObject.class)) {
            return io.realm.HeatEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserObject.class)) {
            return io.realm.UserObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventStorage.class)) {
            return io.realm.EventStorageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return io.realm.TreatmentDrugUsageObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return io.realm.AnimalActionSettingObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SemenObject.class)) {
            return io.realm.SemenObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DrugObject.class)) {
            return io.realm.DrugObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ErrorObject.class)) {
            return io.realm.ErrorObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HeatCodeObject.class)) {
            return io.realm.HeatCodeObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return io.realm.PregnancyCheckEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return io.realm.GroupChangeEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FeedObject.class)) {
            return io.realm.FeedObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return io.realm.HealthEventDrugUsageObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FarmObject.class)) {
            return io.realm.FarmObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EnumItemObject.class)) {
            return io.realm.EnumItemObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return io.realm.AnimalActivityObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CodeSetObject.class)) {
            return io.realm.CodeSetObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return io.realm.BcsDailyDataObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return io.realm.CalvingNoteObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AbortionEventObject.class)) {
            return io.realm.AbortionEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DiagnosisObject.class)) {
            return io.realm.DiagnosisObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return io.realm.AnimalDailyObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DrugParametersObject.class)) {
            return io.realm.DrugParametersObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalObject.class)) {
            return io.realm.AnimalObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CullEventObject.class)) {
            return io.realm.CullEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TreatmentObject.class)) {
            return io.realm.TreatmentObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BCSEventObject.class)) {
            return io.realm.BCSEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BatchListObject.class)) {
            return io.realm.BatchListObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IntegerObject.class)) {
            return io.realm.IntegerObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SortAnimalObject.class)) {
            return io.realm.SortAnimalObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return io.realm.AnimalGroupObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EnumObject.class)) {
            return io.realm.EnumObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DryOffEventObject.class)) {
            return io.realm.DryOffEventObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return io.realm.CodeSetItemObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Thrown rather than returning null, so a class with no branch can never pass through
            // as a table with missing column info.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names exposed by the proxy for clazz. The mediator neither copies
     * nor wraps it, so whatever mutability the proxy's list has reaches the caller unchanged.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Same fifty-way dispatch as above. The proxy methods take no arguments here, because the
        // field names depend only on the model class and not on any Realm or row.
        if (clazz.equals(CalvingEventObject.class)) {
            return io.realm.CalvingEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return io.realm.BreedingPersonObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return io.realm.MaleOrFemaleAnimalObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return io.realm.AnimalSelectionObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return io.realm.PregCheckStatusObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(HeatSignObject.class)) {
            return io.realm.HeatSignObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(HerdObject.class)) {
            return io.realm.HerdObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return io.realm.AnimalNoteEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SortAreaObject.class)) {
            return io.realm.SortAreaObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return io.realm.CalvingEaseTypeObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return io.realm.ActivityLevelDataObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(InseminationEventObject.class)) {
            return io.realm.InseminationEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return io.realm.AnimalMilkSettingObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BullObject.class)) {
            return io.realm.BullObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(HeatEventObject.class)) {
            return io.realm.HeatEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(UserObject.class)) {
            return io.realm.UserObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(EventStorage.class)) {
            return io.realm.EventStorageRealmProxy.getFieldNames();
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return io.realm.TreatmentDrugUsageObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return io.realm.AnimalActionSettingObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SemenObject.class)) {
            return io.realm.SemenObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(DrugObject.class)) {
            return io.realm.DrugObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(ErrorObject.class)) {
            return io.realm.ErrorObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(HeatCodeObject.class)) {
            return io.realm.HeatCodeObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return io.realm.PregnancyCheckEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return io.realm.GroupChangeEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(FeedObject.class)) {
            return io.realm.FeedObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return io.realm.HealthEventDrugUsageObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(FarmObject.class)) {
            return io.realm.FarmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(EnumItemObject.class)) {
            return io.realm.EnumItemObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return io.realm.AnimalActivityObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CodeSetObject.class)) {
            return io.realm.CodeSetObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return io.realm.BcsDailyDataObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return io.realm.CalvingNoteObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AbortionEventObject.class)) {
            return io.realm.AbortionEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(DiagnosisObject.class)) {
            return io.realm.DiagnosisObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return io.realm.AnimalDailyObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(DrugParametersObject.class)) {
            return io.realm.DrugParametersObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalObject.class)) {
            return io.realm.AnimalObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CullEventObject.class)) {
            return io.realm.CullEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(TreatmentObject.class)) {
            return io.realm.TreatmentObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BCSEventObject.class)) {
            return io.realm.BCSEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(BatchListObject.class)) {
            return io.realm.BatchListObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(IntegerObject.class)) {
            return io.realm.IntegerObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SortAnimalObject.class)) {
            return io.realm.SortAnimalObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return io.realm.AnimalGroupObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(EnumObject.class)) {
            return io.realm.EnumObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(DryOffEventObject.class)) {
            return io.realm.DryOffEventObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return io.realm.CodeSetItemObjectRealmProxy.getFieldNames();
        } else {
            // Closes the chain the same way as every other method: a class with no branch gets the
            // exception from getMissingProxyClassException instead of an empty list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name of the table that stores clazz, as given by its proxy; the mediator derives
     * no part of the name itself. Two model classes get distinct tables only as far as their
     * proxies return distinct names, so the uniqueness rule lives in the proxies.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each branch forwards with no arguments, just like getFieldNames, so the answer is fixed
        // per class and the same on every call for that class.
        if (clazz.equals(CalvingEventObject.class)) {
            return io.realm.CalvingEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return io.realm.BreedingPersonObjectRealmProxy.getTableName();
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return io.realm.MaleOrFemaleAnimalObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return io.realm.AnimalSelectionObjectRealmProxy.getTableName();
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return io.realm.PregCheckStatusObjectRealmProxy.getTableName();
        } else if (clazz.equals(HeatSignObject.class)) {
            return io.realm.HeatSignObjectRealmProxy.getTableName();
        } else if (clazz.equals(HerdObject.class)) {
            return io.realm.HerdObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return io.realm.AnimalNoteEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(SortAreaObject.class)) {
            return io.realm.SortAreaObjectRealmProxy.getTableName();
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return io.realm.CalvingEaseTypeObjectRealmProxy.getTableName();
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return io.realm.ActivityLevelDataObjectRealmProxy.getTableName();
        } else if (clazz.equals(InseminationEventObject.class)) {
            return io.realm.InseminationEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return io.realm.AnimalMilkSettingObjectRealmProxy.getTableName();
        } else if (clazz.equals(BullObject.class)) {
            return io.realm.BullObjectRealmProxy.getTableName();
        } else if (clazz.equals(HeatEventObject.class)) {
            return io.realm.HeatEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(UserObject.class)) {
            return io.realm.UserObjectRealmProxy.getTableName();
        } else if (clazz.equals(EventStorage.class)) {
            return io.realm.EventStorageRealmProxy.getTableName();
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return io.realm.TreatmentDrugUsageObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return io.realm.AnimalActionSettingObjectRealmProxy.getTableName();
        } else if (clazz.equals(SemenObject.class)) {
            return io.realm.SemenObjectRealmProxy.getTableName();
        } else if (clazz.equals(DrugObject.class)) {
            return io.realm.DrugObjectRealmProxy.getTableName();
        } else if (clazz.equals(ErrorObject.class)) {
            return io.realm.ErrorObjectRealmProxy.getTableName();
        } else if (clazz.equals(HeatCodeObject.class)) {
            return io.realm.HeatCodeObjectRealmProxy.getTableName();
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return io.realm.PregnancyCheckEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return io.realm.GroupChangeEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(FeedObject.class)) {
            return io.realm.FeedObjectRealmProxy.getTableName();
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return io.realm.HealthEventDrugUsageObjectRealmProxy.getTableName();
        } else if (clazz.equals(FarmObject.class)) {
            return io.realm.FarmObjectRealmProxy.getTableName();
        } else if (clazz.equals(EnumItemObject.class)) {
            return io.realm.EnumItemObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return io.realm.AnimalActivityObjectRealmProxy.getTableName();
        } else if (clazz.equals(CodeSetObject.class)) {
            return io.realm.CodeSetObjectRealmProxy.getTableName();
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return io.realm.BcsDailyDataObjectRealmProxy.getTableName();
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return io.realm.CalvingNoteObjectRealmProxy.getTableName();
        } else if (clazz.equals(AbortionEventObject.class)) {
            return io.realm.AbortionEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(DiagnosisObject.class)) {
            return io.realm.DiagnosisObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return io.realm.AnimalDailyObjectRealmProxy.getTableName();
        } else if (clazz.equals(DrugParametersObject.class)) {
            return io.realm.DrugParametersObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalObject.class)) {
            return io.realm.AnimalObjectRealmProxy.getTableName();
        } else if (clazz.equals(CullEventObject.class)) {
            return io.realm.CullEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(TreatmentObject.class)) {
            return io.realm.TreatmentObjectRealmProxy.getTableName();
        } else if (clazz.equals(BCSEventObject.class)) {
            return io.realm.BCSEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(BatchListObject.class)) {
            return io.realm.BatchListObjectRealmProxy.getTableName();
        } else if (clazz.equals(IntegerObject.class)) {
            return io.realm.IntegerObjectRealmProxy.getTableName();
        } else if (clazz.equals(SortAnimalObject.class)) {
            return io.realm.SortAnimalObjectRealmProxy.getTableName();
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return io.realm.AnimalGroupObjectRealmProxy.getTableName();
        } else if (clazz.equals(EnumObject.class)) {
            return io.realm.EnumObjectRealmProxy.getTableName();
        } else if (clazz.equals(DryOffEventObject.class)) {
            return io.realm.DryOffEventObjectRealmProxy.getTableName();
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return io.realm.CodeSetItemObjectRealmProxy.getTableName();
        } else {
            // Reached for a class that passed checkClass but has no branch. Like every else branch
            // in this class, it throws instead of returning a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object of clazz bound to an existing row. The proxies are created with
     * no-argument constructors, so the realm, row, column info, default-value flag and list of
     * excluded fields are handed over through the object context taken from
     * BaseRealm.objectContext rather than as constructor arguments. The context is filled first
     * and cleared last, so it holds these values only while one construction is under way.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched before the try, so the finally block can refer to the same context object
        // whatever happens inside the try.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Every value the new proxy may need is stored before checkClass and before any
            // constructor runs. baseRealm arrives typed as Object and is cast to BaseRealm here,
            // so a non-BaseRealm argument throws ClassCastException inside the try and still
            // reaches the clearing finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is filled. A rejected class therefore still passes through
            // finally, which leaves no realm, row or column values behind in the context.
            checkClass(clazz);

            // Each branch constructs the concrete proxy and returns it through clazz.cast, which
            // checks at run time that the object is an instance of the requested type. Each proxy
            // is built for the model class it is compared against and extends it, the same
            // relation copyOrUpdate relies on when it takes the superclass. So the cast succeeds
            // in every matching branch.
            if (clazz.equals(CalvingEventObject.class)) {
                // A new proxy object is created on every call, even for the same row twice.
                // Callers therefore get distinct Java objects for one row, and must not rely on
                // identity to detect the same row.
                return clazz.cast(new io.realm.CalvingEventObjectRealmProxy());
            } else if (clazz.equals(BreedingPersonObject.class)) {
                return clazz.cast(new io.realm.BreedingPersonObjectRealmProxy());
            } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
                return clazz.cast(new io.realm.MaleOrFemaleAnimalObjectRealmProxy());
            } else if (clazz.equals(AnimalSelectionObject.class)) {
                return clazz.cast(new io.realm.AnimalSelectionObjectRealmProxy());
            } else if (clazz.equals(PregCheckStatusObject.class)) {
                return clazz.cast(new io.realm.PregCheckStatusObjectRealmProxy());
            } else if (clazz.equals(HeatSignObject.class)) {
                return clazz.cast(new io.realm.HeatSignObjectRealmProxy());
            } else if (clazz.equals(HerdObject.class)) {
                return clazz.cast(new io.realm.HerdObjectRealmProxy());
            } else if (clazz.equals(AnimalNoteEventObject.class)) {
                return clazz.cast(new io.realm.AnimalNoteEventObjectRealmProxy());
            } else if (clazz.equals(SortAreaObject.class)) {
                return clazz.cast(new io.realm.SortAreaObjectRealmProxy());
            } else if (clazz.equals(CalvingEaseTypeObject.class)) {
                return clazz.cast(new io.realm.CalvingEaseTypeObjectRealmProxy());
            } else if (clazz.equals(ActivityLevelDataObject.class)) {
                return clazz.cast(new io.realm.ActivityLevelDataObjectRealmProxy());
            } else if (clazz.equals(InseminationEventObject.class)) {
                return clazz.cast(new io.realm.InseminationEventObjectRealmProxy());
            } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
                return clazz.cast(new io.realm.AnimalFeedDailyConsumptionObjectRealmProxy());
            } else if (clazz.equals(AnimalMilkSettingObject.class)) {
                return clazz.cast(new io.realm.AnimalMilkSettingObjectRealmProxy());
            } else if (clazz.equals(BullObject.class)) {
                return clazz.cast(new io.realm.BullObjectRealmProxy());
            } else if (clazz.equals(HeatEventObject.class)) {
                return clazz.cast(new io.realm.HeatEventObjectRealmProxy());
            } else if (clazz.equals(UserObject.class)) {
                return clazz.cast(new io.realm.UserObjectRealmProxy());
            } else if (clazz.equals(EventStorage.class)) {
                return clazz.cast(new io.realm.EventStorageRealmProxy());
            } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                return clazz.cast(new io.realm.DiagnosesAndTreatmentEventObjectRealmProxy());
            } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
                return clazz.cast(new io.realm.TreatmentDrugUsageObjectRealmProxy());
            } else if (clazz.equals(AnimalActionSettingObject.class)) {
                return clazz.cast(new io.realm.AnimalActionSettingObjectRealmProxy());
            } else if (clazz.equals(SemenObject.class)) {
                return clazz.cast(new io.realm.SemenObjectRealmProxy());
            } else if (clazz.equals(DrugObject.class)) {
                return clazz.cast(new io.realm.DrugObjectRealmProxy());
            } else if (clazz.equals(ErrorObject.class)) {
                return clazz.cast(new io.realm.ErrorObjectRealmProxy());
            } else if (clazz.equals(HeatCodeObject.class)) {
                return clazz.cast(new io.realm.HeatCodeObjectRealmProxy());
            } else if (clazz.equals(PregnancyCheckEventObject.class)) {
                return clazz.cast(new io.realm.PregnancyCheckEventObjectRealmProxy());
            } else if (clazz.equals(GroupChangeEventObject.class)) {
                return clazz.cast(new io.realm.GroupChangeEventObjectRealmProxy());
            } else if (clazz.equals(FeedObject.class)) {
                return clazz.cast(new io.realm.FeedObjectRealmProxy());
            } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                return clazz.cast(new io.realm.HealthEventDrugUsageObjectRealmProxy());
            } else if (clazz.equals(FarmObject.class)) {
                return clazz.cast(new io.realm.FarmObjectRealmProxy());
            } else if (clazz.equals(EnumItemObject.class)) {
                return clazz.cast(new io.realm.EnumItemObjectRealmProxy());
            } else if (clazz.equals(AnimalActivityObject.class)) {
                return clazz.cast(new io.realm.AnimalActivityObjectRealmProxy());
            } else if (clazz.equals(CodeSetObject.class)) {
                return clazz.cast(new io.realm.CodeSetObjectRealmProxy());
            } else if (clazz.equals(BcsDailyDataObject.class)) {
                return clazz.cast(new io.realm.BcsDailyDataObjectRealmProxy());
            } else if (clazz.equals(CalvingNoteObject.class)) {
                return clazz.cast(new io.realm.CalvingNoteObjectRealmProxy());
            } else if (clazz.equals(AbortionEventObject.class)) {
                return clazz.cast(new io.realm.AbortionEventObjectRealmProxy());
            } else if (clazz.equals(DiagnosisObject.class)) {
                return clazz.cast(new io.realm.DiagnosisObjectRealmProxy());
            } else if (clazz.equals(AnimalDailyObject.class)) {
                return clazz.cast(new io.realm.AnimalDailyObjectRealmProxy());
            } else if (clazz.equals(DrugParametersObject.class)) {
                return clazz.cast(new io.realm.DrugParametersObjectRealmProxy());
            } else if (clazz.equals(AnimalObject.class)) {
                return clazz.cast(new io.realm.AnimalObjectRealmProxy());
            } else if (clazz.equals(CullEventObject.class)) {
                return clazz.cast(new io.realm.CullEventObjectRealmProxy());
            } else if (clazz.equals(TreatmentObject.class)) {
                return clazz.cast(new io.realm.TreatmentObjectRealmProxy());
            } else if (clazz.equals(BCSEventObject.class)) {
                return clazz.cast(new io.realm.BCSEventObjectRealmProxy());
            } else if (clazz.equals(BatchListObject.class)) {
                return clazz.cast(new io.realm.BatchListObjectRealmProxy());
            } else if (clazz.equals(IntegerObject.class)) {
                return clazz.cast(new io.realm.IntegerObjectRealmProxy());
            } else if (clazz.equals(SortAnimalObject.class)) {
                return clazz.cast(new io.realm.SortAnimalObjectRealmProxy());
            } else if (clazz.equals(AnimalGroupObject.class)) {
                return clazz.cast(new io.realm.AnimalGroupObjectRealmProxy());
            } else if (clazz.equals(EnumObject.class)) {
                return clazz.cast(new io.realm.EnumObjectRealmProxy());
            } else if (clazz.equals(DryOffEventObject.class)) {
                return clazz.cast(new io.realm.DryOffEventObjectRealmProxy());
            } else if (clazz.equals(CodeSetItemObject.class)) {
                return clazz.cast(new io.realm.CodeSetItemObjectRealmProxy());
            } else {
                // Thrown inside the try, so the context is cleared before the exception leaves the
                // method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional. Values set for this row therefore cannot
            // carry over into the next construction that reads the same context object, and the
            // context no longer keeps the BaseRealm, Row or excludeFields references reachable.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Every call yields the same object,
     * so comparing results by identity holds between calls and no allocation happens per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to its proxy's copyOrUpdate, which places it in realm or, when update is true, may
     * update an existing object instead. The method returns the proxy's result cast back to the
     * caller's type. The cache, keyed by source object with RealmObjectProxy values, is passed
     * through untouched, so copies made for linked objects during one top-level call can find
     * earlier results. There is no checkClass call; the class comes from obj, and a null obj
     * throws NullPointerException when its class is read.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class used here is the superclass when obj is a proxy and obj's own class otherwise.
        // For example, an AnimalObjectRealmProxy instance resolves to AnimalObject, and a plain
        // new AnimalObject() also resolves to AnimalObject, so both take the same branch.
        if (clazz.equals(CalvingEventObject.class)) {
            // The downcast to CalvingEventObject cannot fail in this branch, because clazz equals
            // CalvingEventObject.class: obj is either exactly that class or a proxy extending it.
            return clazz.cast(io.realm.CalvingEventObjectRealmProxy.copyOrUpdate(realm, (CalvingEventObject) obj, update, cache));
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return clazz.cast(io.realm.BreedingPersonObjectRealmProxy.copyOrUpdate(realm, (BreedingPersonObject) obj, update, cache));
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return clazz.cast(io.realm.MaleOrFemaleAnimalObjectRealmProxy.copyOrUpdate(realm, (MaleOrFemaleAnimalObject) obj, update, cache));
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return clazz.cast(io.realm.AnimalSelectionObjectRealmProxy.copyOrUpdate(realm, (AnimalSelectionObject) obj, update, cache));
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return clazz.cast(io.realm.PregCheckStatusObjectRealmProxy.copyOrUpdate(realm, (PregCheckStatusObject) obj, update, cache));
        } else if (clazz.equals(HeatSignObject.class)) {
            return clazz.cast(io.realm.HeatSignObjectRealmProxy.copyOrUpdate(realm, (HeatSignObject) obj, update, cache));
        } else if (clazz.equals(HerdObject.class)) {
            return clazz.cast(io.realm.HerdObjectRealmProxy.copyOrUpdate(realm, (HerdObject) obj, update, cache));
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return clazz.cast(io.realm.AnimalNoteEventObjectRealmProxy.copyOrUpdate(realm, (AnimalNoteEventObject) obj, update, cache));
        } else if (clazz.equals(SortAreaObject.class)) {
            return clazz.cast(io.realm.SortAreaObjectRealmProxy.copyOrUpdate(realm, (SortAreaObject) obj, update, cache));
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return clazz.cast(io.realm.CalvingEaseTypeObjectRealmProxy.copyOrUpdate(realm, (CalvingEaseTypeObject) obj, update, cache));
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return clazz.cast(io.realm.ActivityLevelDataObjectRealmProxy.copyOrUpdate(realm, (ActivityLevelDataObject) obj, update, cache));
        } else if (clazz.equals(InseminationEventObject.class)) {
            return clazz.cast(io.realm.InseminationEventObjectRealmProxy.copyOrUpdate(realm, (InseminationEventObject) obj, update, cache));
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return clazz.cast(io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.copyOrUpdate(realm, (AnimalFeedDailyConsumptionObject) obj, update, cache));
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return clazz.cast(io.realm.AnimalMilkSettingObjectRealmProxy.copyOrUpdate(realm, (AnimalMilkSettingObject) obj, update, cache));
        } else if (clazz.equals(BullObject.class)) {
            return clazz.cast(io.realm.BullObjectRealmProxy.copyOrUpdate(realm, (BullObject) obj, update, cache));
        } else if (clazz.equals(HeatEventObject.class)) {
            return clazz.cast(io.realm.HeatEventObjectRealmProxy.copyOrUpdate(realm, (HeatEventObject) obj, update, cache));
        } else if (clazz.equals(UserObject.class)) {
            return clazz.cast(io.realm.UserObjectRealmProxy.copyOrUpdate(realm, (UserObject) obj, update, cache));
        } else if (clazz.equals(EventStorage.class)) {
            // EventStorage follows the same route as the model-package classes; the proxy receives
            // it already cast to EventStorage.
            return clazz.cast(io.realm.EventStorageRealmProxy.copyOrUpdate(realm, (EventStorage) obj, update, cache));
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return clazz.cast(io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.copyOrUpdate(realm, (DiagnosesAndTreatmentEventObject) obj, update, cache));
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return clazz.cast(io.realm.TreatmentDrugUsageObjectRealmProxy.copyOrUpdate(realm, (TreatmentDrugUsageObject) obj, update, cache));
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return clazz.cast(io.realm.AnimalActionSettingObjectRealmProxy.copyOrUpdate(realm, (AnimalActionSettingObject) obj, update, cache));
        } else if (clazz.equals(SemenObject.class)) {
            return clazz.cast(io.realm.SemenObjectRealmProxy.copyOrUpdate(realm, (SemenObject) obj, update, cache));
        } else if (clazz.equals(DrugObject.class)) {
            return clazz.cast(io.realm.DrugObjectRealmProxy.copyOrUpdate(realm, (DrugObject) obj, update, cache));
        } else if (clazz.equals(ErrorObject.class)) {
            return clazz.cast(io.realm.ErrorObjectRealmProxy.copyOrUpdate(realm, (ErrorObject) obj, update, cache));
        } else if (clazz.equals(HeatCodeObject.class)) {
            return clazz.cast(io.realm.HeatCodeObjectRealmProxy.copyOrUpdate(realm, (HeatCodeObject) obj, update, cache));
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return clazz.cast(io.realm.PregnancyCheckEventObjectRealmProxy.copyOrUpdate(realm, (PregnancyCheckEventObject) obj, update, cache));
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return clazz.cast(io.realm.GroupChangeEventObjectRealmProxy.copyOrUpdate(realm, (GroupChangeEventObject) obj, update, cache));
        } else if (clazz.equals(FeedObject.class)) {
            return clazz.cast(io.realm.FeedObjectRealmProxy.copyOrUpdate(realm, (FeedObject) obj, update, cache));
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return clazz.cast(io.realm.HealthEventDrugUsageObjectRealmProxy.copyOrUpdate(realm, (HealthEventDrugUsageObject) obj, update, cache));
        } else if (clazz.equals(FarmObject.class)) {
            return clazz.cast(io.realm.FarmObjectRealmProxy.copyOrUpdate(realm, (FarmObject) obj, update, cache));
        } else if (clazz.equals(EnumItemObject.class)) {
            return clazz.cast(io.realm.EnumItemObjectRealmProxy.copyOrUpdate(realm, (EnumItemObject) obj, update, cache));
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return clazz.cast(io.realm.AnimalActivityObjectRealmProxy.copyOrUpdate(realm, (AnimalActivityObject) obj, update, cache));
        } else if (clazz.equals(CodeSetObject.class)) {
            return clazz.cast(io.realm.CodeSetObjectRealmProxy.copyOrUpdate(realm, (CodeSetObject) obj, update, cache));
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return clazz.cast(io.realm.BcsDailyDataObjectRealmProxy.copyOrUpdate(realm, (BcsDailyDataObject) obj, update, cache));
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return clazz.cast(io.realm.CalvingNoteObjectRealmProxy.copyOrUpdate(realm, (CalvingNoteObject) obj, update, cache));
        } else if (clazz.equals(AbortionEventObject.class)) {
            return clazz.cast(io.realm.AbortionEventObjectRealmProxy.copyOrUpdate(realm, (AbortionEventObject) obj, update, cache));
        } else if (clazz.equals(DiagnosisObject.class)) {
            return clazz.cast(io.realm.DiagnosisObjectRealmProxy.copyOrUpdate(realm, (DiagnosisObject) obj, update, cache));
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return clazz.cast(io.realm.AnimalDailyObjectRealmProxy.copyOrUpdate(realm, (AnimalDailyObject) obj, update, cache));
        } else if (clazz.equals(DrugParametersObject.class)) {
            return clazz.cast(io.realm.DrugParametersObjectRealmProxy.copyOrUpdate(realm, (DrugParametersObject) obj, update, cache));
        } else if (clazz.equals(AnimalObject.class)) {
            return clazz.cast(io.realm.AnimalObjectRealmProxy.copyOrUpdate(realm, (AnimalObject) obj, update, cache));
        } else if (clazz.equals(CullEventObject.class)) {
            return clazz.cast(io.realm.CullEventObjectRealmProxy.copyOrUpdate(realm, (CullEventObject) obj, update, cache));
        } else if (clazz.equals(TreatmentObject.class)) {
            return clazz.cast(io.realm.TreatmentObjectRealmProxy.copyOrUpdate(realm, (TreatmentObject) obj, update, cache));
        } else if (clazz.equals(BCSEventObject.class)) {
            return clazz.cast(io.realm.BCSEventObjectRealmProxy.copyOrUpdate(realm, (BCSEventObject) obj, update, cache));
        } else if (clazz.equals(BatchListObject.class)) {
            return clazz.cast(io.realm.BatchListObjectRealmProxy.copyOrUpdate(realm, (BatchListObject) obj, update, cache));
        } else if (clazz.equals(IntegerObject.class)) {
            return clazz.cast(io.realm.IntegerObjectRealmProxy.copyOrUpdate(realm, (IntegerObject) obj, update, cache));
        } else if (clazz.equals(SortAnimalObject.class)) {
            return clazz.cast(io.realm.SortAnimalObjectRealmProxy.copyOrUpdate(realm, (SortAnimalObject) obj, update, cache));
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return clazz.cast(io.realm.AnimalGroupObjectRealmProxy.copyOrUpdate(realm, (AnimalGroupObject) obj, update, cache));
        } else if (clazz.equals(EnumObject.class)) {
            return clazz.cast(io.realm.EnumObjectRealmProxy.copyOrUpdate(realm, (EnumObject) obj, update, cache));
        } else if (clazz.equals(DryOffEventObject.class)) {
            return clazz.cast(io.realm.DryOffEventObjectRealmProxy.copyOrUpdate(realm, (DryOffEventObject) obj, update, cache));
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return clazz.cast(io.realm.CodeSetItemObjectRealmProxy.copyOrUpdate(realm, (CodeSetItemObject) obj, update, cache));
        } else {
            // Also reached when obj is a plain instance of a subclass of a model class, since
            // getClass then returns that subclass, which equals no branch. For a proxy instance
            // whose superclass is not among the fifty, the result is the same.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm through its proxy and returns nothing, so no managed object is
     * handed back. The cache maps each written object to a Long recorded by the proxy, which lets
     * the proxy look up an object it already wrote in this call, such as one reached twice through
     * links, instead of writing it again.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Dispatch copies copyOrUpdate: the superclass for a proxy instance, the object's own
        // class otherwise. Likewise no checkClass call is made, so an unknown class is caught only
        // by the final else.
        if (clazz.equals(CalvingEventObject.class)) {
            io.realm.CalvingEventObjectRealmProxy.insert(realm, (CalvingEventObject) object, cache);
        } else if (clazz.equals(BreedingPersonObject.class)) {
            io.realm.BreedingPersonObjectRealmProxy.insert(realm, (BreedingPersonObject) object, cache);
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            io.realm.MaleOrFemaleAnimalObjectRealmProxy.insert(realm, (MaleOrFemaleAnimalObject) object, cache);
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            io.realm.AnimalSelectionObjectRealmProxy.insert(realm, (AnimalSelectionObject) object, cache);
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            io.realm.PregCheckStatusObjectRealmProxy.insert(realm, (PregCheckStatusObject) object, cache);
        } else if (clazz.equals(HeatSignObject.class)) {
            io.realm.HeatSignObjectRealmProxy.insert(realm, (HeatSignObject) object, cache);
        } else if (clazz.equals(HerdObject.class)) {
            io.realm.HerdObjectRealmProxy.insert(realm, (HerdObject) object, cache);
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            io.realm.AnimalNoteEventObjectRealmProxy.insert(realm, (AnimalNoteEventObject) object, cache);
        } else if (clazz.equals(SortAreaObject.class)) {
            io.realm.SortAreaObjectRealmProxy.insert(realm, (SortAreaObject) object, cache);
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            io.realm.CalvingEaseTypeObjectRealmProxy.insert(realm, (CalvingEaseTypeObject) object, cache);
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            io.realm.ActivityLevelDataObjectRealmProxy.insert(realm, (ActivityLevelDataObject) object, cache);
        } else if (clazz.equals(InseminationEventObject.class)) {
            io.realm.InseminationEventObjectRealmProxy.insert(realm, (InseminationEventObject) object, cache);
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insert(realm, (AnimalFeedDailyConsumptionObject) object, cache);
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            io.realm.AnimalMilkSettingObjectRealmProxy.insert(realm, (AnimalMilkSettingObject) object, cache);
        } else if (clazz.equals(BullObject.class)) {
            io.realm.BullObjectRealmProxy.insert(realm, (BullObject) object, cache);
        } else if (clazz.equals(HeatEventObject.class)) {
            io.realm.HeatEventObjectRealmProxy.insert(realm, (HeatEventObject) object, cache);
        } else if (clazz.equals(UserObject.class)) {
            io.realm.UserObjectRealmProxy.insert(realm, (UserObject) object, cache);
        } else if (clazz.equals(EventStorage.class)) {
            // The EventStorage branch casts and forwards exactly like its neighbours; the cache is
            // shared by reference, so any entries the proxy adds are visible to the caller after
            // return.
            io.realm.EventStorageRealmProxy.insert(realm, (EventStorage) object, cache);
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insert(realm, (DiagnosesAndTreatmentEventObject) object, cache);
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            io.realm.TreatmentDrugUsageObjectRealmProxy.insert(realm, (TreatmentDrugUsageObject) object, cache);
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            io.realm.AnimalActionSettingObjectRealmProxy.insert(realm, (AnimalActionSettingObject) object, cache);
        } else if (clazz.equals(SemenObject.class)) {
            io.realm.SemenObjectRealmProxy.insert(realm, (SemenObject) object, cache);
        } else if (clazz.equals(DrugObject.class)) {
            io.realm.DrugObjectRealmProxy.insert(realm, (DrugObject) object, cache);
        } else if (clazz.equals(ErrorObject.class)) {
            io.realm.ErrorObjectRealmProxy.insert(realm, (ErrorObject) object, cache);
        } else if (clazz.equals(HeatCodeObject.class)) {
            io.realm.HeatCodeObjectRealmProxy.insert(realm, (HeatCodeObject) object, cache);
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            io.realm.PregnancyCheckEventObjectRealmProxy.insert(realm, (PregnancyCheckEventObject) object, cache);
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            io.realm.GroupChangeEventObjectRealmProxy.insert(realm, (GroupChangeEventObject) object, cache);
        } else if (clazz.equals(FeedObject.class)) {
            io.realm.FeedObjectRealmProxy.insert(realm, (FeedObject) object, cache);
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            io.realm.HealthEventDrugUsageObjectRealmProxy.insert(realm, (HealthEventDrugUsageObject) object, cache);
        } else if (clazz.equals(FarmObject.class)) {
            io.realm.FarmObjectRealmProxy.insert(realm, (FarmObject) object, cache);
        } else if (clazz.equals(EnumItemObject.class)) {
            io.realm.EnumItemObjectRealmProxy.insert(realm, (EnumItemObject) object, cache);
        } else if (clazz.equals(AnimalActivityObject.class)) {
            io.realm.AnimalActivityObjectRealmProxy.insert(realm, (AnimalActivityObject) object, cache);
        } else if (clazz.equals(CodeSetObject.class)) {
            io.realm.CodeSetObjectRealmProxy.insert(realm, (CodeSetObject) object, cache);
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            io.realm.BcsDailyDataObjectRealmProxy.insert(realm, (BcsDailyDataObject) object, cache);
        } else if (clazz.equals(CalvingNoteObject.class)) {
            io.realm.CalvingNoteObjectRealmProxy.insert(realm, (CalvingNoteObject) object, cache);
        } else if (clazz.equals(AbortionEventObject.class)) {
            io.realm.AbortionEventObjectRealmProxy.insert(realm, (AbortionEventObject) object, cache);
        } else if (clazz.equals(DiagnosisObject.class)) {
            io.realm.DiagnosisObjectRealmProxy.insert(realm, (DiagnosisObject) object, cache);
        } else if (clazz.equals(AnimalDailyObject.class)) {
            io.realm.AnimalDailyObjectRealmProxy.insert(realm, (AnimalDailyObject) object, cache);
        } else if (clazz.equals(DrugParametersObject.class)) {
            io.realm.DrugParametersObjectRealmProxy.insert(realm, (DrugParametersObject) object, cache);
        } else if (clazz.equals(AnimalObject.class)) {
            io.realm.AnimalObjectRealmProxy.insert(realm, (AnimalObject) object, cache);
        } else if (clazz.equals(CullEventObject.class)) {
            io.realm.CullEventObjectRealmProxy.insert(realm, (CullEventObject) object, cache);
        } else if (clazz.equals(TreatmentObject.class)) {
            io.realm.TreatmentObjectRealmProxy.insert(realm, (TreatmentObject) object, cache);
        } else if (clazz.equals(BCSEventObject.class)) {
            io.realm.BCSEventObjectRealmProxy.insert(realm, (BCSEventObject) object, cache);
        } else if (clazz.equals(BatchListObject.class)) {
            io.realm.BatchListObjectRealmProxy.insert(realm, (BatchListObject) object, cache);
        } else if (clazz.equals(IntegerObject.class)) {
            io.realm.IntegerObjectRealmProxy.insert(realm, (IntegerObject) object, cache);
        } else if (clazz.equals(SortAnimalObject.class)) {
            io.realm.SortAnimalObjectRealmProxy.insert(realm, (SortAnimalObject) object, cache);
        } else if (clazz.equals(AnimalGroupObject.class)) {
            io.realm.AnimalGroupObjectRealmProxy.insert(realm, (AnimalGroupObject) object, cache);
        } else if (clazz.equals(EnumObject.class)) {
            io.realm.EnumObjectRealmProxy.insert(realm, (EnumObject) object, cache);
        } else if (clazz.equals(DryOffEventObject.class)) {
            io.realm.DryOffEventObjectRealmProxy.insert(realm, (DryOffEventObject) object, cache);
        } else if (clazz.equals(CodeSetItemObject.class)) {
            io.realm.CodeSetItemObjectRealmProxy.insert(realm, (CodeSetItemObject) object, cache);
        } else {
            // A class with no branch throws before anything is written for this object, so nothing
            // of the object reaches the Realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two phases, routed by the class of its first element. The
     * first object goes through the single-object insert. The rest are handed, still unread, to
     * the proxy's iterator-based insert together with the same cache. A null collection throws
     * NullPointerException at the iterator call, before anything is written.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Reading the first element consumes it, so the iterator
        // handed over later starts at the second element and that first element is never written
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to objects.size(), since each element adds at least one entry when written. One
        // map serves both phases, so the iterator-based insert sees what the first insert
        // recorded. For a list of 3 objects, the initial capacity is 3.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body, so no class is derived, nothing is written and
        // no missing-proxy exception can occur.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class selects the proxy; later elements are never inspected
            // here. The proxy chosen by this element is also the one that receives the iterator
            // over the rest.
            if (clazz.equals(CalvingEventObject.class)) {
                io.realm.CalvingEventObjectRealmProxy.insert(realm, (CalvingEventObject) object, cache);
            } else if (clazz.equals(BreedingPersonObject.class)) {
                io.realm.BreedingPersonObjectRealmProxy.insert(realm, (BreedingPersonObject) object, cache);
            } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
                io.realm.MaleOrFemaleAnimalObjectRealmProxy.insert(realm, (MaleOrFemaleAnimalObject) object, cache);
            } else if (clazz.equals(AnimalSelectionObject.class)) {
                io.realm.AnimalSelectionObjectRealmProxy.insert(realm, (AnimalSelectionObject) object, cache);
            } else if (clazz.equals(PregCheckStatusObject.class)) {
                io.realm.PregCheckStatusObjectRealmProxy.insert(realm, (PregCheckStatusObject) object, cache);
            } else if (clazz.equals(HeatSignObject.class)) {
                io.realm.HeatSignObjectRealmProxy.insert(realm, (HeatSignObject) object, cache);
            } else if (clazz.equals(HerdObject.class)) {
                io.realm.HerdObjectRealmProxy.insert(realm, (HerdObject) object, cache);
            } else if (clazz.equals(AnimalNoteEventObject.class)) {
                io.realm.AnimalNoteEventObjectRealmProxy.insert(realm, (AnimalNoteEventObject) object, cache);
            } else if (clazz.equals(SortAreaObject.class)) {
                io.realm.SortAreaObjectRealmProxy.insert(realm, (SortAreaObject) object, cache);
            } else if (clazz.equals(CalvingEaseTypeObject.class)) {
                io.realm.CalvingEaseTypeObjectRealmProxy.insert(realm, (CalvingEaseTypeObject) object, cache);
            } else if (clazz.equals(ActivityLevelDataObject.class)) {
                io.realm.ActivityLevelDataObjectRealmProxy.insert(realm, (ActivityLevelDataObject) object, cache);
            } else if (clazz.equals(InseminationEventObject.class)) {
                io.realm.InseminationEventObjectRealmProxy.insert(realm, (InseminationEventObject) object, cache);
            } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
                io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insert(realm, (AnimalFeedDailyConsumptionObject) object, cache);
            } else if (clazz.equals(AnimalMilkSettingObject.class)) {
                io.realm.AnimalMilkSettingObjectRealmProxy.insert(realm, (AnimalMilkSettingObject) object, cache);
            } else if (clazz.equals(BullObject.class)) {
                io.realm.BullObjectRealmProxy.insert(realm, (BullObject) object, cache);
            } else if (clazz.equals(HeatEventObject.class)) {
                io.realm.HeatEventObjectRealmProxy.insert(realm, (HeatEventObject) object, cache);
            } else if (clazz.equals(UserObject.class)) {
                io.realm.UserObjectRealmProxy.insert(realm, (UserObject) object, cache);
            } else if (clazz.equals(EventStorage.class)) {
                io.realm.EventStorageRealmProxy.insert(realm, (EventStorage) object, cache);
            } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insert(realm, (DiagnosesAndTreatmentEventObject) object, cache);
            } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
                io.realm.TreatmentDrugUsageObjectRealmProxy.insert(realm, (TreatmentDrugUsageObject) object, cache);
            } else if (clazz.equals(AnimalActionSettingObject.class)) {
                io.realm.AnimalActionSettingObjectRealmProxy.insert(realm, (AnimalActionSettingObject) object, cache);
            } else if (clazz.equals(SemenObject.class)) {
                io.realm.SemenObjectRealmProxy.insert(realm, (SemenObject) object, cache);
            } else if (clazz.equals(DrugObject.class)) {
                io.realm.DrugObjectRealmProxy.insert(realm, (DrugObject) object, cache);
            } else if (clazz.equals(ErrorObject.class)) {
                io.realm.ErrorObjectRealmProxy.insert(realm, (ErrorObject) object, cache);
            } else if (clazz.equals(HeatCodeObject.class)) {
                io.realm.HeatCodeObjectRealmProxy.insert(realm, (HeatCodeObject) object, cache);
            } else if (clazz.equals(PregnancyCheckEventObject.class)) {
                io.realm.PregnancyCheckEventObjectRealmProxy.insert(realm, (PregnancyCheckEventObject) object, cache);
            } else if (clazz.equals(GroupChangeEventObject.class)) {
                io.realm.GroupChangeEventObjectRealmProxy.insert(realm, (GroupChangeEventObject) object, cache);
            } else if (clazz.equals(FeedObject.class)) {
                io.realm.FeedObjectRealmProxy.insert(realm, (FeedObject) object, cache);
            } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                io.realm.HealthEventDrugUsageObjectRealmProxy.insert(realm, (HealthEventDrugUsageObject) object, cache);
            } else if (clazz.equals(FarmObject.class)) {
                io.realm.FarmObjectRealmProxy.insert(realm, (FarmObject) object, cache);
            } else if (clazz.equals(EnumItemObject.class)) {
                io.realm.EnumItemObjectRealmProxy.insert(realm, (EnumItemObject) object, cache);
            } else if (clazz.equals(AnimalActivityObject.class)) {
                io.realm.AnimalActivityObjectRealmProxy.insert(realm, (AnimalActivityObject) object, cache);
            } else if (clazz.equals(CodeSetObject.class)) {
                io.realm.CodeSetObjectRealmProxy.insert(realm, (CodeSetObject) object, cache);
            } else if (clazz.equals(BcsDailyDataObject.class)) {
                io.realm.BcsDailyDataObjectRealmProxy.insert(realm, (BcsDailyDataObject) object, cache);
            } else if (clazz.equals(CalvingNoteObject.class)) {
                io.realm.CalvingNoteObjectRealmProxy.insert(realm, (CalvingNoteObject) object, cache);
            } else if (clazz.equals(AbortionEventObject.class)) {
                io.realm.AbortionEventObjectRealmProxy.insert(realm, (AbortionEventObject) object, cache);
            } else if (clazz.equals(DiagnosisObject.class)) {
                io.realm.DiagnosisObjectRealmProxy.insert(realm, (DiagnosisObject) object, cache);
            } else if (clazz.equals(AnimalDailyObject.class)) {
                io.realm.AnimalDailyObjectRealmProxy.insert(realm, (AnimalDailyObject) object, cache);
            } else if (clazz.equals(DrugParametersObject.class)) {
                io.realm.DrugParametersObjectRealmProxy.insert(realm, (DrugParametersObject) object, cache);
            } else if (clazz.equals(AnimalObject.class)) {
                io.realm.AnimalObjectRealmProxy.insert(realm, (AnimalObject) object, cache);
            } else if (clazz.equals(CullEventObject.class)) {
                io.realm.CullEventObjectRealmProxy.insert(realm, (CullEventObject) object, cache);
            } else if (clazz.equals(TreatmentObject.class)) {
                io.realm.TreatmentObjectRealmProxy.insert(realm, (TreatmentObject) object, cache);
            } else if (clazz.equals(BCSEventObject.class)) {
                io.realm.BCSEventObjectRealmProxy.insert(realm, (BCSEventObject) object, cache);
            } else if (clazz.equals(BatchListObject.class)) {
                io.realm.BatchListObjectRealmProxy.insert(realm, (BatchListObject) object, cache);
            } else if (clazz.equals(IntegerObject.class)) {
                io.realm.IntegerObjectRealmProxy.insert(realm, (IntegerObject) object, cache);
            } else if (clazz.equals(SortAnimalObject.class)) {
                io.realm.SortAnimalObjectRealmProxy.insert(realm, (SortAnimalObject) object, cache);
            } else if (clazz.equals(AnimalGroupObject.class)) {
                io.realm.AnimalGroupObjectRealmProxy.insert(realm, (AnimalGroupObject) object, cache);
            } else if (clazz.equals(EnumObject.class)) {
                io.realm.EnumObjectRealmProxy.insert(realm, (EnumObject) object, cache);
            } else if (clazz.equals(DryOffEventObject.class)) {
                io.realm.DryOffEventObjectRealmProxy.insert(realm, (DryOffEventObject) object, cache);
            } else if (clazz.equals(CodeSetItemObject.class)) {
                io.realm.CodeSetItemObjectRealmProxy.insert(realm, (CodeSetItemObject) object, cache);
            } else {
                // Thrown after the first element fails to match, so neither the first element nor
                // any later one is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, which the single-object insert above has
            // already handled completely. Worked case: for [a, b, c] of AnimalObject, a is written
            // above, and the iterator now at b goes to AnimalObjectRealmProxy.insert(realm,
            // iterator, cache), which receives b and then c.
            if (iterator.hasNext()) {
                // Same fifty comparisons as the first chain, repeated because the single-object
                // and iterator forms are different static methods. clazz has not changed, so this
                // chain picks the proxy of the same model class as the chain above.
                if (clazz.equals(CalvingEventObject.class)) {
                    io.realm.CalvingEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BreedingPersonObject.class)) {
                    io.realm.BreedingPersonObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
                    io.realm.MaleOrFemaleAnimalObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalSelectionObject.class)) {
                    io.realm.AnimalSelectionObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PregCheckStatusObject.class)) {
                    io.realm.PregCheckStatusObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HeatSignObject.class)) {
                    io.realm.HeatSignObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HerdObject.class)) {
                    io.realm.HerdObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalNoteEventObject.class)) {
                    io.realm.AnimalNoteEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SortAreaObject.class)) {
                    io.realm.SortAreaObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalvingEaseTypeObject.class)) {
                    io.realm.CalvingEaseTypeObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActivityLevelDataObject.class)) {
                    io.realm.ActivityLevelDataObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InseminationEventObject.class)) {
                    io.realm.InseminationEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
                    io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalMilkSettingObject.class)) {
                    io.realm.AnimalMilkSettingObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BullObject.class)) {
                    io.realm.BullObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HeatEventObject.class)) {
                    io.realm.HeatEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserObject.class)) {
                    io.realm.UserObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventStorage.class)) {
                    io.realm.EventStorageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                    io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
                    io.realm.TreatmentDrugUsageObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalActionSettingObject.class)) {
                    io.realm.AnimalActionSettingObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SemenObject.class)) {
                    io.realm.SemenObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DrugObject.class)) {
                    io.realm.DrugObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ErrorObject.class)) {
                    io.realm.ErrorObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HeatCodeObject.class)) {
                    io.realm.HeatCodeObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PregnancyCheckEventObject.class)) {
                    io.realm.PregnancyCheckEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChangeEventObject.class)) {
                    io.realm.GroupChangeEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedObject.class)) {
                    io.realm.FeedObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                    io.realm.HealthEventDrugUsageObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FarmObject.class)) {
                    io.realm.FarmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EnumItemObject.class)) {
                    io.realm.EnumItemObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalActivityObject.class)) {
                    io.realm.AnimalActivityObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CodeSetObject.class)) {
                    io.realm.CodeSetObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BcsDailyDataObject.class)) {
                    io.realm.BcsDailyDataObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalvingNoteObject.class)) {
                    io.realm.CalvingNoteObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AbortionEventObject.class)) {
                    io.realm.AbortionEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiagnosisObject.class)) {
                    io.realm.DiagnosisObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalDailyObject.class)) {
                    io.realm.AnimalDailyObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DrugParametersObject.class)) {
                    io.realm.DrugParametersObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalObject.class)) {
                    io.realm.AnimalObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CullEventObject.class)) {
                    io.realm.CullEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TreatmentObject.class)) {
                    io.realm.TreatmentObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BCSEventObject.class)) {
                    io.realm.BCSEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BatchListObject.class)) {
                    io.realm.BatchListObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntegerObject.class)) {
                    io.realm.IntegerObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SortAnimalObject.class)) {
                    io.realm.SortAnimalObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnimalGroupObject.class)) {
                    io.realm.AnimalGroupObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EnumObject.class)) {
                    io.realm.EnumObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DryOffEventObject.class)) {
                    io.realm.DryOffEventObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CodeSetItemObject.class)) {
                    io.realm.CodeSetItemObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but forwards to the proxy's insertOrUpdate. The
     * proxy may then update an object already in realm instead of adding another, and decides
     * itself what counts as already present. The cache has the same object-to-Long shape and role
     * as in insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is derived exactly as in insert and copyOrUpdate, with no checkClass call; a
        // null obj throws NullPointerException when its class is read.
        if (clazz.equals(CalvingEventObject.class)) {
            io.realm.CalvingEventObjectRealmProxy.insertOrUpdate(realm, (CalvingEventObject) obj, cache);
        } else if (clazz.equals(BreedingPersonObject.class)) {
            io.realm.BreedingPersonObjectRealmProxy.insertOrUpdate(realm, (BreedingPersonObject) obj, cache);
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            io.realm.MaleOrFemaleAnimalObjectRealmProxy.insertOrUpdate(realm, (MaleOrFemaleAnimalObject) obj, cache);
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            io.realm.AnimalSelectionObjectRealmProxy.insertOrUpdate(realm, (AnimalSelectionObject) obj, cache);
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            io.realm.PregCheckStatusObjectRealmProxy.insertOrUpdate(realm, (PregCheckStatusObject) obj, cache);
        } else if (clazz.equals(HeatSignObject.class)) {
            io.realm.HeatSignObjectRealmProxy.insertOrUpdate(realm, (HeatSignObject) obj, cache);
        } else if (clazz.equals(HerdObject.class)) {
            io.realm.HerdObjectRealmProxy.insertOrUpdate(realm, (HerdObject) obj, cache);
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            io.realm.AnimalNoteEventObjectRealmProxy.insertOrUpdate(realm, (AnimalNoteEventObject) obj, cache);
        } else if (clazz.equals(SortAreaObject.class)) {
            io.realm.SortAreaObjectRealmProxy.insertOrUpdate(realm, (SortAreaObject) obj, cache);
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            io.realm.CalvingEaseTypeObjectRealmProxy.insertOrUpdate(realm, (CalvingEaseTypeObject) obj, cache);
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            io.realm.ActivityLevelDataObjectRealmProxy.insertOrUpdate(realm, (ActivityLevelDataObject) obj, cache);
        } else if (clazz.equals(InseminationEventObject.class)) {
            io.realm.InseminationEventObjectRealmProxy.insertOrUpdate(realm, (InseminationEventObject) obj, cache);
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insertOrUpdate(realm, (AnimalFeedDailyConsumptionObject) obj, cache);
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            io.realm.AnimalMilkSettingObjectRealmProxy.insertOrUpdate(realm, (AnimalMilkSettingObject) obj, cache);
        } else if (clazz.equals(BullObject.class)) {
            io.realm.BullObjectRealmProxy.insertOrUpdate(realm, (BullObject) obj, cache);
        } else if (clazz.equals(HeatEventObject.class)) {
            io.realm.HeatEventObjectRealmProxy.insertOrUpdate(realm, (HeatEventObject) obj, cache);
        } else if (clazz.equals(UserObject.class)) {
            io.realm.UserObjectRealmProxy.insertOrUpdate(realm, (UserObject) obj, cache);
        } else if (clazz.equals(EventStorage.class)) {
            io.realm.EventStorageRealmProxy.insertOrUpdate(realm, (EventStorage) obj, cache);
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insertOrUpdate(realm, (DiagnosesAndTreatmentEventObject) obj, cache);
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            io.realm.TreatmentDrugUsageObjectRealmProxy.insertOrUpdate(realm, (TreatmentDrugUsageObject) obj, cache);
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            io.realm.AnimalActionSettingObjectRealmProxy.insertOrUpdate(realm, (AnimalActionSettingObject) obj, cache);
        } else if (clazz.equals(SemenObject.class)) {
            io.realm.SemenObjectRealmProxy.insertOrUpdate(realm, (SemenObject) obj, cache);
        } else if (clazz.equals(DrugObject.class)) {
            io.realm.DrugObjectRealmProxy.insertOrUpdate(realm, (DrugObject) obj, cache);
        } else if (clazz.equals(ErrorObject.class)) {
            io.realm.ErrorObjectRealmProxy.insertOrUpdate(realm, (ErrorObject) obj, cache);
        } else if (clazz.equals(HeatCodeObject.class)) {
            io.realm.HeatCodeObjectRealmProxy.insertOrUpdate(realm, (HeatCodeObject) obj, cache);
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            io.realm.PregnancyCheckEventObjectRealmProxy.insertOrUpdate(realm, (PregnancyCheckEventObject) obj, cache);
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            io.realm.GroupChangeEventObjectRealmProxy.insertOrUpdate(realm, (GroupChangeEventObject) obj, cache);
        } else if (clazz.equals(FeedObject.class)) {
            io.realm.FeedObjectRealmProxy.insertOrUpdate(realm, (FeedObject) obj, cache);
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            io.realm.HealthEventDrugUsageObjectRealmProxy.insertOrUpdate(realm, (HealthEventDrugUsageObject) obj, cache);
        } else if (clazz.equals(FarmObject.class)) {
            io.realm.FarmObjectRealmProxy.insertOrUpdate(realm, (FarmObject) obj, cache);
        } else if (clazz.equals(EnumItemObject.class)) {
            io.realm.EnumItemObjectRealmProxy.insertOrUpdate(realm, (EnumItemObject) obj, cache);
        } else if (clazz.equals(AnimalActivityObject.class)) {
            io.realm.AnimalActivityObjectRealmProxy.insertOrUpdate(realm, (AnimalActivityObject) obj, cache);
        } else if (clazz.equals(CodeSetObject.class)) {
            io.realm.CodeSetObjectRealmProxy.insertOrUpdate(realm, (CodeSetObject) obj, cache);
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            io.realm.BcsDailyDataObjectRealmProxy.insertOrUpdate(realm, (BcsDailyDataObject) obj, cache);
        } else if (clazz.equals(CalvingNoteObject.class)) {
            io.realm.CalvingNoteObjectRealmProxy.insertOrUpdate(realm, (CalvingNoteObject) obj, cache);
        } else if (clazz.equals(AbortionEventObject.class)) {
            io.realm.AbortionEventObjectRealmProxy.insertOrUpdate(realm, (AbortionEventObject) obj, cache);
        } else if (clazz.equals(DiagnosisObject.class)) {
            io.realm.DiagnosisObjectRealmProxy.insertOrUpdate(realm, (DiagnosisObject) obj, cache);
        } else if (clazz.equals(AnimalDailyObject.class)) {
            io.realm.AnimalDailyObjectRealmProxy.insertOrUpdate(realm, (AnimalDailyObject) obj, cache);
        } else if (clazz.equals(DrugParametersObject.class)) {
            io.realm.DrugParametersObjectRealmProxy.insertOrUpdate(realm, (DrugParametersObject) obj, cache);
        } else if (clazz.equals(AnimalObject.class)) {
            io.realm.AnimalObjectRealmProxy.insertOrUpdate(realm, (AnimalObject) obj, cache);
        } else if (clazz.equals(CullEventObject.class)) {
            io.realm.CullEventObjectRealmProxy.insertOrUpdate(realm, (CullEventObject) obj, cache);
        } else if (clazz.equals(TreatmentObject.class)) {
            io.realm.TreatmentObjectRealmProxy.insertOrUpdate(realm, (TreatmentObject) obj, cache);
        } else if (clazz.equals(BCSEventObject.class)) {
            io.realm.BCSEventObjectRealmProxy.insertOrUpdate(realm, (BCSEventObject) obj, cache);
        } else if (clazz.equals(BatchListObject.class)) {
            io.realm.BatchListObjectRealmProxy.insertOrUpdate(realm, (BatchListObject) obj, cache);
        } else if (clazz.equals(IntegerObject.class)) {
            io.realm.IntegerObjectRealmProxy.insertOrUpdate(realm, (IntegerObject) obj, cache);
        } else if (clazz.equals(SortAnimalObject.class)) {
            io.realm.SortAnimalObjectRealmProxy.insertOrUpdate(realm, (SortAnimalObject) obj, cache);
        } else if (clazz.equals(AnimalGroupObject.class)) {
            io.realm.AnimalGroupObjectRealmProxy.insertOrUpdate(realm, (AnimalGroupObject) obj, cache);
        } else if (clazz.equals(EnumObject.class)) {
            io.realm.EnumObjectRealmProxy.insertOrUpdate(realm, (EnumObject) obj, cache);
        } else if (clazz.equals(DryOffEventObject.class)) {
            io.realm.DryOffEventObjectRealmProxy.insertOrUpdate(realm, (DryOffEventObject) obj, cache);
        } else if (clazz.equals(CodeSetItemObject.class)) {
            io.realm.CodeSetItemObjectRealmProxy.insertOrUpdate(realm, (CodeSetItemObject) obj, cache);
        } else {
            // A class with no branch throws before the proxy is called, so the object is neither
            // inserted nor updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Two-phase bulk version of insertOrUpdate, with the same rules as the bulk insert. The first
     * element's class picks the proxy, the first element goes through the single-object form, and
     * the iterator over the rest goes to the proxy's iterator form. One cache serves both phases.
     * An empty collection does nothing; a null one throws NullPointerException at the iterator
     * call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator again serves both phases, so the element consumed below is not passed to
        // the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Capacity follows the collection size for the same reason as in insert. The map is local
        // to this call, so nothing recorded here outlives it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // No element means no class to route by, so the method returns without touching the Realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only this first element's class decides the route for the whole collection.
            if (clazz.equals(CalvingEventObject.class)) {
                io.realm.CalvingEventObjectRealmProxy.insertOrUpdate(realm, (CalvingEventObject) object, cache);
            } else if (clazz.equals(BreedingPersonObject.class)) {
                io.realm.BreedingPersonObjectRealmProxy.insertOrUpdate(realm, (BreedingPersonObject) object, cache);
            } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
                io.realm.MaleOrFemaleAnimalObjectRealmProxy.insertOrUpdate(realm, (MaleOrFemaleAnimalObject) object, cache);
            } else if (clazz.equals(AnimalSelectionObject.class)) {
                io.realm.AnimalSelectionObjectRealmProxy.insertOrUpdate(realm, (AnimalSelectionObject) object, cache);
            } else if (clazz.equals(PregCheckStatusObject.class)) {
                io.realm.PregCheckStatusObjectRealmProxy.insertOrUpdate(realm, (PregCheckStatusObject) object, cache);
            } else if (clazz.equals(HeatSignObject.class)) {
                io.realm.HeatSignObjectRealmProxy.insertOrUpdate(realm, (HeatSignObject) object, cache);
            } else if (clazz.equals(HerdObject.class)) {
                io.realm.HerdObjectRealmProxy.insertOrUpdate(realm, (HerdObject) object, cache);
            } else if (clazz.equals(AnimalNoteEventObject.class)) {
                io.realm.AnimalNoteEventObjectRealmProxy.insertOrUpdate(realm, (AnimalNoteEventObject) object, cache);
            } else if (clazz.equals(SortAreaObject.class)) {
                io.realm.SortAreaObjectRealmProxy.insertOrUpdate(realm, (SortAreaObject) object, cache);
            } else if (clazz.equals(CalvingEaseTypeObject.class)) {
                io.realm.CalvingEaseTypeObjectRealmProxy.insertOrUpdate(realm, (CalvingEaseTypeObject) object, cache);
            } else if (clazz.equals(ActivityLevelDataObject.class)) {
                io.realm.ActivityLevelDataObjectRealmProxy.insertOrUpdate(realm, (ActivityLevelDataObject) object, cache);
            } else if (clazz.equals(InseminationEventObject.class)) {
                io.realm.InseminationEventObjectRealmProxy.insertOrUpdate(realm, (InseminationEventObject) object, cache);
            } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
                io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insertOrUpdate(realm, (AnimalFeedDailyConsumptionObject) object, cache);
            } else if (clazz.equals(AnimalMilkSettingObject.class)) {
                io.realm.AnimalMilkSettingObjectRealmProxy.insertOrUpdate(realm, (AnimalMilkSettingObject) object, cache);
            } else if (clazz.equals(BullObject.class)) {
                io.realm.BullObjectRealmProxy.insertOrUpdate(realm, (BullObject) object, cache);
            } else if (clazz.equals(HeatEventObject.class)) {
                io.realm.HeatEventObjectRealmProxy.insertOrUpdate(realm, (HeatEventObject) object, cache);
            } else if (clazz.equals(UserObject.class)) {
                io.realm.UserObjectRealmProxy.insertOrUpdate(realm, (UserObject) object, cache);
            } else if (clazz.equals(EventStorage.class)) {
                // The EventStorage branch behaves like its neighbours: single-object form with the
                // shared cache.
                io.realm.EventStorageRealmProxy.insertOrUpdate(realm, (EventStorage) object, cache);
            } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insertOrUpdate(realm, (DiagnosesAndTreatmentEventObject) object, cache);
            } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
                io.realm.TreatmentDrugUsageObjectRealmProxy.insertOrUpdate(realm, (TreatmentDrugUsageObject) object, cache);
            } else if (clazz.equals(AnimalActionSettingObject.class)) {
                io.realm.AnimalActionSettingObjectRealmProxy.insertOrUpdate(realm, (AnimalActionSettingObject) object, cache);
            } else if (clazz.equals(SemenObject.class)) {
                io.realm.SemenObjectRealmProxy.insertOrUpdate(realm, (SemenObject) object, cache);
            } else if (clazz.equals(DrugObject.class)) {
                io.realm.DrugObjectRealmProxy.insertOrUpdate(realm, (DrugObject) object, cache);
            } else if (clazz.equals(ErrorObject.class)) {
                io.realm.ErrorObjectRealmProxy.insertOrUpdate(realm, (ErrorObject) object, cache);
            } else if (clazz.equals(HeatCodeObject.class)) {
                io.realm.HeatCodeObjectRealmProxy.insertOrUpdate(realm, (HeatCodeObject) object, cache);
            } else if (clazz.equals(PregnancyCheckEventObject.class)) {
                io.realm.PregnancyCheckEventObjectRealmProxy.insertOrUpdate(realm, (PregnancyCheckEventObject) object, cache);
            } else if (clazz.equals(GroupChangeEventObject.class)) {
                io.realm.GroupChangeEventObjectRealmProxy.insertOrUpdate(realm, (GroupChangeEventObject) object, cache);
            } else if (clazz.equals(FeedObject.class)) {
                io.realm.FeedObjectRealmProxy.insertOrUpdate(realm, (FeedObject) object, cache);
            } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                io.realm.HealthEventDrugUsageObjectRealmProxy.insertOrUpdate(realm, (HealthEventDrugUsageObject) object, cache);
            } else if (clazz.equals(FarmObject.class)) {
                io.realm.FarmObjectRealmProxy.insertOrUpdate(realm, (FarmObject) object, cache);
            } else if (clazz.equals(EnumItemObject.class)) {
                io.realm.EnumItemObjectRealmProxy.insertOrUpdate(realm, (EnumItemObject) object, cache);
            } else if (clazz.equals(AnimalActivityObject.class)) {
                io.realm.AnimalActivityObjectRealmProxy.insertOrUpdate(realm, (AnimalActivityObject) object, cache);
            } else if (clazz.equals(CodeSetObject.class)) {
                io.realm.CodeSetObjectRealmProxy.insertOrUpdate(realm, (CodeSetObject) object, cache);
            } else if (clazz.equals(BcsDailyDataObject.class)) {
                io.realm.BcsDailyDataObjectRealmProxy.insertOrUpdate(realm, (BcsDailyDataObject) object, cache);
            } else if (clazz.equals(CalvingNoteObject.class)) {
                io.realm.CalvingNoteObjectRealmProxy.insertOrUpdate(realm, (CalvingNoteObject) object, cache);
            } else if (clazz.equals(AbortionEventObject.class)) {
                io.realm.AbortionEventObjectRealmProxy.insertOrUpdate(realm, (AbortionEventObject) object, cache);
            } else if (clazz.equals(DiagnosisObject.class)) {
                io.realm.DiagnosisObjectRealmProxy.insertOrUpdate(realm, (DiagnosisObject) object, cache);
            } else if (clazz.equals(AnimalDailyObject.class)) {
                io.realm.AnimalDailyObjectRealmProxy.insertOrUpdate(realm, (AnimalDailyObject) object, cache);
            } else if (clazz.equals(DrugParametersObject.class)) {
                io.realm.DrugParametersObjectRealmProxy.insertOrUpdate(realm, (DrugParametersObject) object, cache);
            } else if (clazz.equals(AnimalObject.class)) {
                io.realm.AnimalObjectRealmProxy.insertOrUpdate(realm, (AnimalObject) object, cache);
            } else if (clazz.equals(CullEventObject.class)) {
                io.realm.CullEventObjectRealmProxy.insertOrUpdate(realm, (CullEventObject) object, cache);
            } else if (clazz.equals(TreatmentObject.class)) {
                io.realm.TreatmentObjectRealmProxy.insertOrUpdate(realm, (TreatmentObject) object, cache);
            } else if (clazz.equals(BCSEventObject.class)) {
                io.realm.BCSEventObjectRealmProxy.insertOrUpdate(realm, (BCSEventObject) object, cache);
            } else if (clazz.equals(BatchListObject.class)) {
                io.realm.BatchListObjectRealmProxy.insertOrUpdate(realm, (BatchListObject) object, cache);
            } else if (clazz.equals(IntegerObject.class)) {
                io.realm.IntegerObjectRealmProxy.insertOrUpdate(realm, (IntegerObject) object, cache);
            } else if (clazz.equals(SortAnimalObject.class)) {
                io.realm.SortAnimalObjectRealmProxy.insertOrUpdate(realm, (SortAnimalObject) object, cache);
            } else if (clazz.equals(AnimalGroupObject.class)) {
                io.realm.AnimalGroupObjectRealmProxy.insertOrUpdate(realm, (AnimalGroupObject) object, cache);
            } else if (clazz.equals(EnumObject.class)) {
                io.realm.EnumObjectRealmProxy.insertOrUpdate(realm, (EnumObject) object, cache);
            } else if (clazz.equals(DryOffEventObject.class)) {
                io.realm.DryOffEventObjectRealmProxy.insertOrUpdate(realm, (DryOffEventObject) object, cache);
            } else if (clazz.equals(CodeSetItemObject.class)) {
                io.realm.CodeSetItemObjectRealmProxy.insertOrUpdate(realm, (CodeSetItemObject) object, cache);
            } else {
                // Thrown before any element of the collection is written, because the first
                // element is the one that failed to match.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element, everything was done in the single-object call above.
            // Otherwise, for a list [x, y] the iterator now points at y, and only y reaches the
            // iterator form below.
            if (iterator.hasNext()) {
                // Repeats the comparisons of the first chain with the same clazz, so it selects
                // the iterator-based insertOrUpdate of the model class already matched above.
                if (clazz.equals(CalvingEventObject.class)) {
                    io.realm.CalvingEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BreedingPersonObject.class)) {
                    io.realm.BreedingPersonObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
                    io.realm.MaleOrFemaleAnimalObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalSelectionObject.class)) {
                    io.realm.AnimalSelectionObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PregCheckStatusObject.class)) {
                    io.realm.PregCheckStatusObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HeatSignObject.class)) {
                    io.realm.HeatSignObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HerdObject.class)) {
                    io.realm.HerdObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalNoteEventObject.class)) {
                    io.realm.AnimalNoteEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SortAreaObject.class)) {
                    io.realm.SortAreaObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalvingEaseTypeObject.class)) {
                    io.realm.CalvingEaseTypeObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActivityLevelDataObject.class)) {
                    io.realm.ActivityLevelDataObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InseminationEventObject.class)) {
                    io.realm.InseminationEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
                    io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalMilkSettingObject.class)) {
                    io.realm.AnimalMilkSettingObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BullObject.class)) {
                    io.realm.BullObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HeatEventObject.class)) {
                    io.realm.HeatEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserObject.class)) {
                    io.realm.UserObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventStorage.class)) {
                    io.realm.EventStorageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
                    io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
                    io.realm.TreatmentDrugUsageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalActionSettingObject.class)) {
                    io.realm.AnimalActionSettingObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SemenObject.class)) {
                    io.realm.SemenObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DrugObject.class)) {
                    io.realm.DrugObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ErrorObject.class)) {
                    io.realm.ErrorObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HeatCodeObject.class)) {
                    io.realm.HeatCodeObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PregnancyCheckEventObject.class)) {
                    io.realm.PregnancyCheckEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChangeEventObject.class)) {
                    io.realm.GroupChangeEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedObject.class)) {
                    io.realm.FeedObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
                    io.realm.HealthEventDrugUsageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FarmObject.class)) {
                    io.realm.FarmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EnumItemObject.class)) {
                    io.realm.EnumItemObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalActivityObject.class)) {
                    io.realm.AnimalActivityObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CodeSetObject.class)) {
                    io.realm.CodeSetObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BcsDailyDataObject.class)) {
                    io.realm.BcsDailyDataObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalvingNoteObject.class)) {
                    io.realm.CalvingNoteObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AbortionEventObject.class)) {
                    io.realm.AbortionEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiagnosisObject.class)) {
                    io.realm.DiagnosisObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalDailyObject.class)) {
                    io.realm.AnimalDailyObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DrugParametersObject.class)) {
                    io.realm.DrugParametersObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalObject.class)) {
                    io.realm.AnimalObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CullEventObject.class)) {
                    io.realm.CullEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TreatmentObject.class)) {
                    io.realm.TreatmentObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BCSEventObject.class)) {
                    io.realm.BCSEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BatchListObject.class)) {
                    io.realm.BatchListObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IntegerObject.class)) {
                    io.realm.IntegerObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SortAnimalObject.class)) {
                    io.realm.SortAnimalObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnimalGroupObject.class)) {
                    io.realm.AnimalGroupObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EnumObject.class)) {
                    io.realm.EnumObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DryOffEventObject.class)) {
                    io.realm.DryOffEventObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CodeSetItemObject.class)) {
                    io.realm.CodeSetItemObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }

    }

    /**
     * Builds, or when update is true may update, an object of clazz from an org.json JSONObject by
     * handing realm and json to its proxy. The proxy's result is returned through clazz.cast. A
     * JSONException raised while the proxy reads json reaches the caller unchanged, since this
     * method only declares it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the instance-based methods, this one receives the class explicitly, so it checks
        // it before routing.
        checkClass(clazz);

        // The JSON content never influences routing; only the clazz argument selects the proxy,
        // and the proxy interprets the fields.
        if (clazz.equals(CalvingEventObject.class)) {
            return clazz.cast(io.realm.CalvingEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return clazz.cast(io.realm.BreedingPersonObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return clazz.cast(io.realm.MaleOrFemaleAnimalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return clazz.cast(io.realm.AnimalSelectionObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return clazz.cast(io.realm.PregCheckStatusObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeatSignObject.class)) {
            return clazz.cast(io.realm.HeatSignObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HerdObject.class)) {
            return clazz.cast(io.realm.HerdObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return clazz.cast(io.realm.AnimalNoteEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SortAreaObject.class)) {
            return clazz.cast(io.realm.SortAreaObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return clazz.cast(io.realm.CalvingEaseTypeObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return clazz.cast(io.realm.ActivityLevelDataObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InseminationEventObject.class)) {
            return clazz.cast(io.realm.InseminationEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return clazz.cast(io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return clazz.cast(io.realm.AnimalMilkSettingObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BullObject.class)) {
            return clazz.cast(io.realm.BullObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeatEventObject.class)) {
            return clazz.cast(io.realm.HeatEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserObject.class)) {
            return clazz.cast(io.realm.UserObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventStorage.class)) {
            return clazz.cast(io.realm.EventStorageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return clazz.cast(io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return clazz.cast(io.realm.TreatmentDrugUsageObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return clazz.cast(io.realm.AnimalActionSettingObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SemenObject.class)) {
            return clazz.cast(io.realm.SemenObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrugObject.class)) {
            return clazz.cast(io.realm.DrugObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ErrorObject.class)) {
            return clazz.cast(io.realm.ErrorObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeatCodeObject.class)) {
            return clazz.cast(io.realm.HeatCodeObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return clazz.cast(io.realm.PregnancyCheckEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return clazz.cast(io.realm.GroupChangeEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeedObject.class)) {
            return clazz.cast(io.realm.FeedObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return clazz.cast(io.realm.HealthEventDrugUsageObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FarmObject.class)) {
            return clazz.cast(io.realm.FarmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EnumItemObject.class)) {
            return clazz.cast(io.realm.EnumItemObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return clazz.cast(io.realm.AnimalActivityObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CodeSetObject.class)) {
            return clazz.cast(io.realm.CodeSetObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return clazz.cast(io.realm.BcsDailyDataObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return clazz.cast(io.realm.CalvingNoteObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AbortionEventObject.class)) {
            return clazz.cast(io.realm.AbortionEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiagnosisObject.class)) {
            return clazz.cast(io.realm.DiagnosisObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return clazz.cast(io.realm.AnimalDailyObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrugParametersObject.class)) {
            return clazz.cast(io.realm.DrugParametersObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalObject.class)) {
            return clazz.cast(io.realm.AnimalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CullEventObject.class)) {
            return clazz.cast(io.realm.CullEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TreatmentObject.class)) {
            return clazz.cast(io.realm.TreatmentObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BCSEventObject.class)) {
            return clazz.cast(io.realm.BCSEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BatchListObject.class)) {
            return clazz.cast(io.realm.BatchListObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IntegerObject.class)) {
            return clazz.cast(io.realm.IntegerObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SortAnimalObject.class)) {
            return clazz.cast(io.realm.SortAnimalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return clazz.cast(io.realm.AnimalGroupObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EnumObject.class)) {
            return clazz.cast(io.realm.EnumObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DryOffEventObject.class)) {
            return clazz.cast(io.realm.DryOffEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return clazz.cast(io.realm.CodeSetItemObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class with no branch throws before json is read, so malformed JSON for such a
            // class surfaces as the missing-proxy exception rather than a JSONException.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading from an android.util.JsonReader through its proxy.
     * Unlike the JSONObject path there is no update flag here, and an IOException from reading
     * reaches the caller unchanged. The mediator does not touch the reader itself; all reading
     * happens inside the chosen proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before any branch, so a rejected class leaves the reader unread.
        checkClass(clazz);

        // Routing again depends only on clazz; the reader is passed on at whatever position the
        // caller left it.
        if (clazz.equals(CalvingEventObject.class)) {
            return clazz.cast(io.realm.CalvingEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return clazz.cast(io.realm.BreedingPersonObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return clazz.cast(io.realm.MaleOrFemaleAnimalObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return clazz.cast(io.realm.AnimalSelectionObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return clazz.cast(io.realm.PregCheckStatusObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeatSignObject.class)) {
            return clazz.cast(io.realm.HeatSignObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HerdObject.class)) {
            return clazz.cast(io.realm.HerdObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return clazz.cast(io.realm.AnimalNoteEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SortAreaObject.class)) {
            return clazz.cast(io.realm.SortAreaObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return clazz.cast(io.realm.CalvingEaseTypeObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return clazz.cast(io.realm.ActivityLevelDataObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InseminationEventObject.class)) {
            return clazz.cast(io.realm.InseminationEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return clazz.cast(io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return clazz.cast(io.realm.AnimalMilkSettingObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BullObject.class)) {
            return clazz.cast(io.realm.BullObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeatEventObject.class)) {
            return clazz.cast(io.realm.HeatEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserObject.class)) {
            return clazz.cast(io.realm.UserObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventStorage.class)) {
            return clazz.cast(io.realm.EventStorageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return clazz.cast(io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return clazz.cast(io.realm.TreatmentDrugUsageObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return clazz.cast(io.realm.AnimalActionSettingObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SemenObject.class)) {
            return clazz.cast(io.realm.SemenObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrugObject.class)) {
            return clazz.cast(io.realm.DrugObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ErrorObject.class)) {
            return clazz.cast(io.realm.ErrorObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeatCodeObject.class)) {
            return clazz.cast(io.realm.HeatCodeObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return clazz.cast(io.realm.PregnancyCheckEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return clazz.cast(io.realm.GroupChangeEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeedObject.class)) {
            return clazz.cast(io.realm.FeedObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return clazz.cast(io.realm.HealthEventDrugUsageObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FarmObject.class)) {
            return clazz.cast(io.realm.FarmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EnumItemObject.class)) {
            return clazz.cast(io.realm.EnumItemObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return clazz.cast(io.realm.AnimalActivityObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CodeSetObject.class)) {
            return clazz.cast(io.realm.CodeSetObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return clazz.cast(io.realm.BcsDailyDataObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return clazz.cast(io.realm.CalvingNoteObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AbortionEventObject.class)) {
            return clazz.cast(io.realm.AbortionEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiagnosisObject.class)) {
            return clazz.cast(io.realm.DiagnosisObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return clazz.cast(io.realm.AnimalDailyObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrugParametersObject.class)) {
            return clazz.cast(io.realm.DrugParametersObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalObject.class)) {
            return clazz.cast(io.realm.AnimalObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CullEventObject.class)) {
            return clazz.cast(io.realm.CullEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TreatmentObject.class)) {
            return clazz.cast(io.realm.TreatmentObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BCSEventObject.class)) {
            return clazz.cast(io.realm.BCSEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BatchListObject.class)) {
            return clazz.cast(io.realm.BatchListObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IntegerObject.class)) {
            return clazz.cast(io.realm.IntegerObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SortAnimalObject.class)) {
            return clazz.cast(io.realm.SortAnimalObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return clazz.cast(io.realm.AnimalGroupObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EnumObject.class)) {
            return clazz.cast(io.realm.EnumObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DryOffEventObject.class)) {
            return clazz.cast(io.realm.DryOffEventObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return clazz.cast(io.realm.CodeSetItemObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the proxy runs, so nothing has been read from the reader when a class
            // has no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a standalone copy of realmObject through its proxy, following links up to maxDepth.
     * The cache maps each source object to its CacheData, so an object reached twice within one
     * copy can be matched to the copy already made. A null realmObject throws NullPointerException
     * when its class is read.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from the superclass, with no instanceof test as in
        // copyOrUpdate, so realmObject is expected to be a proxy instance: an
        // AnimalObjectRealmProxy yields AnimalObject. A plain model instance would yield its own
        // parent class instead, which matches no branch and ends in the exception below.
        if (clazz.equals(CalvingEventObject.class)) {
            // 0 is the depth of realmObject itself, so the proxy counts levels from this object
            // against maxDepth. The depth argument is 0 in every branch, so each copy starts its
            // depth count at this root object.
            return clazz.cast(io.realm.CalvingEventObjectRealmProxy.createDetachedCopy((CalvingEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BreedingPersonObject.class)) {
            return clazz.cast(io.realm.BreedingPersonObjectRealmProxy.createDetachedCopy((BreedingPersonObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaleOrFemaleAnimalObject.class)) {
            return clazz.cast(io.realm.MaleOrFemaleAnimalObjectRealmProxy.createDetachedCopy((MaleOrFemaleAnimalObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalSelectionObject.class)) {
            return clazz.cast(io.realm.AnimalSelectionObjectRealmProxy.createDetachedCopy((AnimalSelectionObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PregCheckStatusObject.class)) {
            return clazz.cast(io.realm.PregCheckStatusObjectRealmProxy.createDetachedCopy((PregCheckStatusObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeatSignObject.class)) {
            return clazz.cast(io.realm.HeatSignObjectRealmProxy.createDetachedCopy((HeatSignObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HerdObject.class)) {
            return clazz.cast(io.realm.HerdObjectRealmProxy.createDetachedCopy((HerdObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalNoteEventObject.class)) {
            return clazz.cast(io.realm.AnimalNoteEventObjectRealmProxy.createDetachedCopy((AnimalNoteEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SortAreaObject.class)) {
            return clazz.cast(io.realm.SortAreaObjectRealmProxy.createDetachedCopy((SortAreaObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalvingEaseTypeObject.class)) {
            return clazz.cast(io.realm.CalvingEaseTypeObjectRealmProxy.createDetachedCopy((CalvingEaseTypeObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLevelDataObject.class)) {
            return clazz.cast(io.realm.ActivityLevelDataObjectRealmProxy.createDetachedCopy((ActivityLevelDataObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InseminationEventObject.class)) {
            return clazz.cast(io.realm.InseminationEventObjectRealmProxy.createDetachedCopy((InseminationEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalFeedDailyConsumptionObject.class)) {
            return clazz.cast(io.realm.AnimalFeedDailyConsumptionObjectRealmProxy.createDetachedCopy((AnimalFeedDailyConsumptionObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalMilkSettingObject.class)) {
            return clazz.cast(io.realm.AnimalMilkSettingObjectRealmProxy.createDetachedCopy((AnimalMilkSettingObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BullObject.class)) {
            return clazz.cast(io.realm.BullObjectRealmProxy.createDetachedCopy((BullObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeatEventObject.class)) {
            return clazz.cast(io.realm.HeatEventObjectRealmProxy.createDetachedCopy((HeatEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserObject.class)) {
            return clazz.cast(io.realm.UserObjectRealmProxy.createDetachedCopy((UserObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventStorage.class)) {
            return clazz.cast(io.realm.EventStorageRealmProxy.createDetachedCopy((EventStorage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiagnosesAndTreatmentEventObject.class)) {
            return clazz.cast(io.realm.DiagnosesAndTreatmentEventObjectRealmProxy.createDetachedCopy((DiagnosesAndTreatmentEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TreatmentDrugUsageObject.class)) {
            return clazz.cast(io.realm.TreatmentDrugUsageObjectRealmProxy.createDetachedCopy((TreatmentDrugUsageObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalActionSettingObject.class)) {
            return clazz.cast(io.realm.AnimalActionSettingObjectRealmProxy.createDetachedCopy((AnimalActionSettingObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SemenObject.class)) {
            return clazz.cast(io.realm.SemenObjectRealmProxy.createDetachedCopy((SemenObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrugObject.class)) {
            return clazz.cast(io.realm.DrugObjectRealmProxy.createDetachedCopy((DrugObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErrorObject.class)) {
            return clazz.cast(io.realm.ErrorObjectRealmProxy.createDetachedCopy((ErrorObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeatCodeObject.class)) {
            return clazz.cast(io.realm.HeatCodeObjectRealmProxy.createDetachedCopy((HeatCodeObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PregnancyCheckEventObject.class)) {
            return clazz.cast(io.realm.PregnancyCheckEventObjectRealmProxy.createDetachedCopy((PregnancyCheckEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChangeEventObject.class)) {
            return clazz.cast(io.realm.GroupChangeEventObjectRealmProxy.createDetachedCopy((GroupChangeEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedObject.class)) {
            return clazz.cast(io.realm.FeedObjectRealmProxy.createDetachedCopy((FeedObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HealthEventDrugUsageObject.class)) {
            return clazz.cast(io.realm.HealthEventDrugUsageObjectRealmProxy.createDetachedCopy((HealthEventDrugUsageObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FarmObject.class)) {
            return clazz.cast(io.realm.FarmObjectRealmProxy.createDetachedCopy((FarmObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EnumItemObject.class)) {
            return clazz.cast(io.realm.EnumItemObjectRealmProxy.createDetachedCopy((EnumItemObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalActivityObject.class)) {
            return clazz.cast(io.realm.AnimalActivityObjectRealmProxy.createDetachedCopy((AnimalActivityObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CodeSetObject.class)) {
            return clazz.cast(io.realm.CodeSetObjectRealmProxy.createDetachedCopy((CodeSetObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BcsDailyDataObject.class)) {
            return clazz.cast(io.realm.BcsDailyDataObjectRealmProxy.createDetachedCopy((BcsDailyDataObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalvingNoteObject.class)) {
            return clazz.cast(io.realm.CalvingNoteObjectRealmProxy.createDetachedCopy((CalvingNoteObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AbortionEventObject.class)) {
            return clazz.cast(io.realm.AbortionEventObjectRealmProxy.createDetachedCopy((AbortionEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiagnosisObject.class)) {
            return clazz.cast(io.realm.DiagnosisObjectRealmProxy.createDetachedCopy((DiagnosisObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalDailyObject.class)) {
            return clazz.cast(io.realm.AnimalDailyObjectRealmProxy.createDetachedCopy((AnimalDailyObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrugParametersObject.class)) {
            return clazz.cast(io.realm.DrugParametersObjectRealmProxy.createDetachedCopy((DrugParametersObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalObject.class)) {
            return clazz.cast(io.realm.AnimalObjectRealmProxy.createDetachedCopy((AnimalObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CullEventObject.class)) {
            return clazz.cast(io.realm.CullEventObjectRealmProxy.createDetachedCopy((CullEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TreatmentObject.class)) {
            return clazz.cast(io.realm.TreatmentObjectRealmProxy.createDetachedCopy((TreatmentObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BCSEventObject.class)) {
            return clazz.cast(io.realm.BCSEventObjectRealmProxy.createDetachedCopy((BCSEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BatchListObject.class)) {
            return clazz.cast(io.realm.BatchListObjectRealmProxy.createDetachedCopy((BatchListObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IntegerObject.class)) {
            return clazz.cast(io.realm.IntegerObjectRealmProxy.createDetachedCopy((IntegerObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SortAnimalObject.class)) {
            return clazz.cast(io.realm.SortAnimalObjectRealmProxy.createDetachedCopy((SortAnimalObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnimalGroupObject.class)) {
            return clazz.cast(io.realm.AnimalGroupObjectRealmProxy.createDetachedCopy((AnimalGroupObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EnumObject.class)) {
            return clazz.cast(io.realm.EnumObjectRealmProxy.createDetachedCopy((EnumObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DryOffEventObject.class)) {
            return clazz.cast(io.realm.DryOffEventObjectRealmProxy.createDetachedCopy((DryOffEventObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CodeSetItemObject.class)) {
            return clazz.cast(io.realm.CodeSetItemObjectRealmProxy.createDetachedCopy((CodeSetItemObject)realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass equals none of the fifty models, including the
            // plain-instance case described above, so nothing is copied.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the RealmProxyMediator query with a fixed true; no argument, state or model class
     * changes that answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
