/*
 * Home screen that links to batch mode, worker mode, attention reports and the animal list, and
 * offers sync and animal search. When the view is created and Realm holds no AnimalGroupObject, a
 * full sync starts; otherwise the stored last sync text is shown. setSyncStatus shows the latest
 * of three stored sync times and refreshes the sync button, and it runs after view setup, on
 * resume, and when either sync handler reports back. A chosen suggestion, the keyboard Done action
 * and the advanced search all end in openSearchingAnimal, which opens the animal card for the
 * first match or reports that there is none.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.adapter.SettingsAdapterOld;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dialog.AttentionReportsDialog;
import com.bralador.delprotouch.dialog.BatchModeDialog;
import com.bralador.delprotouch.dialog.WorkerModeDialog;
import com.bralador.delprotouch.fragment.settings.SyncErrorLogFragment;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.SearchAnimalObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.sync.TimestampSyncHandler;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SyncButton;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.util.TimestampDialog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Marks this fragment as the Home entry of the side menu through MenuPosition.
 */
@MenuPosition(position = MenuAdapter.MenuItem.Home)
public class MainFragment extends AbstractFragment {

    SearchTextView mSearch;
    private SyncButton mSync;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.main_fragment);
        showMenuBar();
        view.findViewById(R.id.fragment_main_batch_mode_btn)
                .setOnClickListener(mBatchModeBtnListener);
        view.findViewById(R.id.fragment_main_animal_list_btn)
                .setOnClickListener(mAnimalListBtnListener);
        view.findViewById(R.id.fragment_main_worker_mode_btn)
                .setOnClickListener(mWorkerModeBtnListener);
        view.findViewById(R.id.fragment_main_attetntion_reports_btn)
                .setOnClickListener(mReproductionAttentionBtnListener);
        mSync = (SyncButton) view.findViewById(R.id.fragment_main_sync);
        mSync.setSyncButtonListener(mSyncBtnListener);
        mSync.setErrorButtonListener(mErrorBtnListener);
        mSearch = (SearchTextView) view.findViewById(R.id.fragment_main_search);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getFragmentManager(), mRealm);
        // Any search option other than AnimalName searches by number, so a numeric keyboard is
        // shown.
        if (Preferences.getSearchOption() != SearchOptions.AnimalName) {
            mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // An empty animal group table means no data has been loaded yet, so a full sync is started
        // instead of showing a last sync time.
        if (mRealm.where(AnimalGroupObject.class).count() == 0) {
            getDataFromGateway();
        } else {
            mSync.setLastSync(Preferences.getLastSyncString());
        }
        setSyncStatus();
        mSearch.setAdapter(new SearchAnimalAdapter(getContext(),
                android.R.layout.simple_dropdown_item_1line));
        mSearch.setOnItemClickListener(mSearchItemListener);
        HeaderUtils.restartHeaderColor(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSyncStatus();
        restartHeader();
    }

    private void setSyncStatus() {
        final android.app.Activity activity = getActivity();
        // getActivity is null when the fragment is not attached, as can happen when a sync
        // callback arrives late, so the update is skipped then.
        if (activity == null) {
            return;
        }
        // Posting to the UI thread lets sync callbacks call this from any thread and still touch
        // the button.
        activity.runOnUiThread(() -> {
            long diff1 = Preferences.getLastSync();
            long diff2 = Preferences.getLastSyncTimestamp();
            long diff3 = Preferences.getLastOneDaySync();
            // Keeps the largest of the three times: with 100, 250 and 200, diff1 becomes 250.
            if (diff1 <= diff2) {
                diff1 = diff2;
            }
            if (diff1 <= diff3) {
                diff1 = diff3;
            }
            // A value of zero means no sync time is stored, so the shown text is left unchanged.
            if (diff1 > 0) {
                mSync.setLastSync(DateParser.formatSyncButton(diff1));
            }
            mSync.refreshStatus();
        });
    }

    /**
     * Delegates to SettingsAdapterOld.copy.
     */
    public void copy(File src, File dst) throws IOException {
        SettingsAdapterOld.copy(src, dst);
    }


    private View.OnClickListener mBatchModeBtnListener = v -> BatchModeDialog
            .newInstance(MainFragment.this, true)
            .show(getFragmentManager(), null);

    public void getDataFromGateway() {
        FullSyncHandler.getInstance().syncData(getContext(), mSyncDataHelperListener);
    }

    /**
     * Runs when a full sync completes: the sync time is stored first so setSyncStatus reads the
     * new value.
     */
    private FullSyncHandler.SyncDataHelperListener mSyncDataHelperListener = () -> {
        Preferences.setLastSync();
        setSyncStatus();
    };

    private View.OnClickListener mReproductionAttentionBtnListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AttentionReportsDialog
                    .newInstance(MainFragment.this.mReproductionAttentionItemBtnListener)
                    .show(getFragmentManager(), null);
        }
    };

    /**
     * The grid item is cast to ReproductionAttentionType, so the dialog's items must be of that
     * type.
     */
    private GridItemClickListener mReproductionAttentionItemBtnListener =
            (position, item, view) ->
                    changeFragment(
                            AnimalListFragment.newInstance((ReproductionAttentionType) item));

    private View.OnClickListener mWorkerModeBtnListener = v ->
            WorkerModeDialog.newInstance(MainFragment.this)
            .show(MainFragment.this.getFragmentManager(), null);

    private View.OnClickListener mAnimalListBtnListener = v -> {
        // The animal list opens only when at least one animal group is stored; otherwise a message
        // says there are no animals.
        if (mRealm.where(AnimalGroupObject.class).count() > 0) {
            changeFragment(AnimalListFragment.newInstance(null));
        } else {
            SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
        }
    };

    private View.OnClickListener mSyncBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In demo mode the sync button does nothing.
            if (!Preferences.isDemo()) {
                TimestampDialog.show(getContext());
                TimestampSyncHandler syncHandler = TimestampSyncHandler.getInstance();
                // The listener is set before sync starts so its completion reaches
                // mTimestampSyncListener.
                syncHandler.setListener(mTimestampSyncListener);
                syncHandler.sync(getContext());
            }
        }
    };

    private View.OnClickListener mErrorBtnListener =
            v -> changeFragment(SyncErrorLogFragment.newInstance());

    private AdapterView.OnItemClickListener mSearchItemListener = (parent, view, position, id) -> {
        // Loads the full animal for the selected suggestion and opens it through
        // openSearchingAnimal.
        new AnimalProvider(mRealm).getAnimal(result -> MainFragment.this.openSearchingAnimal(result),
                ((SearchAnimalObject) parent.getItemAtPosition(position)).animal);
    };

    private TextView.OnEditorActionListener mSearchEditorListener
            = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, @Nullable KeyEvent event) {
            // Only the Done action is consumed; returning false for others leaves them to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Looks up animals matching the typed text exactly.
                new AnimalProvider(mRealm).getAnimalEqual(result -> openSearchingAnimal(result),
                        mSearch.getText().toString());
                return true;
            }
            return false;
        }
    };

    private SearchTextView.SearchTextViewListener mAdvanceSearchListener
            = object -> MainFragment.this.openSearchingAnimal(Collections.singletonList(object));

    final void openSearchingAnimal(List<AnimalObject> result) {
        // A null or empty result shows the no-animal message instead of opening a card.
        if (result != null && result.size() > 0) {
            // The search box is cleared so it is empty when the user comes back.
            mSearch.setText("");
            // Opens the first match and passes the whole result list along with the AllAnimals
            // list type.
            changeFragment(AnimalCardFragment
                    .newInstance(result.get(0), null, result, ListType.AllAnimals));
        } else {
            SimpleDialog.showMessage(R.string.there_is_no_animal, getContext());
        }
    }

    private TimestampSyncHandler.TimestampSyncListener mTimestampSyncListener = () -> {
        // Sync may finish while another screen is shown, so the status is refreshed only while
        // this fragment is visible.
        if (MainFragment.this.isVisible()) {
            setSyncStatus();
        }
    };
}
