/*
 * Offers animal suggestions for a search box. The filter looks animals up in the default Realm by
 * name, official registration number or number, as the search option preference says, and getView
 * shows each with its group and reproduction status. performFiltering builds a fresh suggestion
 * list and publishResults copies it into the adapter on the UI thread. Whether the group shows by
 * name or number is read once in the constructor. The search option is read again on every query
 * and every row, so a change to it takes effect at once.
 */
package com.bralador.delprotouch.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.enums.AnimalGroupHeaderSettings;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchAnimalAdapter extends ArrayAdapter<SearchAnimalObject> {
    private static final int SUGGESTIONS_SIZE = 20;

    private AnimalGroupHeaderSettings groupHeaderSettings;

    public SearchAnimalAdapter(@NonNull Context context, @LayoutRes int resource) {
        // Starts from an empty list that publishResults fills.
        super(context, resource, new ArrayList<SearchAnimalObject>());
        groupHeaderSettings = Preferences.getShowAnimalGroupNameVal();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_search_animal_list, null);
        }

        SearchAnimalObject item = getItem(position);
        if (item != null) {
            String groupInfo;
            // Any setting other than GroupName shows the group number.
            if (groupHeaderSettings == AnimalGroupHeaderSettings.GroupName) {
                groupInfo = " / " + item.groupName;
            } else {
                groupInfo = " / " + item.groupNumber;
            }

            // The top line follows the search option, so the field being searched leads the row,
            // with the animal number after it.
            switch (Preferences.getSearchOption()) {
                case AnimalName:
                    fillItemView(convertView, item.name + " - " + item.number + groupInfo, item.reproductionStatus);
                    break;
                case ORN:
                    fillItemView(convertView, item.orn + " - " + item.number + groupInfo, item.reproductionStatus);
                    break;
                case AnimalNumber:
                default:
                    fillItemView(convertView, item.number + groupInfo, item.reproductionStatus);
                    break;
            }

            // The to-be-culled marker is set on every bind because a recycled view may carry the
            // other state.
            convertView.findViewById(R.id.item_search_tbc).setVisibility(item.toBeCulled ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Puts the top text in the number line and the translated reproduction status under it.
     */
    private void fillItemView(View convertView, String topText, String reproductionStatus) {
        ((TextView)convertView.findViewById(R.id.item_search_animal_list_number)).setText(topText);
        ((TextView)convertView.findViewById(R.id.item_search_animal_list_repro_status))
                .setText(TranslateUtils.translateReproductionSatus(reproductionStatus));
    }

    /**
     * Each query fills a new suggestions list and hands it on as the result values.
     */
    private Filter nameFilter = new Filter() {
        // Replaced, not cleared, by each getAnimals call, so a list already handed to results is
        // not changed afterwards.
        List<SearchAnimalObject> suggestions = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty results, which publishResults skips because their
            // values are null.
            if (constraint != null) {
                switch (Preferences.getSearchOption()) {
                    case AnimalName:
                        getAnimals("name", constraint.toString());
                        break;
                    case ORN:
                        getAnimals("officialRegNumber", constraint.toString());
                        break;
                    case AnimalNumber:
                        getAnimals("number", constraint.toString());
                        break;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        private void getAnimals(String field, String value) {
            // Opens its own Realm here and closes it at the end, because filtering runs on a
            // worker thread and not on the UI thread.
            Realm realm = Realm.getDefaultInstance();
            AnimalProvider provider = new AnimalProvider(realm);
            suggestions = new ArrayList<>();

            // collect at most SUGGESTIONS_SIZE + 1 animals
            int count = 0;
            for (AnimalObject animal : provider.getAnimals(field, value)) {
                suggestions.add(new SearchAnimalObject(animal));
                count++;
                if (count > SUGGESTIONS_SIZE) {
                    break;
                }
            }
            // if option is animal name, order animals by name and the number at the end of it
            if (Preferences.getSearchOption() == SearchOptions.AnimalName) {
                // Sorts only the animals kept, not the full match, so the provider's order decides
                // which ones make the cut.
                Collections.sort(suggestions, new SearchAnimalComparator());
            }

            realm.close();
        }

        @Override
        protected synchronized void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults != null && filterResults.values != null) {
                // Copied so the adapter keeps its own list of the suggestions.
                List<SearchAnimalObject> filterList = new ArrayList<>((ArrayList<SearchAnimalObject>) filterResults.values);
                // A query with no matches leaves the suggestions from the earlier query on screen.
                if (filterResults.count > 0) {
                    clear();
                    for (SearchAnimalObject object : filterList) {
                        add(object);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Orders animals for the name search. Blank names go last, and names that are equal apart from
     * case go by animal number. Names that differ only in a trailing number go by that number, so
     * "Bella 2" comes before "Bella 10", which plain text order would reverse.
     */
    private class SearchAnimalComparator implements Comparator<SearchAnimalObject> {

        @Override
        public int compare(SearchAnimalObject leftAnimal, SearchAnimalObject rightAnimal) {
            if ((leftAnimal.name == null || leftAnimal.name.isEmpty()) && (rightAnimal.name == null || rightAnimal.name.isEmpty())) {
                return 0;
            } else if (leftAnimal.name == null || leftAnimal.name.isEmpty()) {
                return 1;
            } else if (rightAnimal.name == null || rightAnimal.name.isEmpty()) {
                return -1;
            } else {
                // Both animal numbers must parse as decimal ints here, or Integer.parseInt throws.
                if (leftAnimal.name.toLowerCase().equals(rightAnimal.name.toLowerCase())) {
                    // compare numbers (animal numbers)
                    int leftNumberInt = Integer.parseInt(leftAnimal.number);
                    int rightNumberInt = Integer.parseInt(rightAnimal.number);
                    int compare = 0;
                    if (leftNumberInt != rightNumberInt) {
                        compare = (leftNumberInt > rightNumberInt) ? 1 : -1;
                    }
                    return compare;
                } else {
                    // The name up to its last space, so "Star Bella 10" gives "Star Bella". A name
                    // with no space is used whole.
                    String leftNameWord = leftAnimal.name.lastIndexOf(" ") >= 0 ? leftAnimal.name.substring(0, leftAnimal.name.lastIndexOf(" ")) : leftAnimal.name;
                    String rightNameWord = rightAnimal.name.lastIndexOf(" ") >= 0 ? rightAnimal.name.substring(0, rightAnimal.name.lastIndexOf(" ")) : rightAnimal.name;

                    if (leftNameWord.toLowerCase().equals(rightNameWord.toLowerCase())) {
                        // words before the last one are the same, so compare numbers at the end
                        Integer leftSuffixNumber = -1;
                        Integer rightSuffixNumber = -1;

                        // get name number suffix
                        String[] words = leftAnimal.name.split(" ");
                        try {
                            // The last word, or the only one, is tried as a number. A non-numeric
                            // word keeps -1.
                            leftSuffixNumber = Integer.parseInt(words[words.length > 1 ? words.length - 1 : 0]);
                        } catch (NumberFormatException ignored) {
                        }

                        words = rightAnimal.name.split(" ");
                        try {
                            rightSuffixNumber = Integer.parseInt(words[words.length > 1 ? words.length - 1 : 0]);
                        } catch (NumberFormatException ignored) {
                        }

                        // compare animal names number suffix
                        if (leftSuffixNumber > 0 || rightSuffixNumber > 0) {
                            // Used when either side has a positive suffix. For example, "Bella"
                            // against "Bella 3" gives -1 against 3, so "Bella" sorts first.
                            return leftSuffixNumber.compareTo(rightSuffixNumber);
                        }
                    }

                    // Otherwise plain case-insensitive text order decides.
                    return leftAnimal.name.toLowerCase().compareTo(rightAnimal.name.toLowerCase());
                }
            }
        }
    }
}
