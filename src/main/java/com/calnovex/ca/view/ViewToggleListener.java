/*
 * Callback that receives a boolean toggle value and the View that raised it.
 */
package com.calnovex.ca.view;

import android.view.View;

public interface ViewToggleListener
{
	public void onToggle(boolean value, View source);
}
