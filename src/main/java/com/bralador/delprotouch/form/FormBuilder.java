/*
 * Builds an Android form screen by reflection from a model class and reads the entered values back
 * into a new instance of that class. Fields carrying @Form become rows sorted by order, and public
 * methods marked FormSetter or FormGetter are matched to those fields by fieldId. buildForm must
 * run first: it fills mForms, mMethods, mGetterMethods, mFormLayout and mRootView, which newField,
 * result and the time picker then read. Each row's value view takes its fieldId as view id, so
 * result() can find it under mRootView and pass its text or tag to the matching setter. Bottom-bar
 * taps go to FormBuilderListener, and accepted date or time picks notify a DateTimePickerListener
 * kept in the value view's tag.
 */
package com.bralador.delprotouch.form;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.AbstractDialog;
import com.bralador.delprotouch.dialog.TextInputDialog;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.enums.TimePatternSettings;
import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.ui.DrugListLayout;
import com.bralador.delprotouch.ui.GroupSection;
import com.bralador.delprotouch.ui.HealthSection;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FormBuilder {
    /**
     * Section objects created by the first Group or DiagnosesAndTreatment list row and kept
     * afterwards; a later buildForm only reparents them to the new mFormLayout.
     */
    private GroupSection groupSecondStep;
    private HealthSection healthSecondStep;
    /**
     * Object whose values prefill the rows; when it is null every row starts empty apart from the
     * default date and time.
     */
    private GatewayEventObject mEditedObject;
    private Realm mRealm;
    /**
     * Scanned for annotations in buildForm and instantiated by result() through newInstance, so it
     * needs an accessible no-argument constructor.
     */
    private Class mFormClass;
    private FormBuilderListener mListener;
    /**
     * FormSetter methods keyed by fieldId; a later method with the same fieldId replaces an
     * earlier one.
     */
    private Map<Integer, Method> mMethods = new TreeMap<>();
    /**
     * FormGetter methods keyed by fieldId; each is invoked with mRealm as its single argument.
     */
    private Map<Integer, Method> mGetterMethods = new TreeMap<>();
    /**
     * Each annotated field with its annotation, in the order getDeclaredFields returned them; rows
     * look up their entry here by annotation equality.
     */
    private List<Pair<Form, Field>> mForms = new ArrayList<>();
    private LinearLayoutCompat mFormLayout;
    /**
     * Last text or number input dialog shown, kept so closeOpenedInputDialog can dismiss it; date
     * and time pickers are not stored here.
     */
    private AbstractDialog mOpenedInputDialog;
    /**
     * Root of the built screen; result() and the time picker search it with findViewById, so they
     * need buildForm to have run.
     */
    private View mRootView;

    /**
     * Only stores the class and listener; no view exists until buildForm is called.
     */
    FormBuilder(Class formClass, FormBuilderListener listener) {
        mFormClass = formClass;
        mListener = listener;
    }

    void fillHeader(AbstractFragment fragment, AnimalObject editedObject) {
        HeaderUtils.fillHeader(fragment, editedObject);
    }

    /**
     * Returns a RelativeLayout with the header at the top, an optional bottom bar, and a scrolling
     * vertical column of rows between them. It also stores object and realm for prefill. With
     * readOnly true no bottom bar is made, so the scroll area reaches the bottom of the parent.
     */
    View buildForm(FragmentManager fragmentManager, Context context, GatewayEventObject object, Realm realm, boolean readOnly) {
        mEditedObject = object;
        mRealm = realm;
        RelativeLayout mainLayout = new RelativeLayout(context);
        mRootView = mainLayout;
        mRootView.setId(R.id.root_view);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The header is inflated without a parent and given the fixed id header_animal so the
        // scroll area can be laid out BELOW it.
        View view = View.inflate(context, R.layout.header_animal, null);
        view.setId(R.id.header_animal);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(headParams);
        mainLayout.addView(view);

        int bottomPanelId = -1;
        ViewGroup bottomPanel = null;
        if (!readOnly) {
            // generateViewId returns a positive id, so this id is positive too, which the later
            // bottomPanelId > 0 check relies on to know that a bar exists.
            bottomPanelId = View.generateViewId() + 200;
            bottomPanel = new LinearLayoutCompat(context);
            bottomPanel.setId(bottomPanelId);
            ((LinearLayoutCompat) bottomPanel).setOrientation(LinearLayoutCompat.HORIZONTAL);
            int height = context.getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height);
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height);
            bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomPanel.setLayoutParams(bottomLayoutParams);

            // Width 0 with weight 1 splits the bar evenly between the two buttons; both buttons
            // share this one params object.
            LinearLayoutCompat.LayoutParams buttonLayout = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1);
            int buttonPadding = context.getResources().getDimensionPixelOffset(R.dimen.bottom_bar_buttons_padding);
            AppCompatImageView left = new AppCompatImageView(context);
            left.setImageResource(R.drawable.ic_decline);
            left.setLayoutParams(buttonLayout);
            // mLeftBtnListener is a field initialiser, so it is already set when buildForm runs; a
            // tap calls onCancelClick.
            left.setOnClickListener(mLeftBtnListener);
            left.setBackgroundResource(R.color.medium_grey);
            left.setAdjustViewBounds(true);
            left.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            ((LinearLayoutCompat) bottomPanel).addView(left);

            AppCompatImageView right = new AppCompatImageView(context);
            right.setImageResource(R.drawable.ic_accept);
            right.setLayoutParams(buttonLayout);
            // A tap calls onAcceptClick; the builder never reads the form itself, so the listener
            // is expected to call result().
            right.setOnClickListener(mRightBtnListener);
            right.setBackgroundResource(R.color.green);
            right.setAdjustViewBounds(true);
            right.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            ((LinearLayoutCompat) bottomPanel).addView(right);
        }

        mFormLayout = new LinearLayoutCompat(context);
        // Places the area between the header and the bottom bar; the same params are given to the
        // scroll view and to bgn, so both fill one rectangle.
        RelativeLayout.LayoutParams fLyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        if (bottomPanelId > 0)
            fLyParams.addRule(RelativeLayout.ABOVE, bottomPanelId);
        fLyParams.addRule(RelativeLayout.BELOW, R.id.header_animal);

        // The column sits inside a ScrollView, which is a FrameLayout, hence FrameLayout params;
        // WRAP_CONTENT height lets it grow past the screen and scroll.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mFormLayout.setLayoutParams(layoutParams);
        mFormLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundResource(R.drawable.bg_top_rounded);
        scroll.setLayoutParams(fLyParams);
        scroll.addView(mFormLayout);
        mainLayout.addView(scroll);
        // Added after the scroll view, so it is drawn on top of it in the same area; no image is
        // set here, only the id cornerBackground.
        ImageView bgn = new ImageView(context);
        bgn.setId(R.id.cornerBackground);
        bgn.setLayoutParams(fLyParams);
        mainLayout.addView(bgn);
        if (bottomPanel != null)
            mainLayout.addView(bottomPanel);
        // getDeclaredFields returns only the fields declared in mFormClass itself, while
        // getMethods below returns public methods, inherited ones included.
        Field[] fields = mFormClass.getDeclaredFields();
        List<Field> fieldList = new ArrayList<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Form.class)) {
                fieldList.add(field);
            }
        }
        // Get the class methods
        java.lang.reflect.Method[] methods = mFormClass.getMethods();
        List<java.lang.reflect.Method> methodsList = new ArrayList<>();
        for (Method method : methods) {
            if (method.isAnnotationPresent(FormSetter.class) ||
                    method.isAnnotationPresent(FormGetter.class)) {
                methodsList.add(method);
            }
        }

        // For each annotated field, every collected method with the same fieldId is recorded; a
        // method with both annotations counts only as a setter because of the else-if.
        List<Form> forms = new ArrayList<>();
        for (Field field : fieldList) {
            if (field.isAnnotationPresent(Form.class)) {
                Form formAnnotation = field.getAnnotation(Form.class);
                mForms.add(new Pair<>(formAnnotation, field));
                forms.add(formAnnotation);
                for (java.lang.reflect.Method method : methodsList) {
                    if (method.isAnnotationPresent(FormSetter.class)) {
                        FormSetter formSetter = method.getAnnotation(FormSetter.class);
                        if (formSetter.fieldId() == formAnnotation.fieldId())
                            mMethods.put(formSetter.fieldId(), method);
                    } else if (method.isAnnotationPresent(FormGetter.class)) {
                        FormGetter formGetter = method.getAnnotation(FormGetter.class);
                        if (formGetter.fieldId() == formAnnotation.fieldId())
                            mGetterMethods.put(formGetter.fieldId(), method);
                    }
                }
            }
        }
        // Rows are sorted by ascending order, so the default -1 comes first; Collections.sort is
        // stable, so equal orders keep field order.
        Collections.sort(forms, new FormComparator());
        for (Form form : forms) {
            View field = newField(fragmentManager, context, form, readOnly);
            if (field != null) {
                mFormLayout.addView(field);
                // List rows get a separate grey separator after them, because only non-list rows
                // draw a divider inside their own layout.
                if (form.formType() == FormType.List) {
                    View view3 = new View(context);
                    RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            context.getResources().getDimensionPixelOffset(R.dimen.field_border_width));
                    separatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    view3.setLayoutParams(separatorParams);
                    view3.setBackgroundResource(R.color.medium_grey);
                    mFormLayout.addView(view3);
                }
            }
        }
        return mainLayout;
    }

    /**
     * Appends straight to the column; the Drugs branch of newField uses it to put its button above
     * the list that buildForm adds next.
     */
    void addView(View view) {
        mFormLayout.addView(view);
    }

    /**
     * Creates a new mFormClass instance and copies each row's current value into it through the
     * FormSetter with the same fieldId. Returns null if instantiation or a setter throws one of
     * the caught reflective exceptions; other runtime exceptions, such as parseInt on non-digits,
     * propagate to the caller.
     */
    public <T extends GatewayEventObject> T result() {
        try {
            T result = (T) mFormClass.newInstance();
            for (Pair<Form, Field> pair : mForms) {
                switch (pair.first.formType()) {
                    // Empty date text leaves the property unset; otherwise DateParser.getFormDate
                    // converts the text for this model class.
                    case DateField:
                        TextView viewD = (TextView) mRootView.findViewById(pair.first.fieldId());
                        String dt = viewD.getText().toString();
                        if (!dt.isEmpty()) {
                            setValue(result, DateParser.getFormDate(dt, mFormClass), pair.first);
                        }
                        break;
                    // Time text is passed to the setter as a string, unparsed.
                    case TimeField:
                        TextView viewT = (TextView) mRootView.findViewById(pair.first.fieldId());
                        String time = viewT.getText().toString();
                        if (!time.isEmpty()) {
                            setValue(result, time, pair.first);
                        }
                        break;
                    case TextField:
                    case NumberField:
                        TextView view = (TextView) mRootView.findViewById(pair.first.fieldId());
                        String textValue = view.getText().toString();
                        // Integer fields get null for empty text, otherwise the parsed number,
                        // e.g. "12" gives 12; field types other than Integer and String are
                        // skipped.
                        if (pair.second.getType().equals(Integer.class)) {
                            setValue(result, !textValue.isEmpty() ? Integer.parseInt(textValue) : null, pair.first);
                        } else if (pair.second.getType().equals(String.class)) {
                            setValue(result, textValue, pair.first);
                        }
                        break;
                    case ComboBox:
                        View text = mRootView.findViewById(pair.first.fieldId());
                        // The tag is the object a FormGetter returned during prefill, so it must
                        // implement ComboBox; with no tag the property stays unset.
                        ComboBox comboBox = (ComboBox) text.getTag();
                        if (comboBox != null) {
                            setValue(result, comboBox.getFieldResult(), pair.first);
                        }
                        break;
                    case List:
                        switch (pair.first.listType()) {
                            case Drugs:
                                // The drug list is always written, even when it holds no items.
                                DrugListLayout listLayout = (DrugListLayout) mRootView.findViewById(pair.first.fieldId());
                                List<HealthEventDrugUsageObject> drugs = listLayout.getItems();
                                setValue(result, drugs, pair.first);
                                break;
                            case Group:
                            case DiagnosesAndTreatment:
                                // The section's tag is passed as it is; nothing is set when the
                                // section was hidden by its preference, since findViewById then
                                // returns null, or when it has no tag.
                                View listTreatment = mRootView.findViewById(pair.first.fieldId());
                                if (listTreatment != null && listTreatment.getTag() != null) {
                                    setValue(result, listTreatment.getTag(), pair.first);
                                }
                                break;
                        }
                        break;
                }
            }
            return result;
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only dismisses a dialog that is still showing; a null or already closed dialog is ignored.
     */
    public void closeOpenedInputDialog() {
        if (mOpenedInputDialog != null && mOpenedInputDialog.isVisible()) {
            mOpenedInputDialog.dismiss();
        }
    }

    /**
     * Every row that result() writes needs a FormSetter with its fieldId; otherwise the map lookup
     * gives null and invoke throws NullPointerException.
     */
    private void setValue(Object object, Object result, Form form) throws IllegalAccessException, InvocationTargetException {
        Method m = mMethods.get(form.fieldId());
        m.invoke(object, result);
    }

    /**
     * Ascending by order; Integer.compare avoids the overflow a subtraction could cause. Example:
     * orders 3, -1, 1 sort to -1, 1, 3.
     */
    private class FormComparator implements Comparator<Form> {
        @Override
        public int compare(Form lhs, Form rhs) {
            return Integer.compare(lhs.order(), rhs.order());
        }
    }

    /**
     * Resolves a theme attribute to its resource id
     */

    private int getThemeResource(Resources.Theme theme, int value) {
        // With resolveRefs true, references are followed to the final value; resourceId stays 0 if
        // the attribute is not found or does not resolve to a resource.
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(value, typedValue, true);
        return typedValue.resourceId;
    }

    private void showNumberInputDialog(int title, final TextView view, FragmentManager fm) {
        // The number variant passes true and the current text as the starting value; the chosen
        // text is written straight into the view through view::setText.
        mOpenedInputDialog = TextInputDialog.newInstance(title, view::setText, true, view.getText().toString());
        mOpenedInputDialog.show(fm, null);
    }

    private void showTextInputDialog(int title, final TextView view, FragmentManager fm) {
        // Unlike the number variant, this one is given no starting text.
        mOpenedInputDialog = TextInputDialog.newInstance(title, view::setText);
        mOpenedInputDialog.show(fm, null);
    }

    /**
     * The picker starts at the date shown in the view; if that text does not parse, it starts at
     * today.
     */
    private void showDatePickerDialog(final AppCompatTextView view, FragmentManager fm, final Context context) {
        Calendar c = Calendar.getInstance();
        try {
            Date date = DateParser.getAppDateFormat().parse(view.getText().toString());
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The picked date is compared at midnight against the current moment, so today and earlier
        // are accepted. Example: at 10:00, picking today gives 00:00 today, which is before now,
        // so it is accepted; picking tomorrow is rejected and an alert offers to reopen the
        // picker.
        final DatePickerDialog dialog = DatePickerDialog.newInstance((view1, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            Date date1 = calendar.getTime();
            // clear() drops the time fields, so the chosen date starts at midnight instead of
            // carrying the current time.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            if (date1.after(calendar.getTime())) {
                view.setText(DateParser.getAppDateFormat().format(new Date(calendar.getTimeInMillis())));
                // The listener in the tag is notified only after the new text is set, so it can
                // read the updated value.
                Object tag = view.getTag();
                if (tag != null && tag instanceof DateTimePickerListener)
                    ((DateTimePickerListener) tag).onChanged();
            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setMessage(R.string.future_date);
                alertBuilder.setPositiveButton(R.string.change_date, (dialog12, which) -> showDatePickerDialog(view, fm, context));
                alertBuilder.show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), false);
        dialog.show(fm, "DataPicker");
    }

    private void showTimePickerDialog(final AppCompatTextView view, final Form form, FragmentManager fm, final Context context) {
        final Calendar c = Calendar.getInstance();
        // The default pair -1 means no pairing; otherwise another row with the same pair number
        // supplies the day, and if several match, the last one found wins.
        if (form.pair() >= 0) {
            // Take the day from the paired date field
            for (Pair<Form, Field> p : mForms) {
                if (p.first.pair() == form.pair() && p.first.fieldId() != form.fieldId()) {
                    TextView val = (TextView) mRootView.findViewById(p.first.fieldId());
                    String date = val.getText().toString();
                    if (!date.isEmpty()) {
                        // Expects day, month and year separated by dashes or spaces; e.g. parts
                        // "05", "03" and a year give day 5 and month index 2, hence the -1 for
                        // Calendar's 0-based months. Non-numeric parts make parseInt throw.
                        date = date.replace("-", " ");
                        String[] s = date.split(" ");
                        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s[0]));
                        c.set(Calendar.MONTH, Integer.parseInt(s[1]) - 1);
                        c.set(Calendar.YEAR, Integer.parseInt(s[2]));
                    }
                }
            }
        }
        // Minutes are forced to 0 while seconds and milliseconds keep their current values. The
        // result is accepted only if it is before now; e.g. at 14:20 on the same day, picking 14
        // gives 14:00 and is accepted, while 15 is rejected.
        final TimePickerDialog dialog = TimePickerDialog.newInstance((view1, hours, minutes) -> {
            c.set(Calendar.HOUR_OF_DAY, hours);
            c.set(Calendar.MINUTE, 0);
            if (new Date().after(c.getTime())) {
                view.setText(DateParser.getAppTimeFormat().format(c.getTime()));
                Object tag = view.getTag();
                if (tag != null && tag instanceof DateTimePickerListener)
                    ((DateTimePickerListener) tag).onChanged();
            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setMessage(R.string.future_date);
                alertBuilder.setPositiveButton(R.string.change_date, (dialog1, which) -> showTimePickerDialog(view, form, fm, context));
                alertBuilder.show();
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), DateParser.getDefaultTimePatterSetting() == TimePatternSettings.TwentyFour, false);
        dialog.show(fm, "TimePicker");
    }

    /**
     * Returns one row view for non-list types, a section or drug list for List types, or null when
     * a Group or DiagnosesAndTreatment preference hides the section.
     */
    private View newField(FragmentManager fm, Context context, Form form, boolean readOnly) {
        LinearLayoutCompat.LayoutParams backgroundParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        if (form.formType() != FormType.List) {
            RelativeLayout backgroundLayout = new RelativeLayout(context);
            backgroundLayout.setLayoutParams(backgroundParams);
            backgroundLayout.setGravity(Gravity.CENTER);
            // Ids come from fieldId: row fieldId+100, edit icon fieldId+1000, value view fieldId
            // itself. E.g. fieldId 5 gives 105, 1005 and 5, so these must not collide with another
            // field's ids.
            backgroundLayout.setId(form.fieldId() + 100);

            int fieldPadding = context.getResources().getDimensionPixelOffset(R.dimen.layout_padding);

            AppCompatImageView labelEdit = new AppCompatImageView(context);
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.edit_icon_size),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            editParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            editParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            editParams.setMarginEnd(fieldPadding);
            labelEdit.setLayoutParams(editParams);
            labelEdit.setImageResource(R.drawable.ic_edit);
            labelEdit.setAdjustViewBounds(true);
            int editId = form.fieldId() + 1000;
            labelEdit.setId(editId);
            backgroundLayout.addView(labelEdit);

            LinearLayoutCompat labelsLayout = new LinearLayoutCompat(context);
            RelativeLayout.LayoutParams dParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            dParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            // The label column ends where the edit icon starts, so long text wraps instead of
            // running under the icon.
            dParams.addRule(RelativeLayout.START_OF, editId);
            dParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
            labelsLayout.setLayoutParams(dParams);
            labelsLayout.setOrientation(LinearLayoutCompat.VERTICAL);
            labelsLayout.setPadding(fieldPadding, fieldPadding, fieldPadding, fieldPadding);
            backgroundLayout.addView(labelsLayout);

            AppCompatTextView label = new AppCompatTextView(context);
            // Both branches call setText(int), so hint is always used as a string resource id and
            // every non-List row needs a valid one.
            if (form.hint() < 0)
                label.setText(form.hint());
            else
                label.setText(form.hint());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.form_label_size));
            label.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            labelsLayout.addView(label);

            AppCompatTextView value = new AppCompatTextView(context);
            value.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.form_val_size));
            // Keeps the current typeface family and only adds bold.
            value.setTypeface(value.getTypeface(), Typeface.BOLD);
            value.setId(form.fieldId());
            labelsLayout.addView(value);


            // Thin grey line at the bottom of the row that separates it from the next row.
            View divider = new View(context);
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelOffset(R.dimen.field_border_width));
            viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            divider.setLayoutParams(viewParams);
            divider.setBackgroundResource(R.color.medium_grey);
            backgroundLayout.addView(divider);
            // Prefill finds this row's entry by annotation equality. A getter's result is shown
            // through PropertyUtils.getVal and also kept as the tag, which result() reads for
            // combo boxes and which the date and time cases check. Without a getter the field is
            // read directly; if that read is refused, the IllegalAccessException is caught and the
            // value stays empty.
            if (mEditedObject != null) {
                for (Pair<Form, Field> pair : mForms) {
                    if (pair.first.equals(form)) {
                        try {
                            java.lang.reflect.Method m = mGetterMethods.get(form.fieldId());
                            if (m != null) {
                                Object result = m.invoke(mEditedObject, mRealm);
                                value.setText(PropertyUtils.getVal(result));
                                value.setTag(result);
                            } else {
                                value.setText(PropertyUtils.getVal(pair.second.get(mEditedObject)));
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        break;

                    }
                }
            }
            // A row is editable only if neither its annotation nor the whole form is read-only;
            // otherwise the edit icon is hidden and no click listener is set.
            boolean fieldEditable = !form.readOnly() && !readOnly;
            if (!fieldEditable) {
                labelEdit.setVisibility(View.GONE);
            }
            switch (form.formType()) {
                case TextField:
                    if (fieldEditable)
                        backgroundLayout.setOnClickListener(v -> showTextInputDialog(form.hint(), value, fm));
                    break;
                case NumberField:
                    if (fieldEditable)
                        backgroundLayout.setOnClickListener(v -> showNumberInputDialog(form.hint(), value, fm));
                    break;
                case TimeField:
                    if (fieldEditable)
                        backgroundLayout.setOnClickListener(v -> showTimePickerDialog(value, form, fm, context));
                    // With no getter tag, the current hour with minutes cleared is shown, e.g.
                    // 14:37 becomes 14:00; this also replaces text prefilled by a direct field
                    // read, since only getter results set the tag.
                    if (value.getTag() == null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        value.setText(DateParser.getAppTimeFormat().format(calendar.getTime()));
                    }
                    break;
                case DateField:
                    if (fieldEditable)
                        backgroundLayout.setOnClickListener(v -> showDatePickerDialog(value, fm, context));
                    // Required date rows with no getter tag show today; non-required ones stay
                    // empty, and result() then leaves the property unset.
                    if (form.required()) {
                        if (value.getTag() == null)
                            value.setText(DateParser.getAppDateFormat().format(new Date()));
                    }
                    break;
            }
            return backgroundLayout;
        } else {
            switch (form.listType()) {
                case Group:
                    // The group section is shown only when the preference for this form class
                    // allows it; otherwise the method returns null and buildForm adds no row and
                    // no separator. mEditedObject is cast, so a non-null edited object must
                    // implement GroupChangeWorkflowObject.
                    if (Preferences.getShowChangeGroup(mFormClass)) {
                        if (groupSecondStep == null) {
                            groupSecondStep = new GroupSection(mFormClass, context, mFormLayout, mRealm, fm, (GroupChangeWorkflowObject) mEditedObject,
                                    readOnly);
                        } else {
                            groupSecondStep.setParent(mFormLayout);
                        }
                        View groupView = groupSecondStep.getView();
                        groupView.setId(form.fieldId());
                        return groupView;
                    }
                    break;
                case DiagnosesAndTreatment:
                    // Same pattern for the health section; a non-null edited object must implement
                    // HealthWorkflowObject.
                    if (Preferences.getShowDefaultHealth(mFormClass)) {
                        if (healthSecondStep == null) {
                            healthSecondStep = new HealthSection(mFormClass, context, mFormLayout, mRealm, (HealthWorkflowObject) mEditedObject, readOnly);
                        } else {
                            healthSecondStep.setParent(mFormLayout);
                        }
                        View healthView = healthSecondStep.getView();
                        healthView.setId(form.fieldId());
                        return healthView;
                    }
                    break;
                case Drugs:
                    // The button goes into the column here through addView, before buildForm adds
                    // the returned list, so it sits above the list; it is hidden in read-only mode
                    // and has no click listener here.
                    LinearLayoutCompat.LayoutParams buttonLayout = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

                    AppCompatButton button = new AppCompatButton(context);
                    button.setLayoutParams(buttonLayout);
                    button.setText(form.hint());
                    button.setTextColor(context.getResources().getColor(R.color.white));
                    button.setBackgroundResource(R.color.colorPrimary);
                    button.setId(form.fieldId() + 100);
                    addView(button);
                    button.setVisibility(readOnly ? View.GONE : View.VISIBLE);

                    DrugListLayout listLayout = new DrugListLayout(context, readOnly);
                    listLayout.setId(form.fieldId());
                    if (mEditedObject != null) {
                        for (Pair<Form, Field> pair : mForms) {
                            if (pair.first.equals(form)) {
                                try {
                                    java.lang.reflect.Method m = mGetterMethods.get(form.fieldId());
                                    // Items are prefilled only when a getter exists and the edited
                                    // object is a DiagnosesAndTreatmentEventObject; its ailment
                                    // date and time, parsed by DateParser, go to the list with the
                                    // drugs.
                                    if (m != null && mEditedObject instanceof DiagnosesAndTreatmentEventObject) {
                                        List<HealthEventDrugUsageObject> result = (List<HealthEventDrugUsageObject>) m.invoke(mEditedObject, mRealm);
                                        if (result != null)
                                            listLayout.setItems(
                                                    DateParser.parseToDateTime(((DiagnosesAndTreatmentEventObject) mEditedObject).realmGet$ailmentDateTime()),
                                                    result.toArray(new HealthEventDrugUsageObject[0]));
                                    }
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                                break;

                            }
                        }
                    }
                    return listLayout;
            }
        }
        return null;
    }

    /**
     * Both listeners call mListener at tap time, so the listener passed to the constructor must be
     * non-null before a bottom-bar button is pressed.
     */
    private View.OnClickListener mLeftBtnListener = view -> mListener.onCancelClick();
    private View.OnClickListener mRightBtnListener = view -> mListener.onAcceptClick();

    public interface FormBuilderListener {
        void onCancelClick();

        void onAcceptClick();
    }

    /**
     * Implemented by an object stored as the tag of a date or time value view; it is called only
     * after a pick passes the future check and its text has been written.
     */
    public interface DateTimePickerListener {
        void onChanged();
    }
}
