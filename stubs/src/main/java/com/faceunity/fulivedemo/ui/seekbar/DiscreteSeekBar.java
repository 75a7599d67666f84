// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// a seek bar with a minimum and its own progress listener.
package com.faceunity.fulivedemo.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }

    public static class OnSimpleProgressChangeListener implements OnProgressChangeListener {
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {}
    }

    private int min;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress + min, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public int getMin() { return min; }

    @Override
    public void setMin(int min) { this.min = min; }

    /**
     * Unlike Android's SeekBar, where setMin and setMax don't depend on call order, this stub
     * subtracts the current min, so setMin must come first. getProgress isn't shifted back, so it
     * returns progress minus min.
     */
    @Override
    public void setMax(int max) { super.setMax(max - min); }

    @Override
    public void setProgress(int progress) { super.setProgress(progress - min); }
}
