/*
 * Fourth stage. It redraws every layer from the previous stage at full opacity and fades in
 * animHead, centred horizontally, while the city strip keeps scrolling; then it starts
 * LogoAnimThread. It decodes no bitmap itself and reads animHead from the shared view. It uses the
 * same alpha ramp as the earlier fades: 20 per frame, clamped at 255, with the loop ending on the
 * call after the clamp.
 */
package com.calnovex.ca.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.app.util.DateStringUtils;

class TitleAnimThread extends Thread {
	final KxeOpenView openView;

	Paint fadePaint = new Paint();
	boolean alive = true;
	int fadeValue = 0;

	public TitleAnimThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		fadePaint.setAlpha(0);
		fadePaint.setAntiAlias(true);
	}

	/**
	 * cityOffset advances on every call, including the one that ends the loop.
	 */
	public void advanceAlpha() {
		this.openView.cityOffset += 2;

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
				openView.canvas.drawBitmap(openView.frame1, 0, 0, null);
				openView.canvas.drawBitmap(openView.frame2, 0,
						BaseActivity.Sheight - openView.frame2.getHeight(),
						null);

				int xTranslation = (int) (BaseActivity.Sheight / 2.0F - openView.frame3
						.getHeight() / 2.0F);
				openView.canvas.drawBitmap(openView.frame3, 0, xTranslation,
						null);

				openView.canvas.drawBitmap(openView.frame4, 0, 0, null);

				if (openView.animating) {
					openView.canvas.drawBitmap(openView.adv1, openView.adv1X,
							openView.adv1Y, null);

					openView.canvas.drawBitmap(openView.adv2, openView.adv2X,
							openView.adv1Y, null);
				}

				openView.canvas.drawBitmap(openView.animHead,
						(BaseActivity.Swidth / 2.0F) - openView.animHead.getWidth() / 2.0F,
						DateStringUtils.toScreenWidth(0.509375), fadePaint);

				// paused was set by MidLayerAnimThread. While it holds, the strip is drawn
				// bottom-aligned at the current cityOffset.
				if (openView.paused) {
					openView.canvas.drawBitmap(
							openView.animCity,
							openView.cityOffset,
							BaseActivity.Sheight - openView.animCity.getHeight(),
							null);
				}

				openView.drawBootLogo();
				openView.holder.unlockCanvasAndPost(c);
				advanceAlpha();
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		(new LogoAnimThread(openView)).start();
	}

}
