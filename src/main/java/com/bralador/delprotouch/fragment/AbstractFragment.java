package com.bralador.delprotouch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.util.HeaderUtils;

import io.realm.Realm;

/**
 * Base fragment: it owns one Realm per fragment lifetime, keeps the toolbar's right button and
 * text visibility, and marks the left menu item.
 */
public abstract class AbstractFragment extends Fragment {

    public Realm mRealm;

    private View.OnClickListener mRightBtnListener;
    private AppCompatImageView mRightBtn;
    private TextView mRightToolbarTv;
    private View mAppBar;
    private boolean mShowRightToolbarTv = false;
    private boolean mDialog;

    protected boolean mSkipCheckingRightBtn = false;
    /**
     * This starts true, so the right button stays hidden until a listener is set.
     */
    private boolean mHideRightBtn = true;

    public AbstractFragment() {
        this(false);
    }

    /**
     * When dialog is true, onStart leaves the toolbar views untouched.
     */
    public AbstractFragment(boolean dialog) {
        mDialog = dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getDefaultInstance call needs exactly one close; onDestroy provides it, and mRealm
        // must not be used afterwards.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The host activity must be a MainActivity, because selectMenuPosition casts it without
        // checking.
        selectMenuPosition();
        // Toolbar views come from the activity layout and may be null. Methods that use mRightBtn
        // or mRightToolbarTv without a null check need this to have run first.
        mRightBtn = (AppCompatImageView) getActivity().findViewById(R.id.toolbar_right_button);
        mRightToolbarTv = (TextView) getActivity().findViewById(R.id.toolbar_right_tv);
        mAppBar = getActivity().findViewById(R.id.app_bar);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mDialog) {
            if (mRightBtn != null && !mSkipCheckingRightBtn) {
                // The button is shown only when a listener exists and it has not been hidden.
                // Subclasses set mSkipCheckingRightBtn to keep visibility they manage themselves.
                boolean showRightBtn = mRightBtnListener != null && !mHideRightBtn;
                mRightBtn.setVisibility((showRightBtn) ? View.VISIBLE : View.GONE);
            }
            if (mRightToolbarTv != null) {
                mRightToolbarTv.setVisibility(mShowRightToolbarTv ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * @param fragment fragment to switch into
     */
    /**
     * The fragment's view, for code that runs after onCreateView; the support library's Fragment
     * has no requireView().
     */
    public View requireView() {
        return getView();
    }

    public void changeFragment(Fragment fragment) {
        // If the host is not a MainActivity, nothing happens.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeFragment(fragment);
        }
    }

    /**
     * @param fragment      fragment to switch into
     * @param containerName fragment container name
     */
    public void changeFragment(Fragment fragment, String containerName) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeFragment(fragment, containerName);
        }
    }

    /**
     * @param fragment fragment to switch into, replacing the previous one
     */
    protected void changeFragmentAndPopPrevious(Fragment fragment) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeFragmentAndPopPrevious(fragment);
        }
    }

    /**
     * Hook for back button presses; does nothing by default
     */
    public void onBackButtonPress() {

    }

    /**
     * @param idRes id of title resource
     */
    protected void setTitle(int idRes) {
        TextView title = (TextView) getActivity().findViewById(R.id.toolbar_title);
        // An id of 0 or below keeps the current title text.
        if (idRes > 0) {
            title.setText(idRes);
        }
        title.setSelected(true);
    }

    /**
     * @param title custom text to set
     */
    protected void setTitle(String title) {
        TextView text = (TextView) getActivity().findViewById(R.id.toolbar_title);
        text.setText(title);
        text.setSelected(true);
    }

    /**
     * Adds listener & icon on right toolbar btn
     *
     * @param listener pressing listener
     * @param imageId  image resource id
     */
    protected void setOnRightBtnClickListener(View.OnClickListener listener, int imageId) {
        // The listener is stored so that onStart can decide visibility again when the fragment
        // returns.
        mRightBtnListener = listener;
        mRightBtn.setImageResource(imageId);
        mRightBtn.setOnClickListener(listener);
        mHideRightBtn = false;
    }

    /**
     * Hides right toolbar button
     */
    public void hideRightBtn(boolean hide) {
        // The state is stored so the next onStart applies the same visibility.
        mHideRightBtn = hide;
        mRightBtn.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides right toolbar textView
     */
    public void hideRightTv(boolean hide) {
        mShowRightToolbarTv = !hide;
        mRightToolbarTv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows text in right toolbar textView
     *
     * @param text setting text
     */
    public void setRightToolbarText(String text) {
        // The flag keeps the text visible after the next onStart.
        mShowRightToolbarTv = true;
        mRightToolbarTv.setText(text);
        mRightToolbarTv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns default header colors, hides right textView
     */
    protected void restartHeader() {
        HeaderUtils.restartHeaderColor(this);
        hideRightTv(true);
    }

    /**
     * Changes Toolbars color
     *
     * @param colorId resource color id
     */
    public void changeAppBarColor(int colorId) {
        if (mAppBar != null) {
            mAppBar.setBackgroundResource(colorId);
        }
    }

    /**
     * Pops BackStack
     */
    public void popBackStack() {
        // The pop is queued and does not run before this call returns.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Pops BackStack to specific fragment
     *
     * @param fragmentName fragment name
     */
    public void popBackStack(String fragmentName) {
        // Flags 0 pops the entries above the named one and keeps the named entry itself.
        getActivity().getSupportFragmentManager().popBackStack(fragmentName, 0);
    }

    /**
     * Closes software keyboard
     */
    public void hideKeyboardFrom() {
        // getView is null before the view exists or after it is destroyed; in that case nothing is
        // done.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Shows toolbar and allows to swipe drawer
     */
    public void showMenuBar() {
        View view = getActivity().findViewById(R.id.toolbar);
        // If there is no toolbar, the drawer lock mode is left unchanged.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Hides toolbar and disables swipe drawer
     */
    public void hideMenuBar() {
        View view = getActivity().findViewById(R.id.toolbar);
        if (view != null) {
            view.setVisibility(View.GONE);
            ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * If object is number and is equal 0 return empty string
     */
    protected String getObjectAsString(Object object) {
        // Examples: 0, 0f, -0.0 and null give "", while 0L is a Long and gives "0".
        if (object instanceof Integer && (int) object == 0
                || object instanceof Float && (float) object == 0
                || object instanceof Double && (double) object == 0) {
            return "";
        }
        return object == null ? "" : object.toString();
    }

    /**
     * Add annotation to fragment if you want to choose position in left menu.
     * If there will be no such an annotation menu item will be not active.
     */
    private void selectMenuPosition() {
        // Without the annotation, null is passed and no menu item is active.
        if (this.getClass().isAnnotationPresent(MenuPosition.class)) {
            MenuPosition menuPosition = this.getClass().getAnnotation(MenuPosition.class);
            ((MainActivity) getActivity()).selectMenuPosition(menuPosition.position());
        } else {
            ((MainActivity) getActivity()).selectMenuPosition(null);
        }
    }

}
