/*
 * Generic gateway client for one event type, fixed by the Class passed to the constructor. It
 * reads events by animal, by change date or by a caller-built QueryBuilder, and writes them back
 * by update or create. On the callback path a success payload goes to the listener, an error
 * payload is first saved against the animal guid and then reported, and a transport failure
 * becomes the localized communication problem message. There is no shared instance; each client is
 * built with its event class.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.CreateClientListener;
import com.bralador.delprotouch.comm.RequestObject;
import com.bralador.delprotouch.comm.ResponseObject;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.UpdateClientListener;
import com.bralador.delprotouch.comm.UpdateResponseObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.gatewaycom.ToUpdate;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;

public class EventClient<T> extends AbstractClient<T> {

    /**
     * mInferedClass is the inherited field that getEvent and getEventSync compare against to pick
     * the filter field.
     */
    public EventClient(Class<T> inferedClass) {
        this.mInferedClass = inferedClass;
    }

    public void getEvents(final ServiceCallback<List<T>> listener, boolean fullObject, QueryBuilder builder) {
        sendGet(builder, fullObject, listener);
    }

    public List<T> getEventsSync(boolean fullObject, QueryBuilder builder) throws CommSyncException {
        return sendGetSync(builder, fullObject);
    }

    public void getEvent(final ServiceCallback<List<T>> listener, boolean fullObject, String animalGuid) {
        Map<String, String> params = new HashMap<>();
        // Drug usage, diagnosis-and-treatment and BCS events are matched on Key, and every other
        // type on ObjectGuid. For example, a BCSEventObject client with guid g sends {Key: g},
        // while any other class sends {ObjectGuid: g}.
        if (mInferedClass.equals(DiagnosesAndTreatmentEventObject.class)
                || mInferedClass.equals(HealthEventDrugUsageObject.class)
                || mInferedClass.equals(BCSEventObject.class))
            params.put("Key", animalGuid);
        else
            params.put("ObjectGuid", animalGuid);
        sendGet(params, fullObject, listener);
    }

    public List<T> getEventSync(boolean fullObject, String animalGuid) throws CommSyncException {
        Map<String, String> params = new HashMap<>();
        if (mInferedClass.equals(DiagnosesAndTreatmentEventObject.class)
                || mInferedClass.equals(HealthEventDrugUsageObject.class)
                || mInferedClass.equals(BCSEventObject.class))
            params.put("Key", animalGuid);
        else
            params.put("ObjectGuid", animalGuid);
        return sendGetSync(params, fullObject);
    }

    public void getEventAfterDate(final ServiceCallback<List<T>> listener, String date) {
        // Each inner list is one group of conditions; here there is a single group holding
        // UpdateDateTime greater or equal to date, and the logic gate argument is null.
        List<List<WhereCondition>> whereConditions = new ArrayList<>();
        List<WhereCondition> andConditionsDate1 = new ArrayList<>();
        andConditionsDate1.add(new WhereCondition("greaterOrEqual", "UpdateDateTime", date));
        whereConditions.add(andConditionsDate1);
        sendGet(whereConditions, false, null, listener);
    }

    public void getEventAfterDate(final ServiceCallback<List<T>> listener, String date, List<AnimalGroupObject> groups) {
        List<List<WhereCondition>> whereConditions = new ArrayList<>();
        // One condition group per animal group: for group keys 3 and 7 the request carries
        // [UpdateDateTime greater or equal to date, NewGroup equal to 3] and [UpdateDateTime
        // greater or equal to date, NewGroup equal to 7]. An empty groups list yields an empty
        // condition list, not the date-only filter of the other overload.
        for (AnimalGroupObject group : groups) {
            List<WhereCondition> andConditionsDate1 = new ArrayList<>();
            andConditionsDate1.add(new WhereCondition("greaterOrEqual", "UpdateDateTime", date));
            andConditionsDate1.add(new WhereCondition("equal", "NewGroup", group.realmGet$key().toString()));
            whereConditions.add(andConditionsDate1);
        }
        sendGet(whereConditions, false, null, listener);
    }

    /**
     * Fetch events for specific animal
     */
    public void getEventForAnimal(final ServiceCallback<List<T>> listener, final String animalGuid) {
        Map<String, String> params = new HashMap<>();
        // Filters on the related Animal's ObjectGuid rather than the Key-or-ObjectGuid choice used
        // by getEvent.
        params.put("Animal.ObjectGuid", animalGuid);
        sendGet(params, true, listener);
    }

    /**
     * send update request for object. create where condition to identify object on server
     */
    public void update(final Object value, final String animalGuid, final UpdateClientListener listener) {
        Field[] ff = value.getClass().getDeclaredFields();
        Map<String, String> whereConditions = new HashMap<>();
        for (Field f : ff) {
            ToUpdate toUpdate = f.getAnnotation(ToUpdate.class);
            // Only the first field whose ToUpdate annotation has key() true becomes the where
            // condition, so the map holds at most one entry, and a class with none sends an empty
            // map. The server name comes from the Element annotation when present, otherwise from
            // the Java field name; a null value becomes the string "null".
            if (toUpdate != null && toUpdate.key()) {
                String fieldId = f.isAnnotationPresent(Element.class) ? f.getAnnotation(Element.class).name() : f.getName();
                try {
                    whereConditions.put(fieldId, String.valueOf(f.get(value)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        sendUpdate(new RequestObject(value, whereConditions), new ServiceCallback<UpdateResponseObject>(null) {
            @Override
            public void onSuccess(UpdateResponseObject rxResult, Realm realm) {
                // A reply with both success and error null calls neither listener method.
                if (rxResult.success != null) {
                    listener.onSuccess(rxResult.success);
                } else if (rxResult.error != null) {
                    // The error is recorded against animalGuid before the listener hears of it.
                    saveError(animalGuid, rxResult.error);
                    listener.onError(rxResult.error.getType(), rxResult.error.getMessage());
                }
            }

            @Override
            public void onError(int e) {
                // The int error code is dropped; the listener always receives the communication
                // title and problem text from resources.
                listener.onError(DelProTouchApplication.getStringFromRes(R.string.communication), DelProTouchApplication.getStringFromRes(R.string.communication_problem));
            }
        });
    }

    /**
     * send update request for object. create where condition to identify object on server
     */
    public UpdateResponseObject update(final Object value) {
        // Builds the same single key condition as the callback form but returns the reply
        // unexamined, so saveError is not called here.
        Field[] ff = value.getClass().getDeclaredFields();
        Map<String, String> whereConditions = new HashMap<>();
        for (Field f : ff) {
            ToUpdate toUpdate = f.getAnnotation(ToUpdate.class);
            if (toUpdate != null && toUpdate.key()) {
                String fieldId = f.isAnnotationPresent(Element.class) ? f.getAnnotation(Element.class).name() : f.getName();
                try {
                    whereConditions.put(fieldId, String.valueOf(f.get(value)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return sendUpdate(new RequestObject(value, whereConditions));
    }

    /**
     * send create request for object
     */
    public void createEvent(final String animalGuid, final Object value, final CreateClientListener listener) {
        sendCreate(value, new ServiceCallback<ResponseObject>(null) {
            @Override
            public void onSuccess(ResponseObject rxResult, Realm realm) {
                // Same reply handling as update: success is forwarded, an error is saved against
                // animalGuid and then reported, and both null is ignored.
                if (rxResult.success != null) {
                    listener.onSuccess(rxResult.success);
                } else if (rxResult.error != null) {
                    saveError(animalGuid, rxResult.error);
                    listener.onError(rxResult.error.getType(), rxResult.error.getMessage());
                }
            }

            @Override
            public void onError(int e) {
                listener.onError(DelProTouchApplication.getStringFromRes(R.string.communication), DelProTouchApplication.getStringFromRes(R.string.communication_problem));
            }
        });

    }
}
