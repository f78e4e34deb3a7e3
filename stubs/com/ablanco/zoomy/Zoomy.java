// Stand-in for Zoomy (com.ablanco.zoomy, not served): a registered view is scaled by a pinch on it
// and springs back when the fingers lift; unregistering removes the gesture.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Zoomy {

    public static void unregister(View view) {
        view.setOnTouchListener(null);
    }

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        /** Immersive mode hides the system bars while zooming; no bars are hidden here. */
        public Builder enableImmersiveMode(boolean enable) {
            return this;
        }

        public void register() {
            final View view = target;
            final ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            float scale = Math.max(1f, view.getScaleX() * d.getScaleFactor());
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }

                        @Override
                        public void onScaleEnd(ScaleGestureDetector d) {
                            view.setScaleX(1f);
                            view.setScaleY(1f);
                        }
                    });
            view.setOnTouchListener((v, event) -> detector.onTouchEvent(event) && detector.isInProgress());
        }
    }
}
