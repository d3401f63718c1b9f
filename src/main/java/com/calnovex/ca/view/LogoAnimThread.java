/*
 * Fifth stage. It keeps all earlier layers opaque and slides and fades three pieces upward, 5 px
 * and 20 alpha per frame: the title frame5, then the underline frame7 and the text frame6. The
 * loop ends only when the text reaches its resting y. Afterwards the IS_DRAW_FIRST_START
 * preference picks the path: if it already holds a non-empty value, the main handler gets arg1 3.
 * Otherwise the value is stored and RocketAnimThread runs next when saved bank cards exist; if
 * there are none, the same message is sent.
 */
package com.calnovex.ca.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.billing.BankCardInfoGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;

import java.util.List;

class LogoAnimThread extends Thread {
	final KxeOpenView openView;

	Paint fadePaint = new Paint();
	Paint fadeLine = new Paint();
	Paint fadeText = new Paint();
	boolean alive = true;
	int fadeValue = 0;
	int titleAlign = DateStringUtils.toScreenWidth(1.09375);
	boolean underline = false;
	/**
	 * lineAlign and text0Align are alpha counters for fadeLine and fadeText, not positions. Both
	 * rise together once underline is set.
	 */
	int lineAlign = 0;
	int underlineAlign = DateStringUtils.toScreenWidth(1.15625);
	int text0Align = 0;
	int text0Align2 = DateStringUtils.toScreenWidth(1.203125);

	public LogoAnimThread(KxeOpenView openView) {
		super();
		this.openView = openView;

		openView.frame5 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_title), DateStringUtils.toScreenWidth(0.5625));

		fadePaint.setAlpha(0);

		openView.frame7 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.anim_line), DateStringUtils.toScreenWidth(0.9375));

		fadeLine.setAlpha(0);

		openView.frame6 = this.openView
				.scaleToWidth(this.openView.decodeRaw(this.openView.context,
						R.drawable.text0), DateStringUtils.toScreenWidth(0.4375));

		fadeText.setAlpha(0);

		fadePaint.setAntiAlias(true);
		fadeLine.setAntiAlias(true);
		fadeText.setAntiAlias(true);
	}

	/**
	 * Called after each posted frame. The underline turns on as soon as the title's y is at or
	 * above the 1.03125 mark, which is reached before the title settles at its lower 0.984375
	 * floor, so the three effects overlap.
	 */
	public void advanceAnimation() {
		openView.cityOffset += 2;

		if (fadeValue <= 255) {
			fadeValue += 20;
			fadePaint.setAlpha(fadeValue);
		}

		if (fadeValue > 255) {
			fadePaint.setAlpha(255);
		}
		if (titleAlign > DateStringUtils.toScreenWidth(0.984375)) {
			titleAlign -= 5;
		}
		// Subtract then clamp: if titleAlign is 3 px above the floor, the step of 5 overshoots by
		// 2, and this check snaps it back to the floor.
		if (titleAlign <= DateStringUtils.toScreenWidth(0.984375)) {
			titleAlign = DateStringUtils.toScreenWidth(0.984375);
		}
		if (titleAlign <= DateStringUtils.toScreenWidth(1.03125)) {
			underline = true;
		}
		// Underline alpha runs 20, 40 … 260, and is held at 255 once the counter passes 255.
		if (underline) {
			if (lineAlign <= 255) {
				lineAlign += 20;
				fadeLine.setAlpha(lineAlign);
			}

			if (lineAlign > 255) {
				fadeLine.setAlpha(255);
			}

			if (underlineAlign > DateStringUtils.toScreenWidth(1.078125)) {
				underlineAlign -= 5;
			}

			if (underlineAlign <= DateStringUtils.toScreenWidth(1.078125)) {
				underlineAlign = DateStringUtils.toScreenWidth(1.078125);
			}
		}
		if (underline) {
			if (text0Align <= 255) {
				text0Align += 20;
				fadeText.setAlpha(text0Align);
			}
			if (text0Align > 255) {
				fadeText.setAlpha(255);
			}
			if (text0Align2 > DateStringUtils.toScreenWidth(1.109375)) {
				text0Align2 -= 5;
			}
			// Reaching the text's floor is the only exit from run's loop.
			if (text0Align2 <= DateStringUtils.toScreenWidth(1.109375)) {
				text0Align2 = DateStringUtils.toScreenWidth(1.109375);
				alive = false;
			}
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

				int xTranslation = (int) (BaseActivity.Sheight / 2f - openView.frame3
						.getHeight() / 2f);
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
						titleAlign, fadePaint);

				if (underline) {
					openView.canvas.drawBitmap(openView.frame7,
							(BaseActivity.Swidth / 2f) - openView.frame7.getWidth() / 2f,
							underlineAlign, fadeLine);
					openView.canvas.drawBitmap(openView.frame6,
							(BaseActivity.Swidth / 2f) - openView.frame6.getWidth() / 2f,
							text0Align2, fadeText);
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
				advanceAnimation();
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		
		DateStringUtils utils = new DateStringUtils();
		String isFirstStart = utils.getPreferenceValue(openView.context,
				"IS_DRAW_FIRST_START");
		
		// True only when the stored value is non-null and non-empty. In that case the rocket stage
		// is skipped.
		if (isFirstStart != null
				&& (isFirstStart == null || isFirstStart.length() > 0)) {
			Message msg = BaseActivity.main_h.obtainMessage();
			msg.arg1 = 3;
			BaseActivity.main_h.sendMessage(msg);
		}else {
			// Written before the bank cards are loaded, so the next run takes the branch above.
			utils.putOrRemovePreference(openView.context,
					"IS_DRAW_FIRST_START", "Y");
			
			BankCardInfoGroup cards = new BankCardInfoGroup();
			// The loaded group is kept on BaseActivity.bankCardSms. A null or empty card list
			// sends arg1 3 instead of starting the rocket stage.
			BaseActivity.bankCardSms = (BankCardInfoGroup) DataManager.getInstance(
					openView.context).load(cards);
			List cardList = BaseActivity.bankCardSms.getCards();
			if (cardList != null && cardList.size() > 0) {
				(new RocketAnimThread(openView)).start();
			} else {
				Message msg = BaseActivity.main_h.obtainMessage();
				msg.arg1 = 3;
				BaseActivity.main_h.sendMessage(msg);
			}
		}
		
	}
}
