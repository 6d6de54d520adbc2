/*
 * Draws a cow over a green field with a row of buckets, each showing a digit, and turns touches
 * into a small multi-touch game. One pointer can drag a bucket. Another pointer held on the teat
 * area through more than ten move events launches a drop that falls from the teat. If the drop
 * lands inside a bucket, that bucket's digit goes up, and reaching 10 tilts the bucket and resets
 * the digit to 0. Once every digit matches mCorrectCode, the listener's onCorrectPin runs; a tap
 * on the head runs onHeadClick. onMeasure builds all the rectangles and the drop animator, so it
 * must run before drawing or touch handling.
 */
package com.bralador.delprotouch.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.bralador.delprotouch.R;

public class MilkCowView extends View {

    /**
     * mBucketBitmap is replaced by a scaled copy in onMeasure when the buckets would not fit the
     * width.
     */
    private Bitmap mCowBitmap;
    private Bitmap mBucketBitmap;
    private Paint mPaint = new Paint();
    private MilkCowViewListener mListener;
    /**
     * Each bucket's rectangle, rebuilt on every measure, so a dragged bucket returns to its slot
     * when the view is measured again.
     */
    private RectF[] mBucketsPosition;
    /**
     * Current digit per bucket, compared index by index with mCorrectCode after each scored drop.
     */
    private int[] mCode;
    private int[] mCorrectCode = {2,0,1,7};
    /**
     * Pointer ids of the finger dragging a bucket and the finger on the teats; -1 means no such
     * finger.
     */
    private int mBucketPointer, mMilkPointer;
    /**
     * mIsMoving is the same object as an entry of mBucketsPosition, so offsetting it moves that
     * bucket on screen.
     */
    private RectF mIsMoving = null, mTitsArea, mMilk, mAnimatedMilk, mHead;
    private float mCurrentX, mCurrentY;
    private ValueAnimator mMilkAnimator;
    private int mRotation;
    private boolean mBucketIsRotating;
    /**
     * Taps per bucket since that bucket's 1.5 s window opened.
     */
    private int[] mTapCounter;
    private boolean mStartMilking;
    /**
     * Counts move events while the teat finger is down; it is not cleared on release, so counts
     * from separate presses add up.
     */
    private int mMilkTime;
    private boolean mIsAnimating;
    /**
     * Index of the bucket being tilted, or -1; onDraw rotates only this one.
     */
    private int mRotatingBucket;

    public MilkCowView(Context context) {
        super(context);
        // Field initialisers run before this body, so mCorrectCode already sets the bucket count
        // for all three arrays.
        mCode = new int[mCorrectCode.length];
        mBucketsPosition = new RectF[mCode.length];
        mTapCounter = new int[mBucketsPosition.length];
        mBucketPointer = -1;
        mMilkPointer = -1;
        mMilkTime = 0;
        mRotatingBucket = -1;
        mPaint.setTextSize(getResources().getDimension(R.dimen.bucket_label_size));
        mPaint.setAntiAlias(true);
        mCowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cartoon_cow);
        mBucketBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cartoon_bucket);
        for(int i=0; i<mTapCounter.length; i++)
            mTapCounter[i] = 0;
    }

    public void setListener(MilkCowViewListener listener){
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setColor(Color.GREEN);
        // The field starts at half the cow's height, so the cow's top half stands against the
        // plain background.
        canvas.drawRect(0,mCowBitmap.getHeight()/2f,width,height,mPaint);
        mPaint.setColor(Color.WHITE);
        // The drop is drawn before the cow, so at the start of its fall the cow bitmap covers it.
        if(mAnimatedMilk != null)
            canvas.drawOval(mAnimatedMilk,mPaint);
        float cow = (width-mCowBitmap.getWidth())/2f;
        canvas.drawBitmap(mCowBitmap,cow,0,null);
        mPaint.setColor(Color.BLACK);
        for(int i=0; i<mCode.length; i++){
            float x = mBucketsPosition[i].left;
            float y = mBucketsPosition[i].top;
            x += mBucketBitmap.getWidth()*2f/5f;
            // save/rotate/restore turns the bitmap and its digit together about the bucket's
            // centre without touching the other buckets.
            if(i == mRotatingBucket){
                canvas.save();
                canvas.rotate(mRotation,mBucketsPosition[i].centerX(),mBucketsPosition[i].centerY());
                canvas.drawBitmap(mBucketBitmap,null,mBucketsPosition[i],null);
                canvas.drawText(String.valueOf(mCode[i]),x,y + mBucketBitmap.getHeight()*4f/5f,mPaint);
                canvas.restore();
            }
            else{
                canvas.drawBitmap(mBucketBitmap,null,mBucketsPosition[i],null);
                canvas.drawText(String.valueOf(mCode[i]),x,y + mBucketBitmap.getHeight()*4f/5f,mPaint);
            }
            // The 1-based bucket number uses the bucket's top as its text baseline, so it sits
            // just above the bucket.
            canvas.drawText(String.valueOf(i+1),x,y,mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int btn_width = mBucketBitmap.getWidth();
        int btn_height = mBucketBitmap.getHeight();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Worked case: width 1000, four buckets 250 px wide need 5 × 250 = 1250 > 1000, so each is
        // scaled to 0.9 × 1000 / 5 = 180 px (scale 0.72), keeping the aspect ratio.
        if((mCode.length + 1)*btn_width > width){
            int real_width = (int)(width*0.9/(mCode.length+1));
            double scale = real_width/(double)btn_width;
            mBucketBitmap = Bitmap.createScaledBitmap(mBucketBitmap,(int)(btn_width*scale),(int)(btn_height*scale),false);
            btn_width = mBucketBitmap.getWidth();
            btn_height = mBucketBitmap.getHeight();
        }
        // Integer division splits the leftover width into equal gaps before, between and after the
        // buckets; with the numbers above, (1000 − 720) / 5 = 56, giving lefts at 56, 292, 528 and
        // 764.
        float margin = (width-mCode.length*btn_width)/(mCode.length+1);
        for(int i=0; i<mCode.length; i++){
            float x = (i+1)*margin+i*btn_width;
            float y = height*0.8f;
            mBucketsPosition[i] = new RectF(x,y,x+btn_width,y+btn_height);
        }
        // The teats lie 5/18 of the cow's width into the cow, which onDraw centres in the view.
        float left = (width-mCowBitmap.getWidth())/2f+mCowBitmap.getWidth()*5/18f;
        float right = left+mCowBitmap.getWidth()/3f;
        float top = mCowBitmap.getHeight()*13/21f;
        float bottom = top+mCowBitmap.getHeight()*2/7f;
        mTitsArea = new RectF(left,top,right,bottom);
        // The drop's start oval is a narrow strip near the bottom of the teat area, from 12/32 to
        // 16/32 of its width.
        mMilk = new RectF(mTitsArea.left + mTitsArea.width()*12/32f,
                mTitsArea.bottom-mTitsArea.height()/3f,
                mTitsArea.left+mTitsArea.width()*16/32f,
                mTitsArea.bottom-mTitsArea.height()/8f);
        // The animated value is the drop's top, moving from the start oval down to just below the
        // cow's height in half a second.
        mMilkAnimator = ValueAnimator.ofFloat(mMilk.top,mCowBitmap.getHeight()*1.05f);
        mMilkAnimator.setDuration(500);
        mMilkAnimator.addUpdateListener(mMilkAnimatorUpdateListener);
        mMilkAnimator.addListener(mMilkAnimatorListener);
        float offset = (width-mCowBitmap.getWidth())/2f;
        left = mCowBitmap.getWidth()*5/9f+offset;
        right = mCowBitmap.getWidth()*21/22f+offset;
        top = mCowBitmap.getHeight()/8f;
        bottom = mCowBitmap.getHeight()*8/15f;
        // The head area spans 5/9 to 21/22 of the centred cow's width and 1/8 to 8/15 of its
        // height.
        mHead = new RectF(left,top,right,bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For ACTION_MOVE the action index is 0, so the move case looks up its pointers by id.
        final int action = MotionEventCompat.getActionIndex(event);
        final int pointerId = event.getPointerId(action);
        final int actionCode = MotionEventCompat.getActionMasked(event);
        final float x = event.getX(event.findPointerIndex(pointerId));
        final float y = event.getY(event.findPointerIndex(pointerId));
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            {   if(!mBucketIsRotating && mIsMoving == null) {
                   int i=0;
                   for (RectF rect : mBucketsPosition) {
                       if (rect.contains(x, y)) {
                           mIsMoving = rect;
                           mBucketPointer = pointerId;
                           mCurrentX = x;
                           mCurrentY = y;
                           // The first tap waits 1.5 s on a background thread, then clears the
                           // counter on the UI thread.
                           // A third tap inside that window rotates the bucket.
                           mTapCounter[i]++;
                           if(mTapCounter[i] == 1){
                               final int bucket = i;
                               new AsyncTask<Integer,Void,Void>(){

                                   @Override
                                   protected Void doInBackground(Integer... params) {
                                       try {
                                           Thread.sleep(1500);
                                       }
                                       catch(InterruptedException e){
                                        e.printStackTrace();
                                       }
                                        return null;
                                   }

                                   @Override
                                   protected void onPostExecute(Void result) {
                                       mTapCounter[bucket] = 0;
                                   }
                               }.execute(bucket);
                           }
                           else if(mTapCounter[i] >= 3){
                               mTapCounter[i] = 0;
                               rotateBucket(i);
                           }
                           break;
                       }
                       i++;
                   }
               }
                // The assignment inside the condition records whether this finger landed on the
                // teats; the head check runs only when this finger did not start milking.
                if(!mStartMilking && (mStartMilking = mTitsArea.contains(x, y)))
                    mMilkPointer = pointerId;
                else if(mHead.contains(x,y)) {
                    if(mListener != null){
                        mListener.onHeadClick();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:{
                // A lifting finger releases whichever role it held, checked as bucket first, then
                // teats.
                if(mBucketPointer == pointerId) {
                    mIsMoving = null;
                    mBucketPointer = -1;
                }
                else if(mMilkPointer == pointerId){
                    mStartMilking = false;
                    mMilkPointer = -1;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // The dragged bucket moves by the change since the last event of its own finger,
                // looked up by id.
                if(mIsMoving != null && event.findPointerIndex(mBucketPointer) != -1){
                    final int bucketIndex = event.findPointerIndex(mBucketPointer);
                    float dX = event.getX(bucketIndex) - mCurrentX;
                    float dY = event.getY(bucketIndex) - mCurrentY;
                    mCurrentX = event.getX(bucketIndex);
                    mCurrentY = event.getY(bucketIndex);
                    mIsMoving.offset(dX,dY);
                    invalidate();
                }
                if(mStartMilking && event.findPointerIndex(mMilkPointer) != -1){
                    mMilkTime++;
                    // The 11th counted move fires a drop unless one is already falling; releasing
                    // the milk pointer means the finger must press again to milk more.
                    if(mMilkTime > 10 && !mIsAnimating){
                        mMilkTime = 0;
                        mStartMilking = false;
                        mMilkPointer = -1;
                        mMilkAnimator.start();
                    }
                }
                break;
            }
        }
        // Consuming every event keeps this view receiving the rest of each gesture.
        return true;
    }

    /**
     * While the flag is set, touches can't grab buckets and falling drops score nothing; the tilt
     * goes from 0 to 90 degrees over one second.
     */
    private void rotateBucket(int bucket){
        mBucketIsRotating = true;
        mRotatingBucket = bucket;
        ValueAnimator rotateAnimator = ValueAnimator.ofInt(0,90);
        rotateAnimator.setDuration(1000);
        rotateAnimator.addUpdateListener(mRotationAnimatorUpdateListener);
        rotateAnimator.addListener(mRotationAnimatorListener);
        rotateAnimator.start();
    }

    private ValueAnimator.AnimatorUpdateListener mMilkAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if(mAnimatedMilk != null) {
                float value = (float) animation.getAnimatedValue();
                float offset = value - mAnimatedMilk.top;
                mAnimatedMilk.offset(0, offset);
                invalidate();
                if(!mBucketIsRotating) {
                    for (int i = 0; i < mCode.length; i++) {
                        // A drop scores once its bottom passes a third of the bucket bitmap's
                        // width below the bucket's top and it lies wholly within the bucket's
                        // horizontal span.
                        float requiredHeight = mBucketsPosition[i].top + mBucketBitmap.getWidth() / 3f;
                        if (mAnimatedMilk.bottom > requiredHeight && mAnimatedMilk.left >= mBucketsPosition[i].left && mAnimatedMilk.right <= mBucketsPosition[i].right) {
                            mCode[i]++;
                            // Cancelling runs the cancel callback, which removes the drop, so a
                            // drop never scores twice.
                            animation.cancel();
                            // A digit reaching 10 is not checked against the code; the tilt's end
                            // sets it back to 0.
                            if (mCode[i] >= 10) {
                                rotateBucket(i);
                            } else {
                                for (int j = 0; j < mCode.length; j++) {
                                    if (mCode[j] != mCorrectCode[j])
                                        return;
                                }
                                if (mListener != null)
                                    mListener.onCorrectPin();
                            }
                            return; //<--- Avoid repeating over and over
                        }
                    }
                }
            }
        }
    };


    private Animator.AnimatorListener mMilkAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Each fall starts from a fresh copy of mMilk, so offsetting the copy leaves the start
            // oval unchanged.
            mAnimatedMilk = new RectF(mMilk);
            mIsAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mAnimatedMilk = null;
            mIsAnimating = false;
            invalidate();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mAnimatedMilk = null;
            mIsAnimating = false;
            invalidate();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private ValueAnimator.AnimatorUpdateListener mRotationAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            mRotation = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    private Animator.AnimatorListener mRotationAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ending the tilt zeroes the tilted bucket's digit, then unblocks touches and scoring.
            mBucketIsRotating = false;
            mCode[mRotatingBucket] = 0;
            mRotatingBucket = -1;
            mRotation = 0;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };


    /**
     * Callbacks for a full code match and for a tap on the cow's head.
     */
    public interface MilkCowViewListener{
        void onCorrectPin();
        void onHeadClick();
    }
}
