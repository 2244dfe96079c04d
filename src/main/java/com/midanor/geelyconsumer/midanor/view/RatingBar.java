/*
 * A platform RatingBar set up for whole-star input. setStar changes the shown rating from code,
 * while only the user's own touches reach the OnRatingChangeListener.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Five-star rating: the stars shown (setStar) and the stars a user picks, reported to an
 * OnRatingChangeListener.
 */
public class RatingBar extends android.widget.RatingBar {

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The indicator style gives the small star look, and setIsIndicator(false) below turns
        // touch input back on.
        super(context, attrs, android.R.attr.ratingBarStyleIndicator);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(false);
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
                // The setRating call inside setStar arrives here with fromUser false, so changes
                // made from code are never reported. When no listener is set, the user's pick is
                // dropped.
                if (fromUser && onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
        });
    }

    public void setStar(float star) {
        setRating(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
