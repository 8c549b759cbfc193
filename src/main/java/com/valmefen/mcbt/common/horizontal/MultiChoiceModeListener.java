/*
 * Callback for a multi-choice action mode that also reports each item, by position and id,
 * becoming checked or unchecked.
 */
package com.valmefen.mcbt.common.horizontal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public interface MultiChoiceModeListener extends ActionMode.Callback {
	 public void onItemCheckedStateChanged(ActionMode mode,
             int position, long id, boolean checked);
}
