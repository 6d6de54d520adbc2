/*
 * Serves as the base for the Realm-backed providers. The constructor stores the Realm and resolves
 * the model class from the subclass's type argument, so that where() can start queries on that
 * class. getFromBase builds a query through a listener, runs it synchronously, and hands the
 * results back to the same listener before returning.
 */
package com.bralador.delprotouch.dataprovider;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class AbstractDataProvider<T extends RealmObject> {

    protected Realm mRealm;

    Class<T> mInferedClass;
    /**
     * The constructor sets mRealm before it resolves the class. mInferedClass is null when the
     * type argument is the variable T or when Class.forName fails.
     */
    AbstractDataProvider(Realm realm) {
        mRealm = realm;
        mInferedClass = getGenericClass();
    }

    interface BaseListener<T extends RealmObject> {
        RealmResults<T> execute(RealmQuery<T> query);
        void onSuccess(List<T> result);
    }

    public interface DataProviderListener<T> {
        void onSuccess(T result);
    }

    public interface DataProviderWithSkipListener<T> {
        void onSuccess(T result);

        void onSkip(String message);
    }

    void getFromBase(BaseListener<T> listener) {
        RealmQuery<T> query = where();
        RealmResults<T> results = listener.execute(query);
        listener.onSuccess(results);
    }

    RealmQuery<T> where()
    {
        return mRealm.where(mInferedClass);
    }

    private Class<T> getGenericClass() {
        // This only works when the subclass extends this class directly with a concrete model
        // type, because otherwise the cast to ParameterizedType fails. A Class prints as "class
        // com.x.Model", so index 1 of the split is the qualified name that goes to Class.forName.
        ParameterizedType parameterizedType = (ParameterizedType)getClass()
                        .getGenericSuperclass();
        Type type = parameterizedType.getActualTypeArguments()[0];
        if (!type.toString().equals("T")) {
            String className = type.toString().split(" ")[1];
            Class<T> clazz = null;
            try {
                clazz = (Class<T>) Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return clazz;
        } else {
            return null;
        }
    }

    /**
     * Returns null for an empty list rather than throwing. A null list still throws on size().
     */
    T getFirst(List<T> list){
        if(list.size()>0){
            return list.get(0);
        }else{
            return null;
        }
    }
}
