/*
 * A MediaController whose Back key finishes the Activity it was built with instead of passing the
 * key on. Every key code is logged before it is handled.
 */
package ch.velridex.module.tcs.android.helpers;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.MediaController;

public class CustomMediaController extends MediaController {

    private Activity context;

    public CustomMediaController(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        Log.d("PerksApp", "MediaController: dispatchKeyEvent => " + event.getKeyCode());

        // Back is consumed here, so the superclass never sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Log.d("PerksApp", "MediaController: finish context");
            context.finish();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

}
