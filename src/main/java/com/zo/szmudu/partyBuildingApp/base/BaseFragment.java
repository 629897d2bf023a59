/*
 * Empty common parent for the app's fragments, adding nothing to XFragment.
 */
package com.zo.szmudu.partyBuildingApp.base;

import com.youth.xframe.base.XFragment;

public abstract class BaseFragment extends XFragment {

}
