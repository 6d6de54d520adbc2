/*
 * Lets the user choose an account and log in. When the view is created, the last used user id from
 * Preferences is looked up; if that user exists it is preselected and the login button is enabled,
 * otherwise the button stays disabled. Tapping the user field loads all users, drops hidden ones
 * and those linked to a breeding person, and shows the rest in a list dialog, where a pick sets
 * mUser and enables login. Logging in stores the user's id and name in Preferences, shows the name
 * in MainActivity and replaces the content frame with MainFragment.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.SearchListAdapter;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.UserProvider;
import com.bralador.delprotouch.dialog.FormListDialog;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends AbstractFragment {

    private Button mLoginBtn;
    private EditText mUserField;
    private UserObject mUser;
    /**
     * Holds the user list dialog so mUserItemListener can dismiss it after a pick.
     */
    DialogFragment mDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        hideKeyboardFrom();
        //Hide up menu bar
        hideMenuBar();
        mUserField = (EditText) view.findViewById(R.id.fragment_login_user);
        mUserField.setOnClickListener(mUserBtnListener);
        mLoginBtn = (Button) view.findViewById(R.id.fragment_login_ok);
        mLoginBtn.setOnClickListener(mLoginBtnListener);
        // The lookup answers through a callback; a null result means the last user is not found,
        // so the login button is disabled until one is picked.
        new UserProvider(mRealm).getUser(Preferences.getLastUserId(), result -> {
            if (result != null) {
                mUser = result;
                mUserField.setText(mUser.toString());
                mLoginBtn.setEnabled(true);
            } else {
                mLoginBtn.setEnabled(false);
            }
        });
    }

    private View.OnClickListener mUserBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new UserProvider(mRealm).getUsers(result -> {
                // The list is filtered before the dialog is built, so hidden users and breeders
                // never appear in it.
                final List<UserObject> users = removeBreederAndHidden(result);
                mDialog = FormListDialog.newInstance(listView -> {
                    listView.setAdapter(new SearchListAdapter(users));
                    listView.setOnItemClickListener(mUserItemListener);
                });
                mDialog.show(getFragmentManager(), null);
            });
        }
    };


    AdapterView.OnItemClickListener mUserItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mUser = (UserObject) parent.getItemAtPosition(position);
            mUserField.setText(mUser.toString());
            mLoginBtn.setEnabled(true);
            // mDialog is the dialog shown by mUserBtnListener, which is the only path that fills
            // this list.
            mDialog.dismiss();
        }
    };

    private View.OnClickListener mLoginBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a chosen user the button does nothing.
            if (mUser != null) {
                int userId = mUser.getUserId();
                Preferences.setLoggedUserId(userId);
                Preferences.setLastUserId(userId);
                Preferences.setLoggedUserName(mUser.getUserName());
                ((MainActivity) getActivity()).setUserName(mUser.getUserName());
                // Replaces the login screen with MainFragment in the main content frame.
                getActivity().getSupportFragmentManager().beginTransaction().
                        replace(R.id.content_main_frame, new MainFragment()).commit();
            }
        }
    };

    /**
     * Users are added inside the getBreeders callback, so the returned list holds entries only
     * once that callback has run.
     */
    final List<UserObject> removeBreederAndHidden(List<UserObject> result) {
        final List<UserObject> users = new ArrayList<>();
        new BreedingPersonProvider(mRealm).getBreeders(breeders -> {
            boolean isUser;
            if (breeders != null) {
                for (UserObject user : result) {
                    // A null isHidden counts as visible, so a user with isHidden null starts as
                    // kept and one with true starts as dropped.
                    isUser = user.realmGet$isHidden() == null || !user.realmGet$isHidden();
                    for (BreedingPersonObject breedingPersonObject : breeders) {
                        // Any breeding person with the same userId removes the user, even if the
                        // user is not hidden.
                        if (breedingPersonObject.realmGet$userId() == user.realmGet$userId()) {
                            isUser = false;
                        }
                    }
                    if (isUser) {
                        users.add(user);
                    }
                }
            } else {
                // With no breeder list, only the hidden check is applied and users with null
                // isHidden are kept.
                for (UserObject user : result) {
                    if (user.realmGet$isHidden() != null && user.realmGet$isHidden()) {
                        continue;
                    }
                    users.add(user);
                }
            }
        });
        return users;
    }

}
