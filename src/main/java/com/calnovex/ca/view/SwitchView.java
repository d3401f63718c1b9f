/*
 * Draws an on/off switch from four bitmaps, the on and off track and the on and off thumb, each
 * scaled to a fraction of the screen width. While a finger is down, onTouch stores its x in
 * thumbX. On release or cancel the switch snaps on if that x lies in the right half, and the
 * ViewToggleListener is called only if the state changed. onDraw picks the track and thumb bitmaps
 * and keeps the thumb inside the track. setCheck changes the state without calling the listener
 * and shows it at the next draw.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;

public class SwitchView extends View implements View.OnTouchListener {
	private Bitmap backOn;
	private Bitmap backOff;
	private Bitmap thumbOn;
	private Bitmap thumbOff;
	/**
	 * The finger x while dragging; after a snap it holds a thumb-centre position that decides the
	 * track bitmap in onDraw.
	 */
	private float thumbX;
	private Rect thumbRightRect;
	private Rect thumbLeftRect;
	private boolean dragging;
	private float downX;
	private boolean hasListener;
	private ViewToggleListener listener;
	private boolean checked = false;
	/**
	 * One-shot flag set by setCheck(true); the next onDraw shows the on position and clears it.
	 */
	private boolean checkDirty;
	private int backWidth;
	private int backHeight;
	private int thumbWidth;
	private int thumbHeight;

	public SwitchView(Context context) {
		super(context);
		init();
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		dragging = false;
		hasListener = false;
		
		backWidth = DateStringUtils.toScreenWidth(0.203125d);
		backHeight = DateStringUtils.toScreenWidth(0.09375d);
		thumbWidth = DateStringUtils.toScreenWidth(0.1d);
		thumbHeight = DateStringUtils.toScreenWidth(0.09375d);
		
		backOn = KxeOpenView.scaleTo(BitmapFactory.decodeResource(getResources(), R.drawable.notifi_back_on), backWidth, backHeight);
		backOff = KxeOpenView.scaleTo(BitmapFactory.decodeResource(getResources(), R.drawable.notifi_back_off), backWidth, backHeight);
		thumbOn = KxeOpenView.scaleTo(BitmapFactory.decodeResource(getResources(), R.drawable.notifi_btn_on), thumbWidth, thumbHeight);
		thumbOff = KxeOpenView.scaleTo(BitmapFactory.decodeResource(getResources(), R.drawable.notifi_btn_off), thumbWidth, thumbHeight);
		
		// The two end positions of the thumb; the right one starts at track width minus thumb
		// width.
		thumbLeftRect = new Rect(0, 0, thumbOn.getWidth(),
				thumbOn.getHeight());
		thumbRightRect = new Rect(backOff.getWidth()
				- thumbOff.getWidth(), 0, backOff.getWidth(),
				thumbOff.getHeight());

		setOnTouchListener(this);
	}

	public void setSwitchListener(ViewToggleListener listener) {
		hasListener = true;
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();

		float thumbNowX;

		// This choice of track bitmap and thumb position is only a first guess; the dragging and
		// checked branches below override it.
		if (thumbX < backOn.getWidth() / 2) {
			thumbNowX = thumbX - thumbOn.getWidth() / 2;
			canvas.drawBitmap(backOff, matrix, paint);
		} else {
			thumbNowX = backOn.getWidth() - thumbOn.getWidth() / 2;
			canvas.drawBitmap(backOn, matrix, paint);
		}
		
		// While dragging, the thumb is centred under the finger and pinned at the ends.
		if (dragging) {
			
			if (thumbX >= backOn.getWidth())
				thumbNowX = backOn.getWidth() - thumbOn.getWidth() / 2;
			else if (thumbX < 0)
				thumbNowX = 0;
			else
				thumbNowX = thumbX - thumbOn.getWidth() / 2;
		} else {
			if (checked) {
				thumbNowX = thumbRightRect.left;
				canvas.drawBitmap(backOn, matrix, paint);
			} else {
				thumbNowX = thumbLeftRect.left;
			}
		}
		
		// Forces the on look for a single frame after setCheck(true), even if thumbX says
		// otherwise.
		if (checkDirty) {
			canvas.drawBitmap(backOn, matrix, paint);
			thumbNowX = thumbRightRect.left;
			checkDirty = !checkDirty;
		}

		// Keeps the thumb inside the track; for example, a 130 px track and a 64 px thumb allow x
		// from 0 to 66.
		if (thumbNowX < 0)
			thumbNowX = 0;
		else if (thumbNowX > backOn.getWidth() - thumbOn.getWidth()) {
			thumbNowX = backOn.getWidth() - thumbOn.getWidth();
		}
		
		// In the left half the thumb bitmap follows the checked state; in the right half it is
		// always the on thumb.
		if (thumbX < backOn.getWidth()/2) {
			if (checked)
				canvas.drawBitmap(thumbOn, thumbNowX, 0, paint);
			else
				canvas.drawBitmap(thumbOff, thumbNowX, 0, paint);
		} else {
			canvas.drawBitmap(thumbOn, thumbNowX, 0, paint);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press outside the track bitmap returns false and changes nothing.
			if (event.getX() > backOn.getWidth()
					|| event.getY() > backOn.getHeight())
				return false;
			dragging = true;
			downX = event.getX();
			thumbX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			thumbX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			boolean old = checked;
			// The release point decides the state: with a 130 px track, letting go at x 70 turns
			// the switch on and at x 50 turns it off.
			if (event.getX() >= backOn.getWidth() / 2) {
				thumbX = backOn.getWidth() - thumbOn.getWidth() / 2;
				checked = true;
			} else {
				thumbX = thumbX - thumbOn.getWidth() / 2;
				checked = false;
			}
			if (hasListener && old != checked) {
				listener.onToggle(checked, this);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			boolean old1 = checked;
			// Cancel has no reliable release point, so it uses the last thumbX instead.
			if (thumbX >= backOn.getWidth() / 2) {
				thumbX = backOn.getWidth() - thumbOn.getWidth() / 2;
				checked = true;
			} else {
				thumbX = thumbX - thumbOn.getWidth() / 2;
				checked = false;
			}
			if (hasListener && old1 != checked) {
				listener.onToggle(checked, this);
			}
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * No invalidate happens here, so the change shows at the next draw.
	 */
	public void setCheck(boolean check) {
		this.checkDirty = check;
		checked = check;
		thumbX = check ? backOn.getWidth() - thumbOn.getWidth() / 2 : 0;
	}
}
