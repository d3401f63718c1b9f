/*
 * First stage of the opening chain. It fades the full-screen frame1 in over animBack on the shared
 * KxeOpenView, then starts BombFadeThread. Alpha rises by 20 per frame from 0, clamped at 255.
 */
package com.calnovex.ca.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;

class FadeInBackgroundThread extends Thread {
	final KxeOpenView openView;
	Paint fadePaint = new Paint();
	boolean alive = true;
	int fadeValue = 0;

	public FadeInBackgroundThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		// Scaled to both screen width and height, so every later stage can draw frame1 at the
		// origin to fill the screen.
		openView.frame1 = this.openView
				.scaleTo(this.openView
						.decodeRaw(this.openView.context, R.drawable.anim_back1),
						BaseActivity.Swidth, BaseActivity.Sheight);

		fadePaint.setAlpha(0);
		fadePaint.setAntiAlias(true);
	}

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

			if (c != null) {
				// draw backdrops
				openView.canvas.drawBitmap(openView.animBack, 0, 0, null);
				openView.canvas.drawBitmap(openView.frame1, 0, 0, fadePaint);
				openView.drawBootLogo();
				openView.holder.unlockCanvasAndPost(c);
				advanceAlpha();
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		(new BombFadeThread(openView)).start();
	}

}
