/*
 * A cancel-proof, untitled, full-width dialog that shows sync progress as a percentage, elapsed
 * seconds and a step name. A Handler ticks once a second to update the time text; the tick is
 * rescheduled on start and removed on stop. Call startProgress with the total before setProgress,
 * which maps raw progress onto a 0–99 percent scale; only setFullProgress shows 100.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralador.delprotouch.R;

public class SyncProgressDialog extends Dialog
{
  public static SyncProgressDialog newInstance(Context context)
  {
    // Returns null for a null context, so callers must check the result.
    if (context != null)
      return new SyncProgressDialog(context);
    else
      return null;
  }

  private SyncProgressDialog(@NonNull Context context)
  {
    // Passing false makes the dialog impossible to cancel by the back key or by touching outside
    // it.
    super(context, false, (OnCancelListener) null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_sync_progress);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    mProgressBar = (ProgressBar) findViewById(R.id.dialog_sync_progress_bar);
    mPercentage = (TextView) findViewById(R.id.dialog_sync_progress_percentage);
    mTime = (TextView) findViewById(R.id.dialog_sync_progress_time);
    mTime.setText(getContext().getString(R.string.time, "0 s"));
    mStep = (TextView) findViewById(R.id.dialog_sync_step);

    // Handler() binds to the looper of the thread creating the dialog, and the ticker runs there.
    final Handler handler = new Handler();
    final Runnable runnable = new Runnable()
    {
      @Override
      public void run()
      {
        // mSeconds is never reset, so the elapsed time carries on across a stop and start.
        mTime.setText(getContext().getString(R.string.time, ++mSeconds + " s"));
        handler.postDelayed(this, 1000);
      }
    };
    handler.postDelayed(runnable, 1000);
    mHandler = handler;
    mTicker = runnable;
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    if (mHandler != null)
    {
      // Removing before posting keeps a tick already queued from onCreate from running twice.
      mHandler.removeCallbacks(mTicker);
      mHandler.postDelayed(mTicker, 1000);
    }
  }

  @Override
  protected void onStop()
  {
    if (mHandler != null)
      mHandler.removeCallbacks(mTicker);
    super.onStop();
  }

  public void setProgress(double progress)
  {
    // For example, startProgress(250) followed by setProgress(125) gives 50 %, and
    // setProgress(250) gives 100, which is capped to 99. With mMaxProgress 0, a positive progress
    // becomes Infinity, then Integer.MAX_VALUE, then 99, and zero progress becomes NaN, then 0.
    int percent = (int) ((progress / mMaxProgress) * 100);
    // The cap keeps 100 % reserved for setFullProgress.
    if (percent > 99) percent = 99;

    mCurrentProgress = percent;
    mPercentage.setText(percent + " %");
    mProgressBar.setProgress(mCurrentProgress);
  }

  public void setFullProgress()
  {
    mCurrentProgress = 100;
    mPercentage.setText(mCurrentProgress + " %");
    mProgressBar.setProgress(mCurrentProgress);
  }

  public void startProgress(int maxSize)
  {
    mMaxProgress = maxSize;
    mProgressBar.setIndeterminate(false);
    // The bar's maximum is fixed at 100 because it is fed percentages, not raw counts.
    mProgressBar.setMax(100);
  }

  public int getCurrentProgress()
  {
    return mCurrentProgress;
  }

  private int mCurrentProgress;
  private int mMaxProgress;
  private int mSeconds;
  private Handler mHandler;
  private Runnable mTicker;
  private ProgressBar mProgressBar;
  private TextView mPercentage;
  private TextView mTime;
  private TextView mStep;

  /**
   * The int overload takes a string resource id, not a number to display.
   */
  public void changeStepName(int stepName){mStep.setText(stepName);}
  public void changeStepName(String stepName){mStep.setText(stepName);}
}
