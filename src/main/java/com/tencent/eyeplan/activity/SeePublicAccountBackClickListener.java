/*
 * Reuses the plain back handler, so SeePublicAccount's back button finishes that screen.
 */
package com.tencent.eyeplan.activity;

class SeePublicAccountBackClickListener extends FunctionAboutBackClickListener {
	SeePublicAccountBackClickListener(SeePublicAccount activity) {
		super(activity);
	}
}
