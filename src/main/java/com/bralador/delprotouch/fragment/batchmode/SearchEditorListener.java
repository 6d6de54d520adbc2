/*
 * Editor action handler for the batch search field. On the done action, it looks up an animal
 * equal to the typed text and adds the first match through checkAndAddAnimal; with no match, it
 * shows a "no animal" message.
 */
package com.bralador.delprotouch.fragment.batchmode;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.util.SimpleDialog;

class SearchEditorListener implements TextView.OnEditorActionListener {

    final BatchLiveFragment fragment;

    SearchEditorListener(BatchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the done action is handled; returning true consumes it, and any other action
        // returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The lookup reports back through a callback, and the typed text is read when the
            // lookup starts.
            new AnimalProvider(fragment.mRealm).getAnimalEqual(animalEqual -> {
                if (animalEqual.size() > 0) {
                    fragment.checkAndAddAnimal(animalEqual.get(0));
                } else {
                    SimpleDialog.showMessage(R.string.there_is_no_animal, fragment.getContext());
                }
            }, fragment.mSearch.getText().toString());

            return true;

        }

        return false;
    }
}
