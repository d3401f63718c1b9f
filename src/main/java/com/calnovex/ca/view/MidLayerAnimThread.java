/*
 * Third stage. Over the opaque backdrops it fades in frame3, centred vertically, and adv1 and adv2
 * when the view is animating, while scrolling the animCity strip; then it starts TitleAnimThread.
 * The constructor decodes frame3 into the shared view and sets paused, which enables the city
 * strip in this and later stages until RocketAnimThread clears it.
 */
package com.calnovex.ca.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;

class MidLayerAnimThread extends Thread {
	final KxeOpenView openView;

	Paint fadePaint = new Paint();
	boolean alive = true;
	int counter = 0;
	boolean move = true;

	int fadeValue = 0;

	public MidLayerAnimThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		openView.frame3 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_back2), BaseActivity.Swidth);

		fadePaint.setAlpha(0);
		fadePaint.setAntiAlias(true);

		openView.paused = true;
	}

	/**
	 * cityOffset moves 2 px right per frame. Later stages keep adding to the same field, so the
	 * strip continues from where this stage left it.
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

				// center graphics
				int xTranslation = (int) (BaseActivity.Sheight / 2.0F - openView.frame3
						.getHeight() / 2.0F);
				// Vertical centring: with Sheight 1280 and a 400 px tall frame3, the y offset is
				// 640 - 200 = 440.
				openView.canvas.drawBitmap(openView.frame3, 0, xTranslation,
						fadePaint);

				openView.canvas.drawBitmap(openView.frame4, 0, 0, null);

				if (openView.animating) {
					openView.canvas.drawBitmap(openView.adv1,
							openView.adv1X, openView.adv1Y, fadePaint);
					openView.canvas.drawBitmap(openView.adv2,
							openView.adv2X, openView.adv1Y, fadePaint);
				}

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
		(new TitleAnimThread(openView)).start();
	}

}
