package com.bralador.delprotouch.fragment;

public interface BackToMainListener {
    /**
     * Used for calling a function in {@link MainFragment} from a fragment that is childfragment of
     * MainFragment, e.g. to get access to changeFragment on MainFragment.
     *
     * @param mainFragment the MainFragment
     */
    abstract void backToMain(MainFragment mainFragment);
}
