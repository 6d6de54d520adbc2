/*
 * Lists batch actions in a RecyclerView, one card per action inflated from item_batch_action. The
 * actions come only from setActions, and the card's bind step currently sets nothing on the view.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchActionsAdapter extends AbstractRecyclerAdapter {
    private List<BatchActions> mItems = new ArrayList<>();

    /**
     * Each constant carries a name string equal to the constant's own name.
     */
    public enum BatchActions {
        Heat("Heat"),
        Insemination("Insemination"),
        PredCheck("PredCheck"),
        DryOff("DryOff");
        private String actionName;
        BatchActions(String actionName) {
            this.actionName = actionName;
        }
    }

    /**
     * Appends to the existing list without clearing it, so repeated calls accumulate and
     * duplicates are kept. It triggers no change notification itself.
     */
    public void setActions(BatchActions ...actions){
        mItems.addAll(Arrays.asList(actions));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchActionCard(inflateView(R.layout.item_batch_action, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BatchActionCard)holder).bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private class BatchActionCard extends RecyclerView.ViewHolder {
        private Button mBtn;
        BatchActionCard(View itemView) {
            super(itemView);
        }

        void bind(BatchActions action){

        }
    }
}
