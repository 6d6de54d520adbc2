/*
 * Shows one Event in a preview dialog: its icon, description, formatted date, user and comment. A
 * blank description is replaced by the translated event type; otherwise the description is
 * translated. Diagnosis-treatment descriptions are also split onto separate lines.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.TranslateUtils;

public class EventPreviewDialog extends AbstractDialog {

  private Event mEvent;

  public static EventPreviewDialog newInstance(Event event) {
    EventPreviewDialog instance = new EventPreviewDialog();
    instance.mEvent = event;
    return instance;
  }


  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.dialog_event_preview, parent, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String description = mEvent.getDescription();
    // Only spaces are stripped for the blank test. A description of "   " falls back to the
    // translated type, but one holding only a tab or newline does not.
    if (description == null || description.replaceAll(" ", "").isEmpty()) {
      description = TranslateUtils.translateRest(mEvent.getType());
    }
    else {
        description = TranslateUtils.translateEventDescription(description);
      if (mEvent.getType().equals(DelProTouchApplication.getStringFromRes(R.string.diagnosis_treatment))) {
        // The split happens after translation. For example, "A; B, C" becomes "A", "B," and "C" on
        // three lines.
        description = description.replace("; ", "\n").replace(", ", ",\n");
      }
    }
    ((AppCompatImageView) view.findViewById(R.id.dialog_event_icon)).setImageResource(mEvent.getIcon());
    ((TextView) view.findViewById(R.id.dialog_event_description)).setText(description);
    ((TextView) view.findViewById(R.id.dialog_event_date)).setText(mEvent.getDate() == null ? "" : DateParser.formatDate(mEvent.getDate()));
    ((TextView) view.findViewById(R.id.dialog_event_user)).setText(getObjectAsString(mEvent.getUser()));
    ((TextView) view.findViewById(R.id.dialog_event_comment)).setText(
      getObjectAsString(mEvent.getComment())
        .replaceAll("&gt;",">")
        .replaceAll("&lt;","<"));
  }
}
