/*
 * Second stage of the opening chain. It draws animBack and the now opaque frame1, fades in frame2
 * along the bottom edge and frame4 at the top, then starts MidLayerAnimThread. The constructor
 * stores both bitmaps on the shared view, so it must finish before run draws them.
 */
package com.calnovex.ca.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;

class BombFadeThread extends Thread {
	final KxeOpenView openView;

	Paint fadePaint = new Paint();
	boolean alive = true;
	int fadeValue = 0;

	public BombFadeThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		openView.frame2 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_bom), BaseActivity.Swidth);

		openView.frame4 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_top), BaseActivity.Swidth);

		fadePaint.setAlpha(0);
		fadePaint.setAntiAlias(true);
	}

	/**
	 * From 0 the value climbs by 20 per call to 260, and the clamp below turns that into alpha
	 * 255. The next call finds 260 and ends the loop, so 14 frames are drawn and the last one is
	 * opaque.
	 */
	public void advanceAlpha() {
		if (fadeValue <= 255) {
			fadeValue += 20;
			fadePaint.setAlpha(fadeValue);
		} else {
			alive = false;
		}

		if (fadeValue > 255) {
			fadePaint.setAlpha(255);
		}
	}

	@Override
	public void run() {
		while (alive) {
			Canvas c = openView.holder.lockCanvas();

			// When lockCanvas returns null the frame is skipped, along with the alpha step and the
			// sleep.
			if (c != null) {
				// draw backdrops
				openView.canvas.drawBitmap(openView.animBack, 0, 0, null);
				openView.canvas.drawBitmap(openView.frame1, 0, 0, null);
				openView.canvas.drawBitmap(openView.frame2, 0,
						BaseActivity.Sheight - openView.frame2.getHeight(),
						fadePaint);

				openView.canvas.drawBitmap(openView.frame4, 0, 0, fadePaint);

				openView.drawBootLogo();
				openView.holder.unlockCanvasAndPost(c);
				advanceAlpha();
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		(new MidLayerAnimThread(openView)).start();
	}

}
