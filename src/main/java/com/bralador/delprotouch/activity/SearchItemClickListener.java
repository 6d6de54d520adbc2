/*
 * Opens the animal picked from the search drop-down: the tapped SearchAnimalObject is looked up
 * again through AnimalProvider, and the result goes to MainActivity.openSearchingAnimal.
 */
package com.bralador.delprotouch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.model.SearchAnimalObject;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    SearchItemClickListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The search adapter's items are SearchAnimalObject entries, so the cast matches that
        // adapter.
        SearchAnimalObject object = (SearchAnimalObject) adapterView.getItemAtPosition(position);
        // The lookup uses the entry's animal field; an empty result shows the "no animal" message
        // in openSearchingAnimal.
        new AnimalProvider(activity.mRealm).getAnimal(activity::openSearchingAnimal, object.animal);
    }
}
