/*
 * An autocomplete search field with an edit-text background and a leading search icon. It wraps
 * the caller's item-click and editor-action listeners so the soft keyboard is hidden before they
 * run. A long press, once setSearchTextViewListener has supplied a listener, a fragment manager
 * and a Realm, opens an AdvanceSearchDialog. Accepting that dialog stores the chosen options on
 * AnimalObject, queries an AnimalProvider with the text and options, and lists the results in a
 * SearchListDialog. Choosing an animal there reaches onAdvanceSearch.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AbstractDataProvider;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dialog.AdvanceSearchDialog;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.SearchOptions;

import io.realm.Realm;

import java.util.List;

public class SearchTextView extends AppCompatAutoCompleteTextView implements View.OnLongClickListener{

    private SearchTextViewListener mSearchTextViewListener;
    private AdapterView.OnItemClickListener mUserItemClickListener;
    private TextView.OnEditorActionListener mUserOnEditorActionListener;
    private FragmentManager mFragmentManager;
    private Realm mRealm;

    /**
     * Registered with the superclass in place of the caller's listener; it closes the keyboard,
     * then forwards the click unchanged.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InputMethodManager imm = (InputMethodManager)getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            if(mUserItemClickListener != null)
                mUserItemClickListener.onItemClick(parent,view,position,id);
        }
    };

    private AdvanceSearchDialog.AdvanceSearchDialogListener mAdvanceSearchDialogListener = new AdvanceSearchDialog.AdvanceSearchDialogListener() {
        @Override
        public void onAccept(List<SearchOptions> options, String text) {
            // The options are set on AnimalObject before the query runs; the same options are also
            // passed to getAnimals.
            AnimalObject.setSearchOptions(options);
            final String query = text;
            final List<SearchOptions> optionsFinal = options;
            AnimalProvider animalProvider = new AnimalProvider(mRealm);
            animalProvider.getAnimals(new AbstractDataProvider.DataProviderListener<List<AnimalObject>>() {
                @Override
                public void onSuccess(List<AnimalObject> result) {
                    // Items come from the query result, and a pick is handed straight to the
                    // listener given in setSearchTextViewListener.
                    new SearchListDialog<AnimalObject>(mFragmentManager) {

                        @Override
                        public void getItems() {
                            setItems(result);
                        }

                        @Override
                        public void onItemClick(AnimalObject item) {
                            mSearchTextViewListener.onAdvanceSearch(item);
                        }

                    }.show();
                }
            },query,optionsFinal);
        }
    };

    private TextView.OnEditorActionListener mOnEditorActionListener = new OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            InputMethodManager imm = (InputMethodManager)getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // With no caller listener this returns false, so the editor action is not reported as
            // handled.
            return mUserOnEditorActionListener != null && mUserOnEditorActionListener.onEditorAction(v, actionId, event);
        }
    };

    public SearchTextView(Context context) {
        super(context);
        init();
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The caller's listener is kept aside and the wrapper is registered, so every selection first
     * hides the keyboard.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mUserItemClickListener = l;
        super.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void setOnEditorActionListener(OnEditorActionListener onEditorActionListener) {
        mUserOnEditorActionListener = onEditorActionListener;
        super.setOnEditorActionListener(mOnEditorActionListener);
    }

    private void init(){
        setOnLongClickListener(this);
        setBackgroundResource(R.drawable.bg_edit_text);
        setTextColor(getResources().getColor(R.color.font_color));
        Drawable draw = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search);
        setCompoundDrawablesRelativeWithIntrinsicBounds(draw, null, null, null);
    }

    /**
     * All three values are needed before a long press opens the advanced search; the Realm is
     * handed to each AnimalProvider created on accept.
     */
    public void setSearchTextViewListener(SearchTextViewListener listener, FragmentManager fragmentManager, Realm realm){
        mSearchTextViewListener = listener;
        mFragmentManager = fragmentManager;
        mRealm = realm;
    }

    @Override
    public boolean enoughToFilter(){
        // Suggestions start filtering from the first character, e.g. typing "a" already filters.
        return getText().toString().length() > 0;
    }

    @Override
    public boolean onLongClick(View v) {
        // Until the listener, fragment manager and Realm have all been set, the long press is left
        // unconsumed and no dialog opens.
        if(mSearchTextViewListener != null && mFragmentManager != null && mRealm != null) {
            AdvanceSearchDialog dialog = AdvanceSearchDialog.newInstance(mAdvanceSearchDialogListener);
            dialog.show(mFragmentManager, null);
            return true;
        }
        return false;
    }


    /**
     * Receives the animal picked from the advanced-search result list.
     */
    public interface SearchTextViewListener {
        void onAdvanceSearch(AnimalObject animal);
    }
}
