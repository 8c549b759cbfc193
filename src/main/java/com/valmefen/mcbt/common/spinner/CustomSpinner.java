package com.valmefen.mcbt.common.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Spinner that reports its drop-down opening and closing to an OnSpinnerEventsListener. Closing is
 * detected when this window gets focus back after a click opened the popup.
 */
public class CustomSpinner extends Spinner {
	private final String TAG = "CustomSpinner";
	private OnSpinnerEventsListener mListener;
	private boolean mOpenInitiated = false;
    AdapterView.OnItemSelectedListener unchangedItemSelectedListener;

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean hasBeenOpened() {
		return mOpenInitiated;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasBeenOpened) {
		super.onWindowFocusChanged(hasBeenOpened);

		// The parameter shadows the method: hasBeenOpened() is the open flag, and hasBeenOpened is
		// whether this window now has focus. Both true means the popup that took focus has gone.
		if (hasBeenOpened() && hasBeenOpened) {
			performClosedEvent();
		}
	}

	@Override
	public boolean performClick() {
		// Set before super.performClick() so the flag is already true when the popup takes window
		// focus.
		mOpenInitiated = true;

		if (mListener != null) {
			mListener.onSpinnerOpened();
		}

		return super.performClick();
	}

	/**
	 * Register the listener which will listen for events.
	 */
	public void setSpinnerEventsListener(
			OnSpinnerEventsListener onSpinnerEventsListener) {

		mListener = onSpinnerEventsListener;

	}

	/**
	 * Register the listener which will listen for events.
	 */
	public void setOnSpinnerEventListener(
			OnSpinnerEventsListener onSpinnerEventsListener) {

		mListener = onSpinnerEventsListener;

	}

	/**
	 * Propagate the closed Spinner event to the listener from outside if
	 * needed.
	 */
	public void performClosedEvent() {
        // Cleared so later focus gains do not report another close.
        mOpenInitiated = false;
        if (mListener != null) {
			mListener.onSpinnerClosed();
		}
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);
        // Fires even when position equals the current selection. Parent and view are passed as
        // null and the id as 0, so listeners must not rely on them.
        if(unchangedItemSelectedListener != null) {
            unchangedItemSelectedListener.onItemSelected(null, null, position, 0);
        }
	}
    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        unchangedItemSelectedListener = listener;
    }



	/**
	 * An interface which allows one to apply his logic to the onOpen or onClose
	 * events, which in some cases needed when the spinner dialog is opened or
	 * closed.
	 */
	public interface OnSpinnerEventsListener {

		/**
		 * Callback triggered when the spinner was opened.
		 */
		void onSpinnerOpened();

		/**
		 * Callback triggered when the spinner was closed.
		 */
		void onSpinnerClosed();

	}


}
