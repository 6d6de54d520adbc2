/*
 * Debug screen that toggles gateway logging, sets a low-space warning threshold, and acts on log
 * files and the local database. Each logging toggle stores its preference and also sets the
 * matching static flag on GatewayHelper, so the stored value and the live behaviour change
 * together. Send-email lets the user check log files in a list dialog and shares them as
 * FileProvider content URIs. Export copies the database file to external storage on an AsyncTask,
 * while a progress dialog blocks the screen until the copy ends.
 */
package com.bralador.delprotouch.fragment.settings;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.SettingsAdapterOld;
import com.bralador.delprotouch.dialog.CheckedListDialog;
import com.bralador.delprotouch.dialog.TextInputDialog;
import com.bralador.delprotouch.files.DelProTouchFileProvider;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.GetNumberValueUtils;
import com.bralador.delprotouch.util.LogFilesUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.Utils;
import com.bralador.gatewaycom.GatewayHelper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class DebugSettingsFragment extends AbstractSettingsFragment {

    public static Fragment newInstance() {
        return new DebugSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.debug_mode);
        // Each toggle starts from its currently stored preference value.
        addSectionSettings(mLogRequestListener, R.string.log_request, Preferences.getLogRequest());
        addSectionSettings(mLogResponseListener, R.string.log_response, Preferences.getLogResponse());
        addSectionSettings(mLogPureResponseListener, R.string.log_pure_gateway_response, Preferences.getLogPureResponse());
        addSectionSettings(mLogSerializationDetailsListener, R.string.log_serialization_details, Preferences.getLogSerializationDetails());

        // The section's subtitle is the current size threshold, formatted through
        // R.string.space_size.
        addSectionSettings(mLowSpaceWarningListener, R.string.low_space_warning,
                Preferences.getLowSpaceWarning(), getString(R.string.space_size, Preferences.getSpaceSize()));
        addPosition(getString(R.string.send_email), mSendEmailListener);
        addPosition(getString(R.string.clear_log_files), mClearLogFilesListener);
        addPosition(getString(R.string.export_btn), mExportListener);
    }

    private OptionSection.CheckOptionSectionListener<Void> mLogRequestListener = checked -> {
        // The preference and the GatewayHelper flag are set together; updating only one would
        // leave the live logging out of step with what the screen shows when reopened.
        Preferences.setLogRequest(checked);
        GatewayHelper.PRINT_REQUEST_DETAILS = checked;
    };

    private View.OnClickListener mSendEmailListener = v -> {
        new CheckedListDialog<File>(getChildFragmentManager(), false) {
            @Override
            public void getItems() {
                File[] logAndBaseFiles = LogFilesUtils.getLogAndBaseFiles();
                // If no file array is returned, setItems is never called and the dialog gets no
                // item list.
                if (logAndBaseFiles != null) {
                    ArrayList<File> list = new ArrayList<>();
                    for (File file : logAndBaseFiles) {
                        // Each File is wrapped so that its toString gives only the file name, not
                        // the full path.
                        list.add(new FileWrapper(file));
                    }
                    setItems(list);
                }
            }

            @Override
            public void onDismissClick() {

            }

            @Override
            public void onAcceptClick() {
                List<File> checkedItems = getCheckedItems();
                final ArrayList<Uri> uris = new ArrayList<>(checkedItems.size());
                for (File f : checkedItems) {
                    // Each checked file becomes a content URI under this app's FileProvider
                    // authority, so the receiving mail app can read it without direct file access.
                    uris.add(
                            FileProvider.getUriForFile(DebugSettingsFragment.this.getContext(),
                                    DelProTouchFileProvider.getAuthority(
                                            DebugSettingsFragment.this.getActivity().getApplicationContext()),
                                    f)
                    );
                }
                // The URIs, the context and DelProTouchApplication.DEBUG_MAILS are all handed to
                // Utils.sendEmail.
                Utils.sendEmail(uris, DebugSettingsFragment.this.getContext(), DelProTouchApplication.DEBUG_MAILS);
            }
        }.show();
    };

    private View.OnClickListener mClearLogFilesListener = v -> {
        LogFilesUtils.removeAllFiles();
    };

    private OptionSection.CheckOptionSectionListener<Void> mLogResponseListener = checked -> {
        Preferences.setLogResponse(checked);
        GatewayHelper.PRINT_RESPONSE_DETAILS = checked;
    };

    private OptionSection.CheckOptionSectionListener<Void> mLogPureResponseListener = checked -> {
        Preferences.setLogPureResponse(checked);
        GatewayHelper.PRINT_PURE_GATEWAY_RESPONSE_DETAILS = checked;
    };

    private OptionSection.CheckOptionSectionListener<Void> mLogSerializationDetailsListener = checked -> {
        Preferences.setLogSerializationDetails(checked);
        GatewayHelper.PRINT_SERIALIZATION_DETAILS = checked;
    };

    private OptionSection.ValueCheckOptionSectionListener<String> mLowSpaceWarningListener = new OptionSection.ValueCheckOptionSectionListener<String>() {

        @Override
        public void onResult(@Nullable List<? extends String> list, @Nullable TextView view) {
            // Tapping the section value opens a text input dialog, built with the current
            // threshold text.
            TextInputDialog newInstance = TextInputDialog.newInstance(getString(R.string.space_size, Preferences.getSpaceSize()), text -> {
                int integer = GetNumberValueUtils.getInteger(text, getContext());
                // Only positive values are saved. For example, "500" stores 500, while any text
                // that getInteger turns into 0 or below leaves both the stored size and the label
                // unchanged.
                if (integer > 0) {
                    Preferences.setSpaceSize(integer);
                    // The label is redrawn from the stored value rather than from the parsed
                    // integer.
                    view.setText(getString(R.string.space_size, Preferences.getSpaceSize()));
                }
            }, true, null);
            newInstance.show(getFragmentManager(), null);
        }

        @Override
        public void onCheckedChange(boolean checked) {
            // The checkbox only switches the warning on or off; the size threshold is changed
            // separately through onResult.
            Preferences.setLowSpaceWarning(checked);
        }
    };

    private View.OnClickListener mExportListener = v -> {
        new AsyncTask<Void, Void, Void>() {
            // These fields carry state across threads: dialog is created on the UI thread in
            // onPreExecute, and error is set in doInBackground and read in onPostExecute.
            ProgressDialog dialog;
            IOException error;

            protected void onPreExecute() {
                // The progress dialog is indeterminate and not cancelable, so the user waits until
                // onPostExecute dismisses it.
                dialog = ProgressDialog.show(getContext(), getString(R.string.export_btn),
                        getString(R.string.please_wait), true, false);
            }

            protected Void doInBackground(Void... params) {
                File oldDb = new File(DelProTouchApplication.BASE_PATH);
                // When the source file does not exist, nothing is copied and no error is set, so
                // the dialog simply closes.
                if (oldDb.exists()) {
                    String land = Environment.getExternalStorageDirectory()
                            .toString();
                    // The destination is the DelPro folder under the external storage root, with
                    // the file name delpro_base.realm.
                    File destinationFile = new File(land + "/DelPro", "delpro_base.realm");
                    // An IOException is caught here, so onPostExecute still runs, closes the
                    // dialog and shows the error when the copy fails.
                    try {
                        SettingsAdapterOld.copy(oldDb, destinationFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        error = e;
                    }
                }
                return null;
            }

            protected void onPostExecute(Void param) {
                if (error != null) {
                    Toast.makeText(dialog.getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        }.execute();
    };

    /**
     * File subclass whose only change in behaviour is that toString returns just the file name;
     * each constructor delegates to a File constructor.
     */
    static class FileWrapper extends File {

        public FileWrapper(@NonNull File file) {
            // Rebuilds the file from its absolute path, so the wrapper names the same file as the
            // original.
            this(file.getAbsolutePath());
        }

        public FileWrapper(@NonNull String pathname) {
            super(pathname);
        }

        public FileWrapper(String parent, @NonNull String child) {
            super(parent, child);
        }

        public FileWrapper(File parent, @NonNull String child) {
            super(parent, child);
        }

        public FileWrapper(@NonNull URI uri) {
            super(uri);
        }

        @Override
        public String toString() {
            return super.getName();
        }
    }
}
