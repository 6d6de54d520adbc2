package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;

/**
 * Lists the default health events offered after a dry-off. Add and edit open AddHealthDialog;
 * the row's own icon deletes it.
 */
public class DryOffHealthSettingsFragment extends AbstractFragment {

    private DryOffHealthAdapter mAdapter;

    public static AbstractFragment newInstance() {
        return new DryOffHealthSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dry_off_health_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new DryOffHealthAdapter(mRealm, mEditListener);
        ((ListView) view.findViewById(R.id.fragment_dry_off_health_settings_list)).setAdapter(mAdapter);
        view.findViewById(R.id.fragment_dry_off_health_settings_add).setOnClickListener(v ->
                AddHealthDialog.Companion.newInstance(mSavedListener, -1).show(getFragmentManager(), null));
    }

    private DryOffAddHealthSettingsFragment.DryOffAddHealthListener mSavedListener = () -> mAdapter.notifyDataSetChanged();

    /**
     * The adapter tags the edit icon with the row's position in the stored list.
     */
    private View.OnClickListener mEditListener = v ->
            AddHealthDialog.Companion.newInstance(mSavedListener, (Integer) v.getTag()).show(getFragmentManager(), null);
}
