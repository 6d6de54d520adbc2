/*
 * Builds a vertical settings screen at runtime by appending views to one LinearLayoutCompat:
 * option sections, combo sections, switch sections, plain clickable rows and an accept-and-sync
 * button. Each section or plain row is followed by a thin grey divider. Plain rows are tagged with
 * their name, and fillPosition writes the label, value and icon into a row when it is created.
 * notifyPositionItemChanged refills any row whose tag matches a SettingObject. Subclasses must
 * call super.onViewCreated first, since the add methods write to the content container it looks
 * up.
 */
package com.bralador.delprotouch.fragment.settings;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.ui.SyncButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Abstract fragment with a list of settings positions.
 *
 */
public abstract class AbstractSettingsFragment extends AbstractFragment {
    private LinearLayoutCompat mContent;
    /**
     * One id each for the label, switch and value views, reused in every row. Lookups go through a
     * row's own findViewById, so each one finds the view inside that row.
     */
    private static final int LABEL = View.generateViewId();
    private static final int SWITCH = View.generateViewId();
    private static final int STRING_VAL = View.generateViewId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContent = (LinearLayoutCompat)view.findViewById(R.id.fragment_details_settings_content);

        // The extra header starts hidden; showExtraHeader makes it visible again.
        view.findViewById(R.id.fragment_details_settings_extra_header).setVisibility(View.GONE);
    }

    public void showExtraHeader() {
        getView().findViewById(R.id.fragment_details_settings_extra_header).setVisibility(View.VISIBLE);
    }

    public void setDialogBackground() {
        getView().findViewById(R.id.rootView).setBackgroundResource(android.R.color.transparent);
        getView().findViewById(R.id.fragment_details_settings_bg).setBackgroundResource(R.drawable.bg_top_rounded_transparent_dialog);
    }

    /**
     * Updates the selection of the section with the given id and returns the text of its values
     * view. Returns an empty string when no section has that id.
     */
    protected <T> String  changeOptionSectionSelectedItems(int id, List<T> items) {
        OptionSection section = (OptionSection) mContent.findViewById(id);
        if (section != null) {
            section.setSelectedItems(items);
            return section.getValues().getText().toString();
        }

        return "";
    }

    protected <T> void changeOptionSectionItems(int id, List<T> items) {
        OptionSection section = (OptionSection) mContent.findViewById(id);
        if (section != null) {
            section.changeItems(items);
        }
    }

    /**
     * Returns the generated view id, so the caller can later reach this section through
     * changeOptionSectionItems or changeOptionSectionSelectedItems.
     */
    protected <T> int addOptionSection(OptionSection.OptionSectionListener<T> listener, int title, T selectedItem, List<T> selectedItems, List<T> items, boolean isCheckedDefault) {
        final OptionSection<T> section = new OptionSection<>(getContext(), isCheckedDefault, getFragmentManager());
        section.setItems(items);
        section.setMainItem(selectedItem);
        section.setSelectedItems(selectedItems);
        section.setListener(listener);
        section.setTitle(title);
        int id = View.generateViewId();
        section.setId(id);
        mContent.addView(section);
        addDivider();
        return id;
    }

    protected <T> void addComboGroupButton(OptionSection.OptionSectionListener<T> listener, int title, T value, T... items) {
        addComboGroupButton(listener, title, value, null, items);
    }

    /**
     * Builds a section whose selection is just value. Nothing is added when the fragment has no
     * context or fragment manager. No id is assigned, so the id-based change methods cannot reach
     * this section.
     */
    protected <T> void addComboGroupButton(OptionSection.OptionSectionListener<T> listener, int title, T value, OptionSection.DisplayName<T> displayName, T... items) {
        if (getContext() != null && getFragmentManager() != null) {
            OptionSection<T> section = new OptionSection<>(getContext(), false, getFragmentManager());
            section.setTitle(title);
            section.setDisplayName(displayName);
            section.setItems(Arrays.asList(items));
            section.setSelectedItems(Collections.singletonList(value));
            section.setListener(listener);

            mContent.addView(section);
            addDivider();
        }
    }

    /**
     * Selected items are set only when the first vararg is non-null, so a call with a single null
     * argument leaves the selection unset. The switch starts at isActiveByDefault.
     */
    protected <T> int addSectionSettings(OptionSection.CheckOptionSectionListener<T> listener, int title, boolean isActiveByDefault, T... items) {
        OptionSection<T> section = new OptionSection<>(getContext(), false, getFragmentManager());
        if (items != null && items.length > 0 && items[0] != null) {
            section.setSelectedItems(Arrays.asList(items));
        }

        section.setChecked(isActiveByDefault);
        section.setTitle(title);
        section.setCheckListener(listener);
        int id = View.generateViewId();
        section.setId(id);
        mContent.addView(section);
        addDivider();
        return id;
    }

    /**
     * Builds a switch section that is checked and has its switch hidden, so it stays on. No id is
     * returned.
     */
    protected <T> void addSectionSettingsWithoutCheck(OptionSection.CheckOptionSectionListener<T> listener, int title, T... items) {
        OptionSection<T> section = new OptionSection<>(getContext(), false, getFragmentManager());
        if (items != null && items.length > 0) {
            section.setSelectedItems(Arrays.asList(items));
        }

        section.setChecked(true);
        section.setTitle(title);
        section.setCheckListener(listener);
        section.getSwitch().setVisibility(View.GONE);
        mContent.addView(section);

        addDivider();
    }

    /**
     * Adds a row with only a name: icon -1 adds no drawable, and a null value adds no value view.
     */
    protected void addPosition(String title, View.OnClickListener listener) {
        addPosition(title, -1, null, listener);
    }

    /**
     * Describes one plain row. name is a string resource id that is also used as the row tag. A
     * Boolean val gives a switch, any other val gives value text, and null gives neither. A
     * positive icon adds a drawable.
     */
    static class SettingObject {
        public int name;
        public Object val;
        public int icon;

        SettingObject(int name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        SettingObject(int name, int icon, Object val) {
            this.name = name;
            this.icon = icon;
            this.val = val;
        }
    }

    protected void addPositions(View.OnClickListener listener, SettingObject... settingObjects) {
        for (SettingObject settingObject : settingObjects) {
            addPosition(settingObject.name, settingObject.icon, settingObject.val, listener);
        }
    }

    /**
     * Lays out a row as a bold label that takes the free width, then an optional switch or
     * right-aligned value text. The tag set on the row, and on the switch, is how listeners and
     * notifyPositionItemChanged tell rows apart.
     */
    protected void addPosition(Object name, int icon, Object value, View.OnClickListener listener) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat row = new LinearLayoutCompat(getContext());
        row.setOrientation(LinearLayoutCompat.HORIZONTAL);
        row.setLayoutParams(layoutParams);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTag(name);
        row.setOnClickListener(listener);
        row.setBackgroundResource(R.drawable.button_bg);

        // Width 0 with weight 1 lets the label fill the space the row has left. The value text
        // reuses these params, so the two then split that width equally.
        LinearLayoutCompat.LayoutParams textLayoutParams = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        AppCompatTextView mainTextView = new AppCompatTextView(getContext());
        mainTextView.setLayoutParams(textLayoutParams);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.form_field_margin);
        row.setPadding(padding, padding, padding, padding);

        mainTextView.setTextColor(getResources().getColorStateList(R.color.button_text));
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.settings_text_size));
        mainTextView.setId(LABEL);
        mainTextView.setGravity(Gravity.CENTER_VERTICAL);
        mainTextView.setTypeface(mainTextView.getTypeface(), Typeface.BOLD);
        row.addView(mainTextView);

        if (value != null) {
            if (value instanceof Boolean) {
                final SwitchCompat switchCompat = new SwitchCompat(getContext());
                switchCompat.setId(SWITCH);
                switchCompat.setPadding(padding, padding, padding, padding);
                switchCompat.setOnClickListener(listener);
                switchCompat.setTag(name);
                // In a Boolean row, a tap anywhere on the row flips the switch and then fires its
                // click listener. The listener receives the switch view, tagged with the name and
                // already showing the new state.
                row.setOnClickListener(view -> {
                    switchCompat.setChecked(!switchCompat.isChecked());
                    switchCompat.callOnClick();
                });
                row.addView(switchCompat);
            } else {
                AppCompatTextView textView = new AppCompatTextView(getContext());
                textView.setLayoutParams(textLayoutParams);
                textView.setBackgroundResource(R.drawable.button_bg);
                textView.setTextColor(getResources().getColorStateList(R.color.button_text));
                textView.setId(STRING_VAL);
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.settings_text_size));
                row.addView(textView);
            }
        }

        fillPosition(row, name, value, icon);
        mContent.addView(row);
        addDivider();
    }

    private void addDivider() {
        View divider = new View(getContext());
        LinearLayoutCompat.LayoutParams dividerLayoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.field_border_width_small));
        divider.setBackgroundResource(R.color.grey);
        mContent.addView(divider, dividerLayoutParams);
    }

    protected void showAcceptAndSyncBtn(View.OnClickListener listener) {
        SyncButton syncButton = (SyncButton)View.inflate(getContext(), R.layout.accept_and_sync_btn, null);
        syncButton.setOnClickListener(listener);
        mContent.addView(syncButton);
    }

    /**
     * Fills an existing row. A Boolean value sets the switch, and any other non-null value sets
     * the value text. An Integer name is read as a string resource, and any other name uses
     * toString, so name must be non-null.
     */
    private void fillPosition(View view, Object name, Object value, int icon) {
        if (value != null) {
            if (value instanceof Boolean) {
                //noinspection ResourceType
                ((SwitchCompat) view.findViewById(SWITCH)).setChecked((boolean) value);
            } else {
                ((TextView) view.findViewById(STRING_VAL)).setText(value.toString());
            }
        }

        if (name instanceof Integer) {
            ((TextView) view.findViewById(LABEL)).setText((int) name);
        } else {
            ((TextView) view.findViewById(LABEL)).setText(name.toString());
        }

        // A positive icon puts the grey sync drawable before the label. The drawable is a square
        // twice the form margin, with half the margin as label padding; a 16 px margin gives a 32
        // px square and 8 px padding.
        if (icon > 0) {
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.form_field_margin);
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_sync_grey);

            if (drawable != null) {
                drawable.setBounds(0, 0, dimensionPixelOffset * 2, dimensionPixelOffset * 2);
                view.findViewById(LABEL).setPadding(dimensionPixelOffset / 2, dimensionPixelOffset / 2, dimensionPixelOffset / 2, dimensionPixelOffset / 2);
                ((AppCompatTextView) view.findViewById(LABEL)).setCompoundDrawablePadding(dimensionPixelOffset);
                ((AppCompatTextView) view.findViewById(LABEL)).setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Scans every child of the content, skipping untagged ones such as dividers, and refills each
     * row whose tag equals item.name. Integer equality compares values, so a new SettingObject
     * with the same name resource finds its row.
     */
    protected void notifyPositionItemChanged(SettingObject item) {
        for(int i = 0; i < mContent.getChildCount(); ++i) {
            View contentView = mContent.getChildAt(i);

            if (contentView.getTag() != null && contentView.getTag().equals(item.name)) {
                fillPosition(contentView, item.name, item.val, item.icon);
            }
        }
    }
}
