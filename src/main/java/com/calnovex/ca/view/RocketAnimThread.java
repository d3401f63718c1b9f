/*
 * Optional last stage. frame8 and frame9 pull frame10 in from the left edge at 15 px per frame,
 * over opaque copies of every earlier layer. When the rocket reaches the centred text, startText
 * is hidden and frame6 is replaced in turn by text1 to text8. When frame10 reaches its resting x
 * near the centre, the loop ends, paused is cleared and the main handler gets arg1 3.
 */
package com.calnovex.ca.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;

class RocketAnimThread extends Thread {
	final KxeOpenView openView;

	int textCounter = 0;
	boolean alive = true;
	boolean w7Vis = true;
	int rocketAlign = 0;
	int rocketAlign2;
	boolean w8Vis = false;
	boolean rocketFly = true;
	int smsbillAlign;

	public RocketAnimThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		openView.frame8 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_rocket), DateStringUtils.toScreenWidth(0.140625));

		openView.frame9 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_rocket_end), DateStringUtils.toScreenWidth(0.09375));

		openView.frame10 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_smsbill_read), DateStringUtils.toScreenWidth(0.40));

		// frame9 starts at the toScreenWidth(0.0625) position minus the rocket's width, and both
		// move by 15 per frame, so their spacing stays fixed.
		rocketAlign2 = DateStringUtils.toScreenWidth(0.0625) - openView.frame8.getWidth();
		// frame10 starts fully off screen to the left. With frame10 200 px wide, frame8 60 and
		// frame9 40, it starts at -(300 + 60 + 40) = -400.
		smsbillAlign = (int) (-((openView.frame10.getWidth() * 3 / 2.0F) + openView.frame8
				.getWidth() + openView.frame9.getWidth()));

		// Same text0 resource and width as LogoAnimThread's frame6. It is shown while w7Vis holds.
		startText = this.openView.scaleToWidth(this.openView.decodeRaw(
				this.openView.context, R.drawable.text0),
				DateStringUtils.toScreenWidth(0.4375));
	}

	private void advanceFrame() {
		openView.cityOffset += 2;

		// Each frame while w8Vis holds decodes the next text resource into frame6. The eighth call
		// clears w8Vis, and the rocket check below cannot set it again because textCounter is then
		// no longer below 8.
		if (w8Vis) {
			textCounter++;
			if (textCounter <= 8) {
				// Resources text1 … text8 must exist under com.calnovex.ca.activity. getIdentifier
				// returns 0 for a missing name.
				String textId = "text" + textCounter;

				if (textCounter >= 8) {
					w8Vis = false;
				}
				int nameDrawableResourceId = this.openView.getResources()
						.getIdentifier(textId, "drawable",
								"com.calnovex.ca.activity");

				openView.frame6 = this.openView.scaleToWidth(this.openView
						.decodeRaw(this.openView.context,
								nameDrawableResourceId), DateStringUtils.toScreenWidth(0.4375));
			}
		}
		if (rocketFly) {
			rocketAlign += 15;
			rocketAlign2 += 15;
			smsbillAlign += 15;

			// With Swidth 720 and frame10 200 px wide, the target is 260 plus the
			// toScreenWidth(0.025) offset. From -400 at 15 px per frame that takes about 44
			// frames, after which x is snapped to the exact target.
			if (smsbillAlign >= (BaseActivity.Swidth / 2f) - openView.frame10.getWidth() / 2f
					+ DateStringUtils.toScreenWidth(0.025)) {
				rocketFly = false;
				alive = false;
				openView.paused = false;
				smsbillAlign = (int) (BaseActivity.Swidth / 2f - openView.frame10.getWidth() / 2f + DateStringUtils
						.toScreenWidth(0.025));
			}

			// When the rocket's x reaches a point just left of the centred frame6, startText is
			// hidden and the text cycle begins.
			if (rocketAlign >= BaseActivity.Swidth / 2f - openView.frame6.getWidth()
					/ 2f - DateStringUtils.toScreenWidth(0.0625)) {
				w7Vis = false;
				if (textCounter < 8) {
					w8Vis = true;
				}
			}
		}
	}

	Bitmap startText;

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

				int xTranslation = BaseActivity.Sheight / 2 - openView.frame3
						.getHeight() / 2;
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
						(BaseActivity.Swidth / 2f) - openView.animHead.getWidth() / 2f,
						DateStringUtils.toScreenWidth(0.509375), null);
				openView.canvas.drawBitmap(openView.frame5,
						(BaseActivity.Swidth / 2f) - openView.frame5.getWidth() / 2f,
						DateStringUtils.toScreenWidth(0.984375), null);
				openView.canvas.drawBitmap(openView.frame7,
						(BaseActivity.Swidth / 2f) - openView.frame7.getWidth() / 2f,
						DateStringUtils.toScreenWidth(1.078125), null);

				if (w7Vis) {
					openView.canvas.drawBitmap(startText,
							(BaseActivity.Swidth / 2f) - openView.frame6.getWidth() / 2f,
							DateStringUtils.toScreenWidth(1.109375), null);
				}

				if (w8Vis) {
					openView.canvas.drawBitmap(
							openView.frame6,
							(BaseActivity.Swidth / 2f) - openView.frame6.getWidth() / 2f,
							DateStringUtils.toScreenWidth(1.109375), null);
				}

				// The loop ends in the same call that clears rocketFly, so these three bitmaps
				// appear in every drawn frame.
				if (rocketFly) {
					openView.canvas.drawBitmap(openView.frame9, rocketAlign2,
							DateStringUtils.toScreenWidth(1.11875), null);
					openView.canvas.drawBitmap(openView.frame8, rocketAlign,
							DateStringUtils.toScreenWidth(1.1), null);
					openView.canvas.drawBitmap(openView.frame10, smsbillAlign,
							DateStringUtils.toScreenWidth(1.109375), null);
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
				advanceFrame();
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		// Reached only after frame10 stops. It sends the same arg1 3 message LogoAnimThread sends
		// when no rocket stage runs.
		Message msg = BaseActivity.main_h.obtainMessage();
		msg.arg1 = 3;
		BaseActivity.main_h.sendMessage(msg);
	}
}
