/*
 * Reads and syncs one kind of animal event kept in Realm, with the concrete model class fixed by
 * the constructor and held in mInferedClass. Local reads either return query results directly or
 * go through getFromBase with a BaseListener, whose execute builds the query and whose onSuccess
 * passes the results on. Many queries narrow to one animal and to lactations from the current one
 * upward, or from one earlier under the last-and-current sync setting. Abortion events filter on
 * newLactationNumber instead of lactationNumber. Gateway methods fetch through EventClient and
 * write with insertOrUpdate, either through a callback or synchronously inside a transaction on
 * mRealm.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.EventClient;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.enums.LactationSyncSettings;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * T must be both a Realm model and an Event. Class-specific branches compare mInferedClass with
 * AbortionEventObject.class, and the treatment methods cast elements to
 * DiagnosesAndTreatmentEventObject, so they only work when T is that class.
 */
public class EventProvider<T extends RealmObject & Event> extends AbstractDataProvider<T> {

	/**
	 * inferedClass is the class used by queries built straight on mRealm and by EventClient, so it
	 * should match T.
	 */
	public EventProvider(Realm realm, Class<T> inferedClass) {
		super(realm);
		mInferedClass = inferedClass;
	}

	
	/**
	 * True when at least one stored event's pregnancyCheckStatus contains a question mark; with no
	 * events the count is 0, so the result is false.
	 */
	public boolean hidePregCheckResult() {
		long i = where().contains("pregnancyCheckStatus" , "?" , Case.INSENSITIVE).count();
		return i > 0;
	}

	
	/**
	 * findFirst gives null when no event has this objectGuid.
	 */
	public T getEvent(String objectGuid) {
		T item = where().equalTo("objectGuid", objectGuid).findFirst();

		return item;
	}
	
	public List<T> getPregCheckEvents(String animalGuid) {
		List<T> list = where().equalTo("animal", animalGuid).findAll();

		return list;
	}


	/**
	 * Delivers the animal's events for one lactation with the highest inseminationNumber first, so
	 * a caller reading index 0 gets the highest number.
	 */
	public void getInseminatiton(final DataProviderListener<List<T>> listener,final int lactationNr,final String animalGuid) {

		getFromBase(new BaseListener<T>() {

			@Override
			public RealmResults<T> execute(RealmQuery<T> query) {
				RealmResults<T> list = query.equalTo("lactationNumber", lactationNr)
						.equalTo("animal", animalGuid).findAllSorted("inseminationNumber", Sort.DESCENDING);
				return list;
			}

			@Override
			public void onSuccess(List<T> list) {
				listener.onSuccess(list);
			}

		});
	}

    /**
     * Returns the animal's heat event with the latest heatDateTime in a window from midnight two
     * days before dateTime up to dateTime, both ends included; it returns null when none falls in
     * the window. Example: 10th 15:30 gives 8th 00:00 to 10th 15:30, so a heat on the 7th at 23:59
     * is skipped. It always queries HeatEventObject, whatever T is.
     */
    public HeatEventObject getLastHeatEventSince2DaysForAnimal(String animalGuid, Date dateTime) {

        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        // endDate is taken before the calendar moves back, so it equals dateTime.
        Date endDate = c.getTime();
        c.add(Calendar.DATE, -2);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date startDate = c.getTime();

        RealmResults<HeatEventObject> objects = (mRealm).where(HeatEventObject.class)
                .equalTo("animal", animalGuid)
                .findAll();

        HeatEventObject lastHeatObject = null;
        Date lastFoundDate = null;
        if (objects != null) {
            for (HeatEventObject h : objects) {
                Date heatDate = DateParser.parseToDateTime(h.realmGet$heatDateTime());
                if (startDate.compareTo(heatDate) <=0 && endDate.compareTo(heatDate) >= 0){
                    // A strict after keeps the first heat seen when two share the same time.
                    if (lastFoundDate == null || heatDate.after(lastFoundDate)){
                        lastHeatObject = h;
                        lastFoundDate = heatDate;
                    }
                }
            }
        }

        return lastHeatObject;
    }

    /**
     * Relies on the stored isLatest flag rather than on any ordering; the result is null when no
     * flagged event exists for the animal.
     */
    public T getLastInsemination(String animalGuid) {
        return (T)mRealm.where(mInferedClass)
                .equalTo("isLatest", true)
                .equalTo("animal", animalGuid)
                .findFirst();
    }


    /**
     * Returns the animal's treatments in the lactation range, highest lactation first, that
     * DateParser.isOngoing accepts given the ailment date and the largest treatCowDays among the
     * treatment's drug usages. Treatments with no drug usages are dropped.
     */
    public List<DiagnosesAndTreatmentEventObject> getOngoingTreatments(AnimalObject animal) {

        int lactationNumber = animal.getLactationNumber();
        // Example: with the last-and-current setting, lactation 3 becomes a lower bound of 2, so
        // lactations 2 and 3 are queried.
        if (Preferences.getSyncForLactation() == LactationSyncSettings.LastAndCurrentLactation)
            lactationNumber--;

        RealmResults<DiagnosesAndTreatmentEventObject> treats = (RealmResults<DiagnosesAndTreatmentEventObject>) where().equalTo("animal", animal.getObjectGuid())
                .greaterThanOrEqualTo("lactationNumber", lactationNumber)
                .findAll().sort("lactationNumber", Sort.DESCENDING);

        List<DiagnosesAndTreatmentEventObject> list = new ArrayList<>();

        for (DiagnosesAndTreatmentEventObject t : treats) {
            List<HealthEventDrugUsageObject> drugUsages = new HealthEventDrugUsageProvider(mRealm).getDrugUsage(t.realmGet$key());

            HealthEventDrugUsageObject longestDrugUsage = null;

            for (HealthEventDrugUsageObject drugUsage : drugUsages) {

                if (longestDrugUsage == null) {
                    longestDrugUsage = drugUsage;
                    continue;
                }

                // A strict greater-than keeps the first usage on ties, so days 5, 7, 7 pick the
                // first 7.
                if (drugUsage.realmGet$treatCowDays() > longestDrugUsage.realmGet$treatCowDays()) {
                    longestDrugUsage = drugUsage;
                    continue;
                }

            }

            if (longestDrugUsage != null) {
                final boolean isOngoing = DateParser.isOngoing(t.realmGet$ailmentDateTime(), longestDrugUsage.realmGet$treatCowDays());
                if (isOngoing)
                    list.add(t);
            }
        }

        return list;
    }


    /**
     * Async counterpart: execute builds the same animal and lactation query, and onSuccess applies
     * the same longest-drug-usage test before handing over the ongoing treatments.
     */
    public void getOngoingTreatments(final DataProviderListener<List<DiagnosesAndTreatmentEventObject>> listener, final AnimalObject animal) {

        getFromBase(new BaseListener<T>() {


            @Override
            public RealmResults<T> execute(RealmQuery<T> query) {

                int lactationNumber = animal.getLactationNumber();

                if (Preferences.getSyncForLactation() == LactationSyncSettings.LastAndCurrentLactation)
                    lactationNumber--;

                RealmResults<T> treats = query.equalTo("animal", animal.getObjectGuid())
                        .greaterThanOrEqualTo("lactationNumber", lactationNumber)
                        .findAll().sort("lactationNumber", Sort.DESCENDING);
                return treats;
            }

            @Override
            public void onSuccess(List<T> list) {

                List<DiagnosesAndTreatmentEventObject> treats = new ArrayList<>();

                for (T t : list) {
                    List<HealthEventDrugUsageObject> drugUsages = new HealthEventDrugUsageProvider(mRealm).getDrugUsage(((DiagnosesAndTreatmentEventObject) t).realmGet$key());
                    HealthEventDrugUsageObject longestDrugUsage = null;
                    for (HealthEventDrugUsageObject drugUsage : drugUsages) {
                        if(longestDrugUsage == null) {
                            longestDrugUsage = drugUsage;
                            continue;
                        }
                        if (drugUsage.realmGet$treatCowDays() > longestDrugUsage.realmGet$treatCowDays()) {
                            longestDrugUsage = drugUsage;
                        }
                    }

                    if(longestDrugUsage != null) {
                        final boolean isOngoing = DateParser.isOngoing(((DiagnosesAndTreatmentEventObject) t).realmGet$ailmentDateTime(), longestDrugUsage.realmGet$treatCowDays());
                        if (isOngoing) {
                            treats.add((DiagnosesAndTreatmentEventObject) t);
                        }
                    }
                }
                listener.onSuccess(treats);
            }


        });
    }

    /**
     * Delivers the animal's events from the lactation bound upward, highest first. Events stored
     * at lactation 1000, which the pending methods count, also pass the bound and sort ahead of
     * real lactations.
     */
    public void getSortedEvents(final DataProviderListener<List<T>> listener, final AnimalObject animal) {
        getFromBase(new BaseListener<T>() {
            @Override
            public RealmResults<T> execute(RealmQuery<T> query) {

                int lactationNumber = animal.getLactationNumber();
                if (Preferences.getSyncForLactation() == LactationSyncSettings.LastAndCurrentLactation)
                    lactationNumber--;
                RealmResults<T> treats;
                // Abortion events keep their lactation in newLactationNumber, so filtering and
                // sorting use that field.
                if (mInferedClass.equals(AbortionEventObject.class)) {
                    treats = query.equalTo("animal", animal.getObjectGuid())
                            .greaterThanOrEqualTo("newLactationNumber", lactationNumber)
                            .findAll().sort("newLactationNumber", Sort.DESCENDING);
                } else {
                    treats = query.equalTo("animal", animal.getObjectGuid())
                            .greaterThanOrEqualTo("lactationNumber", lactationNumber)
                            .findAll().sort("lactationNumber", Sort.DESCENDING);
                }
                return treats;
            }

            @Override
            public void onSuccess(List<T> list) {
                listener.onSuccess(list);
            }
        });
    }


    /**
     * Returns zero-based page number page of size items from all stored events, in query order;
     * page 2 with size 10 covers indexes 20 to 29. subList throws IndexOutOfBoundsException if
     * page*size+size exceeds the result count.
     */
    public List<DiagnosesAndTreatmentEventObject> getHealthEvents(int page, int size) {
		RealmResults<T> results = where().findAll();
		int from = page * size;
		int to = from + size;
		List<DiagnosesAndTreatmentEventObject> list = (List<DiagnosesAndTreatmentEventObject>) results.subList(from, to);
		return list;
	}


	
	/**
	 * Counts the animal's events whose lactation field is 1000, the marker these pending methods
	 * use; abortion events are checked on newLactationNumber.
	 */
	public long countPendingEvents(String animalguid) {
        long count = 0;
        
		if (mInferedClass.equals(AbortionEventObject.class)) {
            count = where().equalTo("newLactationNumber", 1000).equalTo("animal", animalguid).count();
        } else {
            count = where().equalTo("lactationNumber", 1000).equalTo("animal", animalguid).count();
        }
        return count;
    }

	
	public void getPendingEvents(final DataProviderListener<List<T>> listener) {
		getFromBase(new BaseListener<T>() {

            @Override
            public RealmResults<T> execute(RealmQuery<T> query) {

                RealmResults<T> list = null;
                if (mInferedClass.equals(AbortionEventObject.class)) {
                    list = query.equalTo("newLactationNumber", 1000).findAll();
                } else {
                    list = query.equalTo("lactationNumber", 1000).findAll();
                }
                return list;
            }

            @Override
            public void onSuccess(List<T> list) {
                listener.onSuccess(list);
            }

        });
	}


	/**
	 * Deletes all the animal's events of mInferedClass; deleteAllFromRealm needs an open write
	 * transaction on mRealm.
	 */
	public void removeEventsForAnimal(String guidAnimal) {
		mRealm.where(mInferedClass).equalTo("animal", guidAnimal).findAll().deleteAllFromRealm();
	}


    /**
     * Async gateway fetch. On success, the callback's realm stores the events and the listener
     * gets null. On error, the mRealm transaction is cancelled and the full sync is stopped; when
     * dlg is given, the error is shown in its context and the dialog is hidden.
     */
    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dlg, boolean all, QueryBuilder queryBuilder) {
        final ServiceCallback<List<T>> callback = new ServiceCallback<List<T>>(mRealm) {
            @Override
            public void onSuccess(List<T> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errorCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dlg != null) {
                    SimpleDialog.showMessage(errorCode, dlg.getContext());
                }
                if (dlg != null && dlg.isShowing()) {
                    dlg.hide();
                }


            }
        };
        new EventClient(mInferedClass).getEvents(callback, all, queryBuilder);
    }
    /**
     * Identical to the Void variant except that the listener receives the fetched list.
     */
    public void getFromGatewayResponse(final DataProviderListener<List<T>> listener, final Dialog dlg, boolean all, QueryBuilder queryBuilder) {
        final ServiceCallback<List<T>> callback = new ServiceCallback<List<T>>(mRealm) {
            @Override
            public void onSuccess(List<T> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(response);
            }

            @Override
            public void onError(int errorCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dlg != null) {
                    SimpleDialog.showMessage(errorCode, dlg.getContext());
                }
                if (dlg != null && dlg.isShowing()) {
                    dlg.hide();
                }


            }
        };
        new EventClient(mInferedClass).getEvents(callback, all, queryBuilder);
    }




    /**
     * Blocking fetch. It opens a transaction on mRealm if none is running, writes the events, and
     * returns true, but never commits, so the transaction stays open for the caller. On
     * CommSyncException nothing is written and the exception's skip flag is returned.
     */
    public boolean getFromGateway(boolean all, QueryBuilder queryBuilder) {

        try {

            if (mRealm != null && !mRealm.isInTransaction() )
                mRealm.beginTransaction();

            final List<T> response = new EventClient(mInferedClass).getEventsSync(all, queryBuilder);
            mRealm.insertOrUpdate(response);
            return true;

        } catch (CommSyncException ex) {

            return ex.skip;
        }
    }
}
