/*
 * Builds the label/value rows of an animal's info card by reflecting over the annotated getters in
 * AnimalObject.ANIMAL_INFO_ELEMENTS_METHODS. It keeps only getters whose annotation id is in the
 * wrapper's filter list, and orders them by their position in that list. Code-set values are
 * turned into display text through CodeSetProvider, and other values become strings. Each row is a
 * Field subclass that supplies its own layout, view type and binding, and getView and
 * getItemViewType hand off to it. A click resets the stored filter for the animal's reproduction
 * status and rebuilds the rows.
 */
package com.bralador.delprotouch.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.util.AnimalInfoElement;
import com.bralador.delprotouch.util.FilterArrayWrapper;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnimalInfoAdapter extends BaseAdapter implements View.OnClickListener {

    private FilterArrayWrapper mFilterArrayWrapper;
    private Context mContext;
    private Realm mRealm;
    private AnimalObject mAnimal;
    /**
     * Rows shown by the adapter, rebuilt by setUpFields and kept ascending by Field.order.
     */
    private List<Field> items;

    public AnimalInfoAdapter(AnimalObject animal, FilterArrayWrapper filterArrayWrapper, Context context, Realm realm) {

        mContext = context;
        mRealm = realm;
        mFilterArrayWrapper = filterArrayWrapper;
        mAnimal = animal;

        setUpFields();
    }

    /**
     * Replaces items with a new list on each call, so it serves both at construction and after the
     * filter is reset in onClick.
     */
    private void setUpFields() {

        items = new ArrayList<>();

        List<Long> filtrList = mFilterArrayWrapper.getListFilter();

        for (Method method : AnimalObject.ANIMAL_INFO_ELEMENTS_METHODS) {

            try {

                AnimalInfoElement element = method.getAnnotation(AnimalInfoElement.class);
                Long filterId = element.id();

                // An element is shown only if its annotation id is in the filter list, and its
                // index there becomes its order; with filter [7, 3], id 7 gets order 0 and id 3
                // order 1, so 7 is listed first.
                if (filtrList.contains(filterId)) {

                    int order = filtrList.indexOf(filterId);
                    int titleId = element.value();
                    // Calls the getter on the animal; if it is inaccessible or throws, the catch
                    // below prints the trace and only that element is skipped.
                    Object val = method.invoke(mAnimal);

                    if (val != null) {

                        //Setup code set if needed
                        if (element.codeSet() != CodeSets.Unknown) {

                            CodeSetProvider provider = new CodeSetProvider(mRealm);
                            // Compares each code-set item's code with the value through equals and
                            // adds a row with the first match's text; when no item matches, no row
                            // is added, whatever hideIfEmpty says.
                            provider.getCodeSet(element.codeSet(), codeSet -> {

                                for (CodeSetItemObject item : codeSet.getItems()) {

                                    if (item.realmGet$code().equals(val)) {

                                        items.add(new ParameterField(titleId, item.realmGet$text(), order));
                                        break;
                                    }
                                }
                            });
                        }
                        else {

                            if (val instanceof String) {

                                String strVal = (String) val;
                                // hideIfEmpty drops only empty strings; without it an empty value
                                // still gets a row with blank text.
                                if (!element.hideIfEmpty() || !strVal.isEmpty()) {
                                    items.add(new ParameterField(titleId, strVal, order));
                                }
                            }
                            else {

                                // Non-string values are shown through String.valueOf, so an
                                // Integer 12 becomes "12".
                                String strVal = String.valueOf(val);
                                if (!element.hideIfEmpty() || !strVal.isEmpty()) {
                                    items.add(new ParameterField(titleId, strVal, order));
                                }
                            }
                        }
                    }
                    else {

                        // A null value yields a row with empty text unless the element asks to be
                        // hidden when empty.
                        if (!element.hideIfEmpty()) {
                            items.add(new ParameterField(titleId, "", order));
                        }
                    }
                }

            } catch (IllegalAccessException | InvocationTargetException e) { e.printStackTrace(); }

            Collections.sort(items, new FieldComparator());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Field getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Get the item
        Field field = items.get(position);

        //Setup view
        View view = convertView;

        if (view == null) {

            // A view is inflated from the field's own layout only when none is recycled; because
            // getItemViewType reports each field's type, a recycled view comes from a row of the
            // same type and has the matching layout.
            view = View.inflate(mContext, field.getLayoutResId(), null);
        }

        return field.setUpField(view);
    }

    @Override
    public int getViewTypeCount() {

        // Must cover both type values the Field subclasses return: 0 for ParameterField and 1 for
        // ButtonField.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        return getItem(position).getItemViewType();
    }

    @Override
    public void onClick(View view) {

        //Reset the filter to its default
        Preferences.setDefaulAnimalInfoFilter(mAnimal.realmGet$reproductionStatus());
        mFilterArrayWrapper = Preferences.getAnimalInfoFilter(mAnimal.realmGet$reproductionStatus());

        //Refresh
        setUpFields();
        notifyDataSetChanged();
    }

    public class FieldComparator implements Comparator<Field> {
        @Override
        public int compare(Field field, Field t1) {

            // Ascending order, so lower positions in the filter list come first.
            return Integer.compare(field.order, t1.order);
        }
    }

    public class ParameterField extends Field {

        /**
         * String resource id of the title, which setText resolves as a resource.
         */
        int left;
        String right;

        public ParameterField(int left, String right, int order) {

            super(order);

            this.left = left;
            this.right = right;
        }

        @Override
        public View setUpField(View convertView) {

            View view = convertView;

            TextView leftTv = (TextView) view.findViewById(R.id.item_animal_card_general_left);
            leftTv.setText(left);

            TextView rightTv = (TextView) view.findViewById(R.id.item_animal_card_general_right);
            rightTv.setText(right);

            return view;
        }

        @Override
        public int getItemViewType() {  return 0;  }

        @Override
        public int getLayoutResId() {

            return R.layout.item_animal_card_general;
        }
    }

    /**
     * Row holding one button whose label resource and click listener are applied on each bind.
     */
    public class ButtonField extends Field {

        int textResId;
        View.OnClickListener mListener;

        public ButtonField(int order, int textResId, View.OnClickListener listener) {

            super(order);

            this.textResId = textResId;
            mListener = listener;
        }

        @Override
        public View setUpField(View convertView) {

            View view = convertView;

            Button button = (Button) view.findViewById(R.id.field_button);
            button.setText(textResId);
            button.setOnClickListener(mListener);

            return view;
        }

        @Override
        public int getItemViewType() {  return 1;  }

        @Override
        public int getLayoutResId() {

            return R.layout.item_animal_card_general_button;
        }
    }

    /**
     * Base row type: order drives sorting through FieldComparator, and each subclass must return a
     * layout and view type that match, so a recycled view fits its setUpField.
     */
    public abstract class Field {

        int order;

        public Field(int order) {

            this.order = order;
        }

        public abstract View setUpField(View convertView);

        public abstract int getItemViewType();

        public abstract int getLayoutResId();
    }
}
