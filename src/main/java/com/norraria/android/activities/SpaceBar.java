/*
 * A horizontal range selector drawn on a canvas. It shows a scale with eleven labelled major ticks
 * and, below the scale, two 40-pixel thumbs for the lower and upper ends. Thumb positions are
 * pixel offsets from the left edge, minOffset and maxOffset, and getCurrentMin and getCurrentMax
 * map them linearly onto minValue to maxValue. dispatchTouchEvent drags one thumb at a time and
 * pushes the other along when the two would come closer than 40 pixels. A maxOffset of 0 means
 * unset and is replaced by width minus 40 when drawing or reading the maximum.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norraria.android.R;

import java.math.BigDecimal;

public class SpaceBar extends View {
    private SpaceBarTag changeListener =  new SpaceBarRef(this);

    /**
     * The value range shown on the scale. It comes from the XML attributes min and max, or from
     * setNum, and defaults to 0 to 100.
     */
    private int minValue = 0;
    private int maxValue = 100;

    /**
     * Copy of the last applied move. Each move's change is measured from it, and it only advances
     * when a move is applied.
     */
    private MotionEvent lastEvent;
    private Paint paint = new Paint();

    /**
     * At most one of these is true. ACTION_DOWN over a thumb sets one, and ACTION_UP clears both.
     */
    private boolean draggingMin = false;
    private boolean draggingMax = false;

    /**
     * Left edges of the thumbs in pixels; each thumb spans from its offset to offset plus 40.
     */
    private float minOffset = 0;
    private float maxOffset = 0;
    private MotionEvent currentEvent;

    public SpaceBar(Context context) {
        super(context);
    }

    public SpaceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpaceBar);
        minValue = a.getInteger(R.styleable.SpaceBar_min, 0);
        maxValue = a.getInteger(R.styleable.SpaceBar_max, 100);
        a.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            draggingMax = false;
            draggingMin = false;
            lastEvent = null;
            currentEvent = null;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (draggingMin || draggingMax) {
                currentEvent = MotionEvent.obtain(event);
                // Because change is measured from the last applied position, a rejected move is
                // added into the next one.
                float change = currentEvent.getX() - lastEvent.getX();
                if (draggingMin) {
                    // The lower thumb moves alone while it stays at or right of 0 and its right
                    // edge stays left of the upper thumb. Example: minOffset 100, maxOffset 200
                    // and change 30 give 130 + 40 = 170 < 200, so only minOffset moves.
                    if ((minOffset + change) >= 0 && (minOffset + change + 40) < maxOffset) {

                        minOffset = minOffset + change;
                        invalidate();
                        lastEvent = MotionEvent.obtain(event);
                    } else if ((minOffset + change + 40) >= maxOffset && (maxOffset + change + 40) <= this.getWidth()) {
                        minOffset = minOffset + change;
                        maxOffset = maxOffset + change;
                        invalidate();
                        lastEvent = MotionEvent.obtain(event);
                    }
                } else if (draggingMax) {
                    // The upper thumb moves alone while its right edge stays inside the width and
                    // its offset stays more than 40 past the lower thumb's.
                    if ((maxOffset + change + 40) <= this.getWidth() && (maxOffset + change) > (minOffset + 40)) {
                        maxOffset = maxOffset + change;
                        invalidate();
                        lastEvent = MotionEvent.obtain(event);
                    } else if ((maxOffset + change) <= (minOffset + 40) && (minOffset + change) >= 0) {
                        minOffset = minOffset + change;
                        maxOffset = maxOffset + change;
                        invalidate();
                        lastEvent = MotionEvent.obtain(event);
                    }
                }
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {

            // A second press during a drag is refused.
            if (draggingMin || draggingMax) {
                return false;
            }

            // The hit test checks only x: a press strictly between an offset and offset plus 40
            // grabs that thumb, and the lower thumb wins if both match. Returning false on a miss
            // means the view gets no further events of that gesture.
            lastEvent = MotionEvent.obtain(event);
            if ((event.getX() - minOffset) > 0 && (event.getX() - minOffset) < 40) {
                draggingMin = true;
            } else if ((event.getX() - maxOffset) > 0 && (event.getX() - maxOffset) < 40) {
                draggingMax = true;

            } else {
                return false;
            }
        }

        // Presses on a thumb and all moves are consumed, even when the move was rejected.
        return true;
    }

    /**
     * Maps the upper thumb's left edge onto the range, with width minus 40 as the full travel,
     * then rounds half up. Example: width 440, maxOffset 200 and range 0 to 100 give 200 / 400 *
     * 100 = 50. With a width of exactly 40 the division yields NaN or infinity, which BigDecimal
     * cannot parse, so the call throws.
     */
    public int getCurrentMax(){
        // Before the first draw maxOffset is still 0, so it is set to the far right here as well.
        if(maxOffset == 0)
            maxOffset = this.getWidth()-40;
        double currentMax = minValue ;
        currentMax = currentMax + (maxOffset/(this.getWidth()-40)) * (maxValue-minValue) ;
        BigDecimal decimal = new BigDecimal(String.valueOf(currentMax));//4舍弃
        decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return decimal.intValue();
    }

    /**
     * Same mapping for the lower thumb; a minOffset of 0 gives minValue whenever the width exceeds
     * 40.
     */
    public int getCurrentMin(){
        double currentMin = minValue ;
        currentMin = currentMin + (minOffset/(this.getWidth()-40)) * (maxValue-minValue) ;
        BigDecimal decimal = new BigDecimal(String.valueOf(currentMin));//4舍弃
        decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return decimal.intValue();
    }

    public int getMax(){
        return maxValue;
    }

    public int getMin(){
        return minValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();

        paint.setColor(Color.rgb(0,197,48));
        // Green track from x 20 to width minus 20, 10 pixels tall; grey bars drawn later cover the
        // parts outside the thumbs.
        canvas.drawRect(20, 70, width-20, 80, paint);


        int middleWidth = width-40;
        // steps is the integer spacing of the 11 major ticks, so a few pixels can be left over at
        // the right. Example: width 445 gives middleWidth 405 and steps 40, so the last tick sits
        // at 420 while the track ends at 425.
        int steps = middleWidth/10;

        for(int index=0;index<11;index++){
            paint.reset();
            paint.setColor(Color.GRAY);

            int startX = 20+steps*index;
            int endX = startX + 1;
            canvas.drawRect(startX, 60, endX, 70, paint);
            canvas.drawRect(startX, 80, endX, 90, paint);
            // Each of the 10 gaps gets 4 shorter minor ticks at fifths of steps, above and below
            // the track.
            if(index<10){
                for(int i=1;i<5;i++){
                    endX = startX+(steps*i)/5;
                    canvas.drawRect(endX, 65, endX + 1, 70, paint);
                    canvas.drawRect(endX, 80, endX + 1, 85, paint);
                }
            }
            paint.setColor(Color.GRAY);
            paint.setTextSize(18f);

            double currentMax = minValue ;
            // Each tick's label is minValue plus index tenths of the range, rounded half up.
            // Example: range 0 to 25 gives 2.5 at index 1, which is labelled 3.
            currentMax = currentMax + ((maxValue-minValue)/10.0 * index) ;
            BigDecimal decimal = new BigDecimal(String.valueOf(currentMax));//4舍弃
            decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
            String text = (decimal.intValue()+"");

            float textWidth = paint.measureText(text);
            // Each label is centred on its tick and drawn twice, above the scale at y 55 and below
            // it at y 110.
            canvas.drawText(text, startX-textWidth/2, 55, paint);
            canvas.drawText(text, startX-textWidth/2, 110, paint);

        }

        if (draggingMin || draggingMax) {
            paint.reset();
            paint.setColor(Color.WHITE);
            paint.setTextSize(18f);
        }


        paint.reset();

        // Same default as getCurrentMax: an unset upper thumb starts at the far right.
        if (maxOffset == 0)
            maxOffset = width-40;

        // Both thumbs use the same bitmap scaled into 40 by 40 boxes at y 120 to 160; a null
        // source rect draws the whole bitmap.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.gray);
        Rect src = null;
        Rect bounds1 = new Rect((int) minOffset, 120, (int) minOffset + 40, 160);
        canvas.drawBitmap(drawable.getBitmap(), src, bounds1, paint);
		canvas.drawBitmap(drawable.getBitmap(), src, new Rect((int) maxOffset, 120, (int) maxOffset + 40, 160), paint);

        paint.reset();

        paint.setColor(Color.GRAY);
        // Grey bars cover the track from its left end up to a point set by minOffset, and from a
        // point set by maxOffset to the track's right end.
        canvas.drawRect(20, 70, 20 + minOffset, 80, paint);

        canvas.drawRect(20 + maxOffset, 70, width-20, 80, paint);

        paint.reset();


        double minn = minValue ;
        minn = minn + ((minOffset/steps) * (maxValue-minValue)/10) ;
        BigDecimal decimalMin = new BigDecimal(String.valueOf(minn));//4舍弃
        decimalMin = decimalMin.setScale(0, BigDecimal.ROUND_HALF_UP);
        double maxN = minValue ;
        maxN = maxN + ((maxOffset/steps) * (maxValue-minValue)/10) ;
        BigDecimal decimalMax = new BigDecimal(String.valueOf(maxN));//4舍弃
        decimalMax = decimalMax.setScale(0, BigDecimal.ROUND_HALF_UP);
        decimalMin.intValue();
        decimalMax.intValue();
    }

    /**
     * Replaces the value range, moves the thumbs to both ends of the track and requests a redraw,
     * so the labels and getCurrent values follow the new range.
     */
    public void setNum(int newMin, int newMax){
        this.minValue = newMin;
        this.maxValue = newMax;
        this.minOffset = 0;
        this.maxOffset = this.getWidth()-40;
        invalidate();
    }
    /**
     * Replaces the listener created with the view.
     */
    public void setOnSpaceChangeListener(SpaceBarTag listener) {
        changeListener = listener;
    }
}
