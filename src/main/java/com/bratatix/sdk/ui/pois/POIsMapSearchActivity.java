/*
 * Empty activity base; POIsMapSearchActivity_ adds its layout and launch helpers.
 */
package com.bratatix.sdk.ui.pois;

import androidx.appcompat.app.AppCompatActivity;

public class POIsMapSearchActivity
    extends AppCompatActivity
{


}
