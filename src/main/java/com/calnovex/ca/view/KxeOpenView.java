/*
 * Runs a startup animation on a translucent SurfaceView drawn above the window. Both constructors
 * do the same setup: they decode each drawable as RGB_565, scale it to sizes taken from the screen
 * size in BaseActivity or from DateStringUtils.toScreenWidth, and store the logo, head, city and
 * advert bitmaps and positions in fields. When the surface is created, startAnimation posts one
 * empty frame and hands this view to FadeInBackgroundThread. drawBootLogo draws through the canvas
 * field, so whoever calls it must have set that field to a locked canvas.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;

public class KxeOpenView extends SurfaceView implements
		SurfaceHolder.Callback {
	boolean animating = false;
	Context context;
	SurfaceHolder holder;
	/**
	 * Shared between startAnimation and drawBootLogo; it holds whatever canvas was locked last.
	 */
	Canvas canvas;
	boolean paused;
	Bitmap animBack;
	private Bitmap bootLogo;
	Bitmap animHead;
	Bitmap animCity;
	int cityOffset;
	
	Bitmap frame1;
	Bitmap frame2;
	Bitmap frame3;
	Bitmap frame3X;
	Bitmap frame4;
	Bitmap frame5;
	Bitmap frame6;
	Bitmap frame7;
	Bitmap frame8;
	Bitmap frame9;
    Bitmap frame10;
	private int logoWidth;
	private int logoHeight;
	private int logoX;
	private int logoY;
	Bitmap adv1;
	Bitmap adv2;
	int adv1X;
	int adv2X;
	int adv1Y;

	public KxeOpenView(Context context) {
		super(context);
		this.context = context;
		holder = getHolder();
		holder.addCallback(this);
		
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setKeepScreenOn(true);
		setFocusable(true);
		// The background is stretched to exactly the screen size, without keeping its aspect
		// ratio.
		animBack = scaleTo(decodeRaw(this.context, R.drawable.anim_back), BaseActivity.Swidth, BaseActivity.Sheight);
		
		logoWidth = DateStringUtils.toScreenWidth(0.50625d);
		logoHeight = DateStringUtils.toScreenWidth(0.1d);
		logoX = DateStringUtils.toScreenWidth(0.246875d);
		logoY = DateStringUtils.toScreenWidth(1.25d);

		// These assignments replace the four above, so the logo is drawn at half the screen width,
		// 0.278125 widths tall, at x 0.25 and y 1.25 widths.
		logoWidth = DateStringUtils.toScreenWidth(0.5d);
		logoHeight = DateStringUtils.toScreenWidth(0.278125d);
		logoX = DateStringUtils.toScreenWidth(0.25d);
		logoY = DateStringUtils.toScreenWidth(1.25d);
		System.out.println("w:h = "+logoWidth+":"+logoHeight+" << ["+BaseActivity.Swidth+","+BaseActivity.Sheight+"]");
		bootLogo = scaleTo(decodeRaw(this.context, R.drawable.boot_logo), logoWidth, logoHeight);
		animHead = scaleTo(decodeRaw(this.context, R.drawable.anim_head), DateStringUtils.toScreenWidth(0.375d), DateStringUtils.toScreenWidth(0.4375d));
		// The city keeps its aspect ratio and is 1.5 screen widths wide.
		animCity = scaleToWidth(decodeRaw(this.context, R.drawable.anim_city), (int)(BaseActivity.Swidth*1.5f));
		// Negative by half a screen width, e.g. Swidth 480 gives a 720-wide city and an offset of
		// -240.
		cityOffset = BaseActivity.Swidth - animCity.getWidth();
		adv1 = scaleTo(decodeRaw(this.context, R.drawable.adv_icon1), DateStringUtils.toScreenWidth(0.203125d),  DateStringUtils.toScreenWidth(0.078125d));
		adv2 = scaleTo(decodeRaw(this.context, R.drawable.adv_icon2), DateStringUtils.toScreenWidth(0.140625d),  DateStringUtils.toScreenWidth(0.078125d));
		adv1X = DateStringUtils.toScreenWidth(0.53125d);
		adv2X = DateStringUtils.toScreenWidth(0.796875d);
		adv1Y = DateStringUtils.toScreenWidth(0.0625d);
	}

	public KxeOpenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		holder = getHolder();
		holder.addCallback(this);
		
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setKeepScreenOn(true);
		setFocusable(true);

		animBack = scaleTo(decodeRaw(this.context, R.drawable.anim_back), BaseActivity.Swidth, BaseActivity.Sheight);

		logoWidth = DateStringUtils.toScreenWidth(0.50625d);
		logoHeight = DateStringUtils.toScreenWidth(0.1d);
		logoX = DateStringUtils.toScreenWidth(0.246875d);
		logoY = DateStringUtils.toScreenWidth(1.25d);
		logoWidth = DateStringUtils.toScreenWidth(0.5d);
		logoHeight = DateStringUtils.toScreenWidth(0.278125d);
		logoX = DateStringUtils.toScreenWidth(0.25d);
		logoY = DateStringUtils.toScreenWidth(1.25d);
		System.out.println("w:h = "+logoWidth+":"+logoHeight+" << ["+BaseActivity.Swidth+","+BaseActivity.Sheight+"]");
		bootLogo = scaleTo(decodeRaw(this.context, R.drawable.boot_logo), logoWidth, logoHeight);
		animHead = scaleTo(decodeRaw(this.context, R.drawable.anim_head), DateStringUtils.toScreenWidth(0.375d), DateStringUtils.toScreenWidth(0.4375d));
		animCity = scaleToWidth(decodeRaw(this.context, R.drawable.anim_city), (int)(BaseActivity.Swidth*1.5f));
		cityOffset = BaseActivity.Swidth - animCity.getWidth();
		adv1 = scaleTo(decodeRaw(this.context, R.drawable.adv_icon1), DateStringUtils.toScreenWidth(0.203125d),  DateStringUtils.toScreenWidth(0.078125d));
		adv2 = scaleTo(decodeRaw(this.context, R.drawable.adv_icon2), DateStringUtils.toScreenWidth(0.140625d),  DateStringUtils.toScreenWidth(0.078125d));
		adv1X = DateStringUtils.toScreenWidth(0.53125d);
		adv2X = DateStringUtils.toScreenWidth(0.796875d);
		adv1Y = DateStringUtils.toScreenWidth(0.0625d);
	}

	/**
	 * RGB_565 stores 2 bytes per pixel and has no alpha channel, so any transparency in these
	 * drawables is lost. The purgeable flags let the system reclaim the decoded pixels.
	 */
	Bitmap decodeRaw(Context con, int rId) {
		Bitmap bmp;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		bmp = BitmapFactory.decodeStream(con.getResources().openRawResource(rId), null, opt);
		return bmp;
	}
	
	/**
	 * @param screen_width
	 *            目标宽度
	 * @return 返回自适应宽度的图片
	 * */
	public static Bitmap scaleToWidth(Bitmap bitmap, int screen_width) {
		/* 原始图片的宽度 */
		float bitmapWith = bitmap.getWidth();
		/* 原始图片的高度 */
		float bitmapHeight = bitmap.getHeight();
		/* 目标宽度 */
		float scalWith = screen_width * 2 / 2f;
		/* 按比例计算目标高度 */
		float scalHeight = bitmapHeight / bitmapWith * scalWith;
		/* 取得想要缩放的matrix参数 */
		Matrix matrix = new Matrix();
		// scalWith is just screen_width, and both factors are equal, so the aspect ratio is kept:
		// 400x200 scaled to width 600 gives 600x300, both factors 1.5.
		matrix.postScale(scalWith / bitmapWith, scalHeight / bitmapHeight);
		/* 得到新的图片 */
		return Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWith, (int) bitmapHeight, matrix, true);
	}

	/**
	 * Recycles the bitmap it was given, so a caller must not use that bitmap afterwards.
	 */
	public static Bitmap scaleTo(Bitmap bitmap, int w, int h) {
		Bitmap result = Bitmap.createScaledBitmap(bitmap, w, h, true);
		if (bitmap != null)
			bitmap.recycle();
		return result;
	}

	/**
	 * lockCanvas returns null while the surface is not ready; otherwise an empty frame is posted
	 * at once, before FadeInBackgroundThread starts.
	 */
	public void startAnimation() {
		canvas = holder.lockCanvas();
		if (canvas != null) {
			holder.unlockCanvasAndPost(canvas);
		}
		new FadeInBackgroundThread(this).start();
		
	}
	
	/**
	 * Draws onto the canvas field only; locking it beforehand and posting it afterwards are left
	 * to the caller.
	 */
	public void drawBootLogo() {
		
		canvas.drawBitmap(bootLogo, logoX, logoY, null);
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	/**
	 * Each time the surface is created, a new animation thread starts.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		startAnimation();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}
}
