/*
 * Lets a worker add an optional group change and health record to events that are waiting to be
 * sent for one animal, and then sends them all. newInstance fills the fields, and onViewCreated
 * shows each section only when Preferences enables it for the parent event class. Decline sends
 * the waiting events as they are. Accept first appends any event built in a section and links it
 * into the events that accept it. Both buttons end in sendEvents followed by
 * popBackStack("WorkerMode"), so the events are handed off before the fragment leaves the back
 * stack.
 */
package com.bralador.delprotouch.fragment.workermode;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.GroupSection;
import com.bralador.delprotouch.ui.HealthSection;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.Preferences;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

public class WorkflowModeFragment extends AbstractFragment {
    private GroupSection mGroupSection;
    private HealthSection mHealthSection;

    /**
     * Mutable list built from the factory's varargs, so accept can append to it. After accept the
     * order is the original events, then the group change event, then the health event.
     */
    private List<GatewayEventObject> mWaitingEvents;
    private AnimalObject mAnimal;
    private Class mParentEventClass;
    private FormFragment.EditFormFragmentListener mFormListener;

    /**
     * Sends only the events passed to newInstance, ignoring anything entered in either section.
     */
    private View.OnClickListener mDeclineBtnListener = v -> {
        sendEvents();
        popBackStack("WorkerMode");
    };

    private View.OnClickListener mAcceptBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each section keeps the event it built as its view's tag. When neither tag is set,
            // nothing is added and the original events are still sent below.
            if (mGroupSection != null && mGroupSection.getView().getTag() != null ||
                    mHealthSection != null && mHealthSection.getView().getTag() != null) {
                GroupChangeEventObject changeGroupEvent = mGroupSection == null ? null : (GroupChangeEventObject) mGroupSection.getView().getTag();
                if (changeGroupEvent != null) {
                    changeGroupEvent.animal = mAnimal.objectGuid;
                    changeGroupEvent.setUser(Preferences.getLoggedUserId());
                    // The group change is stamped with the moment accept is pressed, formatted for
                    // GroupChangeEventObject.
                    changeGroupEvent.setGroupChangeDateTime(DateParser.getFormDate(new Date(), GroupChangeEventObject.class));
                }
                DiagnosesAndTreatmentEventObject healthEvent = mHealthSection == null ? null : (DiagnosesAndTreatmentEventObject) mHealthSection.getView().getTag();
                if (changeGroupEvent != null) {
                    changeGroupEvent.setAnimal(mAnimal.getAnimalGuid());
                    mWaitingEvents.add(changeGroupEvent);
                }
                if (healthEvent != null) {
                    healthEvent.animal = mAnimal.objectGuid;
                    mWaitingEvents.add(healthEvent);
                }
                // The loop also visits the events just appended. Any event implementing a workflow
                // interface gets a reference to the new event; for example, an AbortionEventObject
                // in the list receives the group change event through setGroupChangeEvent.
                for (GatewayEventObject e : mWaitingEvents) {
                    if (changeGroupEvent != null && e instanceof GroupChangeWorkflowObject) {
                        ((GroupChangeWorkflowObject) e).setGroupChangeEvent(changeGroupEvent);
                    }
                    if (healthEvent != null && e instanceof HealthWorkflowObject) {
                        ((HealthWorkflowObject) e).setDiagnosesAndTreatmentEvent(healthEvent);
                    }
                }
            }
            sendEvents();
            popBackStack("WorkerMode");
        }
    };

    /**
     * Fields are assigned directly on the new instance, not through an arguments Bundle. Calling
     * it with no events gives an empty list, so decline then sends nothing.
     */
    public static WorkflowModeFragment newInstance(Class parentEventClass, AnimalObject animal, FormFragment.EditFormFragmentListener formListener, GatewayEventObject... events) {
        WorkflowModeFragment f = new WorkflowModeFragment();
        f.mAnimal = animal;
        f.mFormListener = formListener;
        f.mParentEventClass = parentEventClass;
        f.mWaitingEvents = Lists.newArrayList(events);
        return f;
    }

    /**
     * With no form listener, each event is created on its own with the animal's guid. With a
     * listener, all events go in one onAccept call as an array in list order, and nothing is
     * created here.
     */
    private void sendEvents() {
        if (mFormListener == null) {
            for (GatewayEventObject e : mWaitingEvents) {
                CreateUpdateHandlerKt.create(e, mAnimal.getObjectGuid());
            }
        } else {
            mFormListener.onAccept(mWaitingEvents.toArray(new GatewayEventObject[0]));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workflow_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FrameLayout groupLL = (FrameLayout) view.findViewById(R.id.fragment_workflow_mode_group_btn);
        final View separator = view.findViewById(R.id.fragment_workflow_mode_separator);
        final FrameLayout healthLL = (FrameLayout) view.findViewById(R.id.fragment_workflow_mode_health_btn);

        view.findViewById(R.id.fragment_workflow_mode_decline_button).setOnClickListener(mDeclineBtnListener);
        view.findViewById(R.id.fragment_workflow_mode_accept_button).setOnClickListener(mAcceptBtnListener);

        // The single separator is hidden when either section is hidden, so it only shows when both
        // are visible.
        if (Preferences.getShowChangeGroup(mParentEventClass)) {
            groupLL.setVisibility(View.VISIBLE);
            // When the view is recreated, such as on return from the back stack, the existing
            // section is reused and moved into the new container. This keeps the event already
            // stored in its tag.
            if (mGroupSection == null) {
                mGroupSection = new GroupSection(mParentEventClass, getContext(), groupLL, mRealm, getFragmentManager(), null, false);
            } else {
                mGroupSection.setParent(groupLL);
            }
            groupLL.addView(mGroupSection.getView());
        } else {
            groupLL.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
        if (Preferences.getShowDefaultHealth(mParentEventClass)) {
            healthLL.setVisibility(View.VISIBLE);
            if (mHealthSection == null) {
                mHealthSection = new HealthSection(mParentEventClass, getContext(), healthLL, mRealm, null, false);
            } else {
                mHealthSection.setParent(healthLL);
            }
            healthLL.addView(mHealthSection.getView());
        } else {
            healthLL.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to a Handler runs the header update later on this thread's looper rather than
        // inside onResume itself.
        new Handler().post(() -> {
            if (mAnimal != null) {
                HeaderUtils.fillHeader(this, mAnimal);
                HeaderUtils.fillWorkerModeHeader(this, mAnimal);
            } else {
                // With no animal there is nothing to put in the header, so it is hidden and the
                // fragment's background is set to blue.
                HeaderUtils.hideHeader(this);
                getView().setBackgroundResource(R.color.blue);
            }
        });
    }

    @Override
    public void popBackStack(@Nullable String name) {
        // onResume recolours the header for worker mode, so the colour is reset before leaving.
        HeaderUtils.restartHeaderColor(this);
        super.popBackStack(name);
    }
}
