/*
 * Screen for trying out speech output. Pressing the button speaks the typed text through the
 * SpeechUtils instance, which is obtained with this activity as both context and listener. The
 * button is enabled in speechReadyToUse, and the two failure callbacks do nothing. onResume
 * obtains the instance again, and onDestroy shuts it down.
 */
package com.bralador.delprotouch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.speech.SpeechUtilsListener;

public class TestActivity extends BaseActivity implements SpeechUtilsListener{

    private Button mSpeakBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        final EditText textView = (EditText) findViewById(R.id.activity_main_text);
        mSpeakBtn = (Button) findViewById(R.id.activity_main_btn);
        mSpeakBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpeechUtils.getInstance(TestActivity.this, TestActivity.this).speak(textView.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result is not kept; the call only obtains the instance with this activity passed as
        // context and listener.
        SpeechUtils.getInstance(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechUtils.getInstance(this, this).shutdown();
    }


    @Override
    public void speechReadyToUse() {
        mSpeakBtn.setEnabled(true);
    }

    @Override
    public void speechInitializationFailed() {

    }

    @Override
    public void speechLanguageProblem() {

    }
}
