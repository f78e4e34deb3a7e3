/*
 * Empty fragment base; POIsMapSearchFragment_ supplies its layout and builder.
 */
package com.bratatix.sdk.ui.pois;

import androidx.fragment.app.Fragment;

public class POIsMapSearchFragment
    extends Fragment
{


}
