/*
 * Base for RecyclerView adapters that adds a helper to inflate item layouts and keeps the
 * RecyclerView it was last attached to in reyclerView.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base adapter to wrap RecyclerView Adapter
 */
public abstract class AbstractRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected RecyclerView reyclerView = null;

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params while
     * leaving it to the RecyclerView to add the view.
     */
    protected View inflateView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.reyclerView = recyclerView;
    }
}
