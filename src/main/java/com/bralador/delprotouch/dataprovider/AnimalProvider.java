/*
 * Reads, counts, filters and downloads AnimalObject records held in Realm. Queries built through
 * the overridden where() are limited to the herds or groups saved in sync preferences, and they
 * always leave out exited animals except where a method drops the isExited check. The
 * listener-based methods pass a BaseListener to getFromBase: its execute builds the query and its
 * onSuccess hands the results, sometimes re-sorted in memory, to the caller's
 * DataProviderListener. Attention lists come from boolean due flags, meat withhold days, ongoing
 * treatments found through EventProvider, or tagged AnimalActivityObject rows. Gateway methods
 * fetch animals through the comm clients and write them with insertOrUpdate into the shared
 * mRealm.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;
import android.util.Log;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalClient;
import com.bralador.delprotouch.comm.clients.MaleCalvesClient;
import com.bralador.delprotouch.dataprovider.helper.QueryHelper;
import com.bralador.delprotouch.model.ActivityDataFilterObject;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.enums.SortOption;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.ui.AnimalDateComparator;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Provides all the functionality related to Animal.<br/>
 */
@SuppressWarnings("ConstantConditions")
public class AnimalProvider extends AbstractDataProvider<AnimalObject> {

	/**
	 * Constructor which also assigns the Realm object to the provider
	 *
	 * @param realm Realm instance
	 */
	public AnimalProvider(Realm realm) {
		super(realm);
	}

	/**
	 * Builds one query per attention type on the herd-restricted where() and returns its results
	 * directly. MeatWithholdDays and OngoingTreatment results are unsorted; every other type is
	 * sorted by numberInt ascending.
	 */
	public List<AnimalObject> getAnimalsForDue(ReproductionAttentionType reproductionAttentionType) {
		List<AnimalObject> animalObjects
				;
		if (reproductionAttentionType == ReproductionAttentionType.MeatWithholdDays){
			animalObjects = where().equalTo("isExited", false).greaterThan("meatWithholdDaysRemaining", 0).findAll();

		} else if (reproductionAttentionType == ReproductionAttentionType.OngoingTreatment) {
			// Ongoing treatment is not a field on the animal, so each non-exited animal is checked
			// through EventProvider in turn, and those with at least one ongoing treatment are
			// collected in query order.
			animalObjects = new ArrayList<>();
			EventProvider<DiagnosesAndTreatmentEventObject> eventProviderD = new EventProvider<>(mRealm,DiagnosesAndTreatmentEventObject.class);
			List<AnimalObject> allAnimals = where().equalTo("isExited", false).findAll();
			for (AnimalObject animal:allAnimals){
				if (eventProviderD.getOngoingTreatments(animal).size() > 0){
					animalObjects.add(animal);
				}
			}
		}else if (reproductionAttentionType == ReproductionAttentionType.ActivityAttention) {
			RealmQuery<AnimalObject> query = where();
			// get current realm instance otherwise no results are found
			Realm realm = Realm.getDefaultInstance();
			// Only activity rows with a positive activityTagId count, and the animal value of each
			// row is matched against the animal's objectGuid.
			RealmResults<AnimalActivityObject> animalActivityObjects = realm.where(AnimalActivityObject.class).greaterThan("activityTagId", 0).findAll();
			if (animalActivityObjects.size() > 0 ) {
				// The or-group matches any tagged animal, e.g. rows for a, b and c give
				// (objectGuid = a OR b OR c); firstOne keeps or() from being placed before the
				// first condition.
				query.beginGroup();
				boolean firstOne = true;
				for (AnimalActivityObject animalActivityObject : animalActivityObjects) {
					if (!firstOne) {
						query.or();
					}
					query.equalTo("objectGuid", animalActivityObject.realmGet$animal());
					firstOne = false;
				}
				query.endGroup();
			} else {
				// With no tagged rows the or-group would have no conditions, so a single
				// comparison with the placeholder "-1" is added instead.
				query.equalTo("objectGuid", "-1");
			}
			// The guid values were already read into the animal query's conditions, so the extra
			// default instance is closed before that query runs.
			realm.close();
			animalObjects =  query.equalTo("isExited", false).findAllSorted("numberInt", Sort.ASCENDING);
		} else {
			switch (reproductionAttentionType) {
				// Heat check, insemination and insemination check lists also skip animals marked
				// toBeCulled; getFieldName() supplies the boolean flag field that marks the animal
				// as due.
				case HeatCheckDue:
				case InseminationDue:
				case InseminationCheckDue:
					animalObjects = where().equalTo("isExited", false).
							equalTo("toBeCulled", false).
							equalTo(reproductionAttentionType.getFieldName(), true).findAllSorted("numberInt", Sort.ASCENDING);
					break;
				// Pregnancy check, dry off, calving and build up lists test only the due flag, so
				// animals marked for culling stay in.
				case PregCheckDue:
				case DryOffDue:
				case CalvingDue:
				case BuildUpDue:
					animalObjects = where().equalTo("isExited", false).
							equalTo(reproductionAttentionType.getFieldName(), true).findAllSorted("numberInt", Sort.ASCENDING);
					break;
				// Any other attention type returns every non-exited animal in the selected herds
				// or groups.
				default:
					animalObjects = where().equalTo("isExited", false).
							findAllSorted("numberInt", Sort.ASCENDING);
			}
		}

		return animalObjects;
	}

	/**
	 * get List of animals meeting given search option and value
	 * @param searchOptions name of the field to search in
	 * @param value search string
	 * @return List of animals meeting given search option and search string
	 */
	public List<AnimalObject> getAnimals(String searchOptions, String value) {
		List<AnimalObject> animalList;
		// A search on "number" is sorted by numberInt alone. Any other field is sorted by that
		// field first, with numberInt breaking ties; e.g. searching "name" for "bel" matches
		// "Bella" and "Isabel" case-insensitively and orders them by name.
		if (searchOptions.equals("number")) {
			animalList = where().equalTo("isExited", false).contains(searchOptions, value, Case.INSENSITIVE).
					findAllSorted("numberInt", Sort.ASCENDING);
		} else {
			animalList = where().equalTo("isExited", false).contains(searchOptions, value, Case.INSENSITIVE).
					findAllSorted(searchOptions, Sort.ASCENDING, "numberInt", Sort.ASCENDING);
		}

		return animalList;
	}


	/**
	 * get List of animals meeting given filter object
	 * @param listener for getting back data
	 * @param filter filter object
	 * @param listType list type the animals are restricted to
	 */
	public void getAnimals(final DataProviderListener<List<AnimalObject>> listener, final AnimalFilterObject filter, final ListType listType) {
		// execute adds the list-type condition and then each filter condition. Because all of them
		// chain on one query, they are combined with AND; onSuccess applies the orderings that the
		// query cannot express.
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// A null list type or AllAnimals adds no list condition, leaving only the filter
				// conditions and the isExited check at the end.
				if (listType != null && listType != ListType.AllAnimals) {
					if (listType == ListType.MeatWithholdDays) {
						query.equalTo("isExited", false).greaterThan("meatWithholdDaysRemaining", 0);
					} else if (listType == ListType.OngoingTreatment){
						// The guids of non-exited animals with ongoing treatments become an
						// or-group on objectGuid, which keeps the result a query that the base can
						// run.
						query.beginGroup();
						boolean firstOne = true;
						EventProvider<DiagnosesAndTreatmentEventObject> eventProviderD = new EventProvider<>(mRealm,DiagnosesAndTreatmentEventObject.class);
						List<AnimalObject> allAnimals = where().equalTo("isExited", false).findAll();
						for (AnimalObject animal:allAnimals){
							if (eventProviderD.getOngoingTreatments(animal).size() > 0){
								if (!firstOne) {
									query.or();
								}
								query.equalTo("objectGuid", animal.realmGet$objectGuid());
								firstOne = false;
							}
						}
						// No matching animal leaves the group without conditions, so the
						// placeholder "-11" is compared instead.
						if (firstOne){
							query.equalTo("objectGuid", "-11");
						}
						query.endGroup();
					}
					else if (listType == ListType.ActivityAttentions) {
						// get current realm instance otherwise no results are found
						Realm realm = Realm.getDefaultInstance();
						// Same activity-tag selection as in getAnimalsForDue. The default instance
						// is closed once the guid conditions are in place.
						RealmResults<AnimalActivityObject> animalActivityObjects = realm.where(AnimalActivityObject.class).greaterThan("activityTagId", 0).findAll();
						if (animalActivityObjects.size() > 0 ) {
							query.beginGroup();
							boolean firstOne = true;
							for (AnimalActivityObject animalActivityObject : animalActivityObjects) {
								if (!firstOne) {
									query.or();
								}
								query.equalTo("objectGuid", animalActivityObject.realmGet$animal());
								firstOne = false;
							}
							query.endGroup();
						} else {
							query.equalTo("objectGuid", "-1");
						}
						realm.close();
					} else {
						// Attention types not listed in the switch add no condition.
						switch (listType.getReproductionAttentionType()) {
							case HeatCheckDue:
							case InseminationDue:
							case InseminationCheckDue:
								query.equalTo("toBeCulled", false).
										equalTo(listType.getReproductionAttentionType().getFieldName(), true);
								break;
							case PregCheckDue:
							case DryOffDue:
							case CalvingDue:
							case BuildUpDue:
								query.equalTo(listType.getReproductionAttentionType().getFieldName(), true);
								break;
						}
					}
				}
				// Each filter list is applied only when QueryHelper.checkListForQuery accepts it,
				// and the helper's returned query replaces the current one so that chaining
				// continues on it.
				if (QueryHelper.checkListForQuery(filter.herd)) {
					query = QueryHelper.equalToMultipleHerds(query, filter.herd);
				}
				if (QueryHelper.checkListForQuery(filter.animalGroup)) {
					query = QueryHelper.equalToMultipleGroup(query, filter.animalGroup);
				}
				if (QueryHelper.checkListForQuery(filter.reproductionStatus)) {
					query = QueryHelper.equalToMultipleReproStatuses(query, filter.reproductionStatus);
				}
				if (QueryHelper.checkListForQuery(filter.animalType)) {
					query = QueryHelper.equalToMultipleAnimalTypes(query, filter.animalType);
				}
				if (QueryHelper.checkListForQuery(filter.animalSelection)) {
					query = QueryHelper.equalToMultipleSelection(query, filter.animalSelection);
				}
				// High activity levels form an or-group; the relative activity and
				// hours-since-high-activity bounds are inclusive. E.g. relativeActivityGreaterThan
				// 5 with relativeActivityLowerThan 20 keeps 5 ≤ relativeActivity ≤ 20.
				if (filter.activityDataFilterObject != null) {
					ActivityDataFilterObject adf = filter.activityDataFilterObject;
					if (adf.highActivityLevel != null && adf.highActivityLevel.length > 0) {
						query.beginGroup();
						boolean firstOne = true;
						for (Integer i : adf.highActivityLevel) {
							if (!firstOne) {
								query.or();
							}
							query.equalTo("highActivity", i);
							firstOne = false;
						}
						query.endGroup();
					}
					if (adf.relativeActivityLowerThan != null) {
						query.lessThanOrEqualTo("relativeActivity", adf.relativeActivityLowerThan.intValue());
					}
					if (adf.relativeActivityGreaterThan != null) {
						query.greaterThanOrEqualTo("relativeActivity", adf.relativeActivityGreaterThan.intValue());
					}
					if (adf.hoursSinceHighActivityLowerThan != null) {
						query.lessThanOrEqualTo("hoursSinceHighActivity", adf.hoursSinceHighActivityLowerThan.intValue());
					}
					if (adf.hoursSinceHighActivityGreaterThan != null) {
						query.greaterThanOrEqualTo("hoursSinceHighActivity", adf.hoursSinceHighActivityGreaterThan.intValue());
					}
				}
				// Several pregnancy check numbers are combined with OR, e.g. {1, 2} keeps animals
				// whose pregnancyCheckNumber is 1 or 2.
				if (filter.pregCheckNumber != null && filter.pregCheckNumber.length > 0) {
					query.beginGroup();
					boolean firstOne = true;
					for (Integer i : filter.pregCheckNumber) {
						if (!firstOne) {
							query.or();
						}
						query.equalTo("pregnancyCheckNumber", i);
						firstOne = false;
					}
					query.endGroup();
				}
				// A sort option without a query field returns unsorted results and is ordered in
				// onSuccess. AnimalNumber is sorted by its own field only. Other options use
				// numberInt ascending as a tie-breaker, whatever the direction of the main field.
				if (filter.sortOption.param == null) {
					return query.equalTo("isExited", false).findAll();
				} else if (filter.sortOption == SortOption.AnimalNumber) {
					return query.equalTo("isExited", false).findAllSorted(filter.sortOption.param, filter.asc ? Sort.ASCENDING : Sort.DESCENDING);
				} else {
					return query.equalTo("isExited", false).findAllSorted(
							filter.sortOption.param, filter.asc ? Sort.ASCENDING : Sort.DESCENDING,
							"numberInt", Sort.ASCENDING);
				}

			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				// The results are copied into an ArrayList so the in-memory sorts reorder a list
				// owned here and not the query results.
				ArrayList<AnimalObject> animalList = new ArrayList<>(list);

				// Options with no query field, except AdditionOrder, are ordered by
				// AnimalDateComparator, reversed when descending. AdditionOrder keeps the order of
				// the query results.
				if (filter.sortOption.param == null && filter.sortOption != SortOption.AdditionOrder) {
					if (filter.asc) {
						Collections.sort(animalList, new AnimalDateComparator(filter.sortOption));
					} else {
						Collections.sort(animalList, Collections.reverseOrder(new AnimalDateComparator(filter.sortOption)));
					}
				} else {
					// GroupNumber is re-sorted by the position of each group in the sorted group
					// list, replacing any order the query produced.
					if (filter.sortOption == SortOption.GroupNumber) {
						if (filter.asc) {
							Collections.sort(animalList, new AnimalGroupComparator());
						} else {
							Collections.sort(animalList, Collections.reverseOrder(new AnimalGroupComparator()));
						}
					}
				}
				listener.onSuccess(animalList);
			}
		});
	}

	/**
	 * Counts the same sets that getAnimalsForDue and getAllAnimals return, without building a
	 * result list except for ongoing treatments, which must be checked one animal at a time.
	 */
	public long count(ListType listType) {

		if (listType != null && listType != ListType.AllAnimals) {
			if (listType == ListType.MeatWithholdDays) {
				return where().equalTo("isExited", false).greaterThan("meatWithholdDaysRemaining", 0).count();
			} else if (listType == ListType.OngoingTreatment) {
				List<AnimalObject> animalObjects = new ArrayList<>();
				EventProvider<DiagnosesAndTreatmentEventObject> eventProviderD = new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class);
				List<AnimalObject> allAnimals = where().equalTo("isExited", false).findAll();
				for (AnimalObject animal : allAnimals) {
					if (eventProviderD.getOngoingTreatments(animal).size() > 0) {
						animalObjects.add(animal);
					}
				}
				return animalObjects.size();
			}
			else if (listType == ListType.ActivityAttentions) {
				RealmQuery<AnimalObject> query = where();
				// get current realm instance otherwise no results are found
				Realm realm = Realm.getDefaultInstance();
				RealmResults<AnimalActivityObject> animalActivityObjects = realm.where(AnimalActivityObject.class).greaterThan("activityTagId", 0).findAll();
				if (animalActivityObjects.size() > 0) {
					query.beginGroup();
					boolean firstOne = true;
					for (AnimalActivityObject animalActivityObject : animalActivityObjects) {
						if (!firstOne) {
							query.or();
						}
						query.equalTo("objectGuid", animalActivityObject.realmGet$animal());
						firstOne = false;
					}
					query.endGroup();
				} else {
					query.equalTo("objectGuid", "-1");
				}
				realm.close();

				return query.equalTo("isExited", false).count();
			}	else {

				switch (listType.getReproductionAttentionType()) {
					case HeatCheckDue:
					case InseminationDue:
					case InseminationCheckDue:
						return where().equalTo("isExited", false).
								equalTo("toBeCulled", false).
								equalTo(listType.getReproductionAttentionType().getFieldName(), true).count();
					case PregCheckDue:
					case DryOffDue:
					case CalvingDue:
					case BuildUpDue:
						return where().equalTo("isExited", false).
								equalTo(listType.getReproductionAttentionType().getFieldName(), true).count();
					// Attention types not listed above are counted by their due flag without the
					// toBeCulled condition, the same as the pregnancy check group.
					default:
						return where().equalTo("isExited", false).
								equalTo(listType.getReproductionAttentionType().getFieldName(), true).count();
				}

			}
		} else {
			// A null list type or AllAnimals counts every non-exited animal in the selected herds
			// or groups.
			return where().equalTo("isExited", false).count();
		}
	}

	public void getAllAnimals(final DataProviderListener<List<AnimalObject>> listener) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// The query passed in is narrowed only by isExited and then sorted by numberInt.
				return query.equalTo("isExited", false).findAllSorted("numberInt", Sort.ASCENDING);
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list);
			}
		});
	}
	/**
	 * get all animals from back end database
	 *
	 * @param listener listener to return back data
	 * @param listType returns animals which are under given listType
	 */
	public void getAllAnimals(final ListType listType, final DataProviderListener<List<AnimalObject>> listener) {
		// Same list-type selection as getAnimalsForDue, but it is applied to the query handed in
		// by the base. Every branch sorts by numberInt ascending.
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {

				if (listType != null && listType != ListType.AllAnimals) {
					if (listType == ListType.MeatWithholdDays) {
						return query.equalTo("isExited", false).greaterThan("meatWithholdDaysRemaining", 0).
								findAllSorted("numberInt", Sort.ASCENDING);
					} else if (listType == ListType.OngoingTreatment) {
						// The isExited check is not repeated here, because the guid list is taken
						// only from non-exited animals.
						boolean firstOne = true;
						query.beginGroup();
						EventProvider<DiagnosesAndTreatmentEventObject> eventProviderD = new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class);
						List<AnimalObject> allAnimals = where().equalTo("isExited", false).findAll();
						for (AnimalObject animal : allAnimals) {
							if (eventProviderD.getOngoingTreatments(animal).size() > 0) {
								if (!firstOne) {
									query.or();
								}
								query.equalTo("objectGuid", animal.realmGet$objectGuid());
								firstOne = false;
							}
						}
						query.endGroup();
						RealmResults<AnimalObject> result = null;
						// If the sorted search throws UnsupportedOperationException, the stack
						// trace is printed and null is returned as the result.
						try {
							result = query.findAllSorted("numberInt", Sort.ASCENDING);
						} catch (UnsupportedOperationException ue) {
							ue.printStackTrace();
						}
						return result;
					} else {
						if (listType == ListType.ActivityAttentions) {
							Realm realm = Realm.getDefaultInstance();
							// get current realm instance otherwise no results are found
							RealmResults<AnimalActivityObject> animalActivityObjects = realm.where(AnimalActivityObject.class).greaterThan("activityTagId", 0).findAll();
							if (animalActivityObjects.size() > 0) {
								query.beginGroup();
								boolean firstOne = true;
								for (AnimalActivityObject animalActivityObject : animalActivityObjects) {
									if (!firstOne) {
										query.or();
									}
									query.equalTo("objectGuid", animalActivityObject.realmGet$animal());
									firstOne = false;
								}
								query.endGroup();
							} else {
								query.equalTo("objectGuid", "-1").findAll();
							}
							realm.close();
							return query.equalTo("isExited", false).findAllSorted("numberInt", Sort.ASCENDING);
						}
						// Due-flag lists add the isExited check after the flag conditions; the
						// toBeCulled rule is the same as in getAnimalsForDue.
						switch (listType.getReproductionAttentionType()) {
							case HeatCheckDue:
							case InseminationDue:
							case InseminationCheckDue:
								return query.equalTo("toBeCulled", false).
										equalTo(listType.getReproductionAttentionType().getFieldName(), true).
										equalTo("isExited", false).
										findAllSorted("numberInt", Sort.ASCENDING);
							case PregCheckDue:
							case DryOffDue:
							case CalvingDue:
							case BuildUpDue:
								return query.equalTo(listType.getReproductionAttentionType().getFieldName(), true).
										equalTo("isExited", false).
										findAllSorted("numberInt", Sort.ASCENDING);
							default:
								return query.equalTo("isExited", false).
										findAllSorted("numberInt", Sort.ASCENDING);
						}
					}
				} else {
					return query.equalTo("isExited", false).findAllSorted("numberInt", Sort.ASCENDING);
				}
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list);
			}
		});
	}

	public void getFirstAnimal(final DataProviderListener<AnimalObject> listener) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// There is no isExited condition, so the first animal may be exited; an empty
				// result reaches the listener as null.
				return query.findAll();
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list.isEmpty() ? null : list.get(0));
			}
		});
	}

	/**
	 * get All animals from back end database which values equals with given parameter
	 *
	 * @param listener        listener to return back data
	 * @param searchString    search string which needs to be filtered
	 */
	public void getAnimalEqual(final DataProviderListener<List<AnimalObject>> listener,
							   final String searchString) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// The field searched is read from Preferences.getSearchOption() on every call, and
				// the value must match exactly apart from letter case. Exited animals are not
				// excluded.
				return query.equalTo(Preferences.getSearchOption().param, searchString, Case.INSENSITIVE).
						findAll();


			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list);
			}
		});
	}

	/**
	 * get All animals from back end database which values contains given parameter
	 *
	 * @param listener        listener to return back data
	 * @param searchString    search string which needs to be filtered
	 */
	public void getAnimals(final DataProviderListener<List<AnimalObject>> listener,
						   final String searchString) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// A case-insensitive substring match on the preference search field, limited to
				// non-exited animals and sorted by numberInt.
				return query.equalTo("isExited", false).contains(Preferences.getSearchOption().param, searchString, Case.INSENSITIVE).findAllSorted("numberInt", Sort.ASCENDING);
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list);
			}
		});
	}

	/**
	 * get List of animals meeting given search option and value
	 * @param listener listener to return back object
	 * @param searchString search string
	 * @param searchOptions List of search option which need to be applied
	 */
	public void getAnimals(final DataProviderListener<List<AnimalObject>> listener, final String searchString, final List<SearchOptions> searchOptions) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {

				// first becomes true once a condition is added, so or() goes before every
				// condition after the first. E.g. options [name, number] with "12" give (name
				// contains 12 OR number contains 12) AND isExited = false.
				boolean first = false;
				RealmQuery<AnimalObject> query2 = query;
				// An empty option list adds no group and no text condition, so every non-exited
				// animal is returned.
				if (!searchOptions.isEmpty())
					query2 = query2.beginGroup();
				for (SearchOptions searchOption : searchOptions) {
					if (first)
						query2 = query2.or();
					first = true;
					query2 = query2.contains(searchOption.param, searchString, Case.INSENSITIVE);
				}
				if (!searchOptions.isEmpty())
					query2 = query2.endGroup();

				return query2.equalTo("isExited", false).findAllSorted("numberInt", Sort.ASCENDING);
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				ArrayList<AnimalObject> animalList = new ArrayList<>(list);

				// The name sort depends on the static AnimalObject.searchOptions, not on the
				// searchOptions argument.
				if (AnimalObject.searchOptions.contains(SearchOptions.AnimalName)) {
					Collections.sort(animalList, new AnimalComparator());
				}
				listener.onSuccess(animalList);
			}
		});
	}
	/**
	 * get animal for give guid
	 *
	 * @param listener listener to return back data
	 * @param guid animal guid
	 */
	public void getAnimal(final DataProviderListener<List<AnimalObject>> listener, final String guid) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// Matches the guid exactly, with no isExited condition, so an exited animal is
				// still returned.
				return query.equalTo("objectGuid", guid).findAll();
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(list);
			}
		});
	}

	/**
	 * get animal for give guid
	 *
	 * @param guid animal guid
	 */
	public AnimalObject getAnimal(final String guid) {
		// Goes through the herd-restricted where(), so a guid outside the selected herds or groups
		// gives null, as does an unknown guid.
		return where().equalTo("objectGuid", guid).findFirst();
	}

	/**
	 * get animal for give transponder id
	 *
	 * @param listener listener to return back data
	 * @param transponderId transponder id of the animal
	 */
	public void getAnimalForTransponderId(final DataProviderListener<AnimalObject> listener, final String transponderId) {
		getFromBase(new BaseListener<AnimalObject>() {
			@Override
			public RealmResults<AnimalObject> execute(RealmQuery<AnimalObject> query) {
				// Every animal with the transponder id is fetched, and getFirst reduces the list
				// to the single value passed to the listener.
				return query.equalTo("transponderID", transponderId).findAll();
			}

			@Override
			public void onSuccess(List<AnimalObject> list) {
				listener.onSuccess(getFirst(list));
			}
		});
	}

	/**
	 * Remove animal from local database
	 *
	 * @param objectId animal objectId
	 */
	public void removeAnimal(String objectId) {
		// Uses mRealm.where directly, so the herd and group restriction does not apply. Realm
		// needs an open write transaction for deleteFromRealm, and an unknown guid makes findFirst
		// return null, so the delete call throws.
		AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", objectId).findFirst();
		animal.deleteFromRealm();
	}


	/**
	 * get List of animals from Gateway
	 * @param animalGroup for which animals has to be filtered
	 * @param listener listener to return back data
	 * @param progressDialog progress Dialog if it has to show
	 */
	public void getFromGateway(final AnimalGroupObject animalGroup, final DataProviderListener<List<AnimalObject>> listener, final Dialog progressDialog) {
		// The group number is passed to the client as a string. Results are written through the
		// callback's realm before the listener sees them.
		AnimalClient.getInstance().getAnimals(new ServiceCallback<List<AnimalObject>>(mRealm) {
			@Override
			public void onSuccess(List<AnimalObject> data, Realm realm) {
				realm.insertOrUpdate(data);
				listener.onSuccess(data);
			}

			@Override
			public void onError(int id) {
				// On failure the open transaction on mRealm and the running full sync are
				// cancelled. If a dialog was given, the message for the error id is shown with its
				// context and the dialog is hidden if it is showing.
				mRealm.cancelTransaction();
				FullSyncHandler.getInstance().cancelSync();
				if (progressDialog != null) {
					SimpleDialog.showMessage(id, progressDialog.getContext());
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.hide();
				}

			}
		}, animalGroup.getNumber().toString());
	}


	/**
	 * get List of male calves from Gateway
	 * @param animalGroup for which animals has to be filtered
	 * @param listener listener to return back data
	 * @param progressDialog progress Dialog if it has to show
	 */
	public void getMaleCalfFromGateway(final AnimalGroupObject animalGroup, final DataProviderListener<List<AnimalObject>> listener, final Dialog progressDialog) {
		// Same flow as getFromGateway, using MaleCalvesClient, which also receives mRealm.
		MaleCalvesClient.getInstance().getMaleCalves(mRealm, new ServiceCallback<List<AnimalObject>>(mRealm) {
			@Override
			public void onSuccess(List<AnimalObject> data, Realm realm) {
				realm.insertOrUpdate(data);
				listener.onSuccess(data);
			}

			@Override
			public void onError(int id) {
				mRealm.cancelTransaction();
				FullSyncHandler.getInstance().cancelSync();
				if (progressDialog != null) {
					SimpleDialog.showMessage(id, progressDialog.getContext());
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.hide();
				}

			}
		}, animalGroup.getNumber().toString());
	}
	/**
	 * get List of male calves from Gateway
	 * @param animalGroup for which animals has to be filtered
	 */
	public List<AnimalObject> getMaleCalfFromGateway(final AnimalGroupObject animalGroup) {
		try {
			// A transaction is begun only if none is open, so this can run inside a caller's
			// transaction. It is not committed here, and the downloaded animals stay pending until
			// the caller ends it.
			if (mRealm != null && !mRealm.isInTransaction()) {
				mRealm.beginTransaction();
			}
			List<AnimalObject> animalObjectList = MaleCalvesClient.getInstance().getMaleCalves(animalGroup.getNumber().toString());
			// A null list from the client writes nothing and is returned as null.
			if (animalObjectList != null) {
				mRealm.insertOrUpdate(animalObjectList);
			}

			return animalObjectList;
		} catch (CommSyncException e) {
			// A skippable sync error returns an empty list and any other error returns null, so
			// callers can tell "nothing to add" from failure.
			return e.skip ? new ArrayList<>() : null;
		}
	}

	/**
	 * get List of animals from Gateway
	 * @param animalGroup for which animals has to be filtered
	 */
	public List<AnimalObject> getFromGateway(final AnimalGroupObject animalGroup) {
		try {
			// Same transaction handling as getMaleCalfFromGateway: begun if needed, never
			// committed in this method.
			if (mRealm != null && !mRealm.isInTransaction()) {
				mRealm.beginTransaction();
			}
			List<AnimalObject> animalObjectList = AnimalClient.getInstance().getAnimals(animalGroup.getNumber().toString());
			if (animalObjectList != null) {
				mRealm.insertOrUpdate(animalObjectList);
			}

			return animalObjectList;
		} catch (CommSyncException e) {
			return e.skip ? new ArrayList<>() : null;
		}
	}

	/**
	 * Method override of {@link AbstractDataProvider#where} which guarantee that only those Animals are returned which are
	 * in the defined Herd/Group selected
	 */
	@Override
	RealmQuery<AnimalObject> where() {
		// Adds the group restriction taken from the sync settings to the base query, so every
		// other method that uses where() sees only those animals.
		RealmQuery<AnimalObject> query = super.where();
		List<SyncSettingsObject> herds = Preferences.getSyncDataHerd();
		List<SyncSettingsObject> groups = Preferences.getSyncDataGroup();


		// With neither herds nor groups saved, the query is returned unrestricted.
		if (herds.size() == 0 && groups.size() == 0) {
			// no settings found, should not happen
			return query;
		}

		List<AnimalGroupObject> groupsToUse;
		// Selected groups take precedence; herds are used only when no group is selected, and are
		// expanded to their groups.
		if (groups.size() > 0) {
			AnimalGroupProvider groupProvider = new AnimalGroupProvider(mRealm);
			groupsToUse = groupProvider.getGroups(groups);
		} else {
			AnimalGroupProvider groupProvider = new AnimalGroupProvider(mRealm);
			groupsToUse = groupProvider.getGroupsForHerds(herds);
		}
		// If no group resolves, nothing is restricted. A single group uses one equalTo, so no
		// or-group is needed.
		if (groupsToUse.size() == 0) {
			return query;
		} else if (groupsToUse.size() == 1) {
			query = query.equalTo("group", groupsToUse.get(0).realmGet$key());
			return query;
		}
		// Several groups become an or-group, e.g. keys A, B and C give (group = A OR group = B OR
		// group = C).
		query.beginGroup();
		boolean firstOne = true;
		for (AnimalGroupObject item : groupsToUse) {
			if (firstOne){
				firstOne = false;
			} else  {
				query.or();
			}
			query.equalTo("group", item.realmGet$key());
		}
		query.endGroup();


		return query;
	}

	/**
	 * Orders animals by the position of their group key in the sorted group list, so the order
	 * follows getAllGroupsSorted and not the key values.
	 */
	class AnimalGroupComparator implements Comparator<AnimalObject> {
		private List<Integer> groupKeys = new ArrayList<>();

		/**
		 * The key list is loaded once when the comparator is built, using a separate default
		 * instance that is closed afterwards.
		 */
		AnimalGroupComparator() {
			Realm realm = Realm.getDefaultInstance();
			List<AnimalGroupObject> groups = new AnimalGroupProvider(realm).getAllGroupsSorted();
			for (AnimalGroupObject object : groups) {
				groupKeys.add(object.realmGet$key());
			}
			realm.close();
		}

		@Override
		public int compare(AnimalObject s1, AnimalObject s2) {
			// Animals without a group sort before animals with one.
			if (s1.realmGet$group() == null && s2.realmGet$group() == null) {
				return 0;
			} else if (s1.realmGet$group() == null) {
				return -1;
			} else if (s2.realmGet$group() == null) {
				return 1;
			} else {
				if (s1.realmGet$group().equals(s2.realmGet$group())) {
					return 0;
				} else {
					// A key missing from the loaded list has index -1 and so sorts ahead of all
					// known groups. E.g. with keys [7, 3], group 3 (index 1) comes after group 7
					// (index 0).
					return Integer.compare(groupKeys.indexOf(s1.realmGet$group()), groupKeys.indexOf(s2.realmGet$group()));
				}
			}
		}
	}

	/**
	 * Orders by name, putting null and empty names last. Names that share the part before the last
	 * space are ordered by their trailing number.
	 */
	private class AnimalComparator implements Comparator<AnimalObject> {

		@Override
		public int compare(AnimalObject s1, AnimalObject s2) {
			// Null names sort after non-null names, and empty names sort after non-empty ones.
			if (s1.realmGet$name() == null && s2.realmGet$name() == null) {
				return 0;
			} else if (s1.realmGet$name() == null)
				return 1;
			else if (s2.realmGet$name() == null)
				return -1;
			else if (s1.realmGet$name().isEmpty() && s2.realmGet$name().isEmpty()) {
				return 0;
			} else if (s1.realmGet$name().isEmpty()) {
				return 1;
			} else if (s2.realmGet$name().isEmpty()) {
				return -1;
			}
			Log.d("Compare", s1.realmGet$name() + " " + s2.realmGet$name());
			// Names equal apart from letter case fall back to the animal numbers, which must parse
			// as integers.
			if (s1.realmGet$name().toLowerCase().equals(s2.realmGet$name().toLowerCase())) {
				return Integer.compare(Integer.parseInt(s1.realmGet$number()), Integer.parseInt(s2.realmGet$number()));
			} else {
				// check first part of name if they are same, if they are then use
				// last number to compare

				String firstName1 = "1";
				// The prefix is the text before the last space. Names without a space get the
				// placeholders "1" and "2", which differ, so two such names never reach the
				// numeric step.
				int firstSpaceCharLoc1 = s1.realmGet$name().lastIndexOf(" ");
				if (firstSpaceCharLoc1 >= 0) {
					firstName1 = s1.realmGet$name().substring(0, firstSpaceCharLoc1);
				}


				String firstName2 = "2";
				int firstSpaceCharLoc2 = s2.realmGet$name().lastIndexOf(" ");
				if (firstSpaceCharLoc2 >= 0) {
					firstName2 = s2.realmGet$name().substring(0, firstSpaceCharLoc2);
				}
				Log.d("Compare", firstName1 + " " + firstName2);

				// Equal prefixes compare their last space-separated parts as integers. E.g. "Bella
				// 2" against "Bella 10" gives 2 < 10, so "Bella 2" comes first, where a plain
				// string comparison would put it second.
				if (firstName1.toLowerCase().equals(firstName2.toLowerCase())) {
					Integer n1 = -1, n2 = -1;
					String[] key1 = s1.realmGet$name().split(" ");
					try {
						n1 = Integer.parseInt(key1[key1.length > 1 ? key1.length - 1 : 0]);
					} catch (NumberFormatException ignored) {
					}

					String[] key2 = s2.realmGet$name().split(" ");
					try {
						n2 = Integer.parseInt(key2[key2.length > 1 ? key2.length - 1 : 0]);
					} catch (NumberFormatException ignored) {
					}

					// A part that does not parse stays -1. When neither number is positive, the
					// plain lowercase comparison below decides; when only one is, the -1 sorts
					// first.
					if (n1 > 0 || n2 > 0) {
						return n1.compareTo(n2);
					}
				}

				// Otherwise names are compared ignoring case, by plain character order.
				return s1.realmGet$name().toLowerCase().compareTo(s2.realmGet$name().toLowerCase());
			}

		}
	}

}
