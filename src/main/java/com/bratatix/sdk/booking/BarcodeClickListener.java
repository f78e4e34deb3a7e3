/*
 * Forwards every click on the view it is attached to into the onBarcodeClicked handler of the
 * activity it was built with.
 */
package com.bratatix.sdk.booking;

import android.view.View;

class BarcodeClickListener
    implements View.OnClickListener
{

    final TicketsActivity_ activity;

    BarcodeClickListener(TicketsActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBarcodeClicked();
    }
}
