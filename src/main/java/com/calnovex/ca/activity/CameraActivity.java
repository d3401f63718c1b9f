/*
 * Full-screen capture screen: it scales its layout through Util.getSR and opens the camera when
 * the surface appears, picking a preview size. The shutter button takes a JPEG, shows a cropped
 * preview and reveals the finish button. Finish returns the raw JPEG bytes in the "result" extra
 * with result code 102, while retake only hides the preview again. The camera lives from
 * surfaceCreated to surfaceDestroyed, and the picture callback writes imagedata, which the finish
 * button reads.
 */
package com.calnovex.ca.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class CameraActivity extends Activity implements OnClickListener {
	/**
	 * Filled from the display size in surfaceCreated and used there as exclusive upper bounds for
	 * the preview size.
	 */
	public static int MAX_WIDTH;
	public static int MAX_HEIGHT;
	LinearLayout back_kl_verify;
	LinearLayout screen_again;
	LinearLayout view_box;
	LinearLayout l1, l2;
	SurfaceView surfaceView;
	private Camera camera;
	TextView preview_image;
	Bitmap bitmap;
	LinearLayout.LayoutParams Lparams;
	RelativeLayout.LayoutParams Rparams;
	private Camera.Parameters parameters = null;
	/**
	 * Used as the result code in setResult when the finish button is tapped.
	 */
	int MY_IDCARD_REQUEST_CODE = 102;
	/**
	 * Holds the latest JPEG from onPictureTaken. It stays null until a picture callback has run,
	 * so finishing before that returns a null extra.
	 */
	byte[] imagedata;
	String startForResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any content is set, so this has to come
		// before setContentView.
		hideStatusBar();
		setContentView(R.layout.camera);
		setSurfaceView();
		setThisView();
		// Listeners are attached only after setThisView has looked up these views; earlier they
		// are still null.
		l1.setOnClickListener(this);
		l2.setOnClickListener(this);
		screen_again.setOnClickListener(this);
		back_kl_verify.setOnClickListener(this);
	}

	public void setThisView() {
		back_kl_verify = (LinearLayout) findViewById(R.id.back_kl_verify);
		TextView back_image = (TextView) findViewById(R.id.back_image);
		TextView back_text = (TextView) findViewById(R.id.back_text);
		screen_again = (LinearLayout) findViewById(R.id.screen_again);
		TextView again_image = (TextView) findViewById(R.id.again_image);
		TextView again_text = (TextView) findViewById(R.id.again_text);
		view_box = (LinearLayout) findViewById(R.id.view_box);
		l1 = (LinearLayout) findViewById(R.id.l1);
		TextView take_picture_image = (TextView) findViewById(R.id.take_picture_image);
		TextView take_picture_text = (TextView) findViewById(R.id.take_picture_text);
		l2 = (LinearLayout) findViewById(R.id.l2);
		TextView finish_image = (TextView) findViewById(R.id.finish_image);
		TextView finish_text = (TextView) findViewById(R.id.finish_text);
		preview_image = (TextView) findViewById(R.id.preview_image);
		Lparams = (LinearLayout.LayoutParams) back_kl_verify.getLayoutParams();
		// Every size here is Util.getSR of a fraction. view_box and preview_image both use 1.1875
		// by 0.78125, so the preview fills the box exactly.
		Lparams.leftMargin = Util.getSR(0.0625);
		Lparams.width = Util.getSR(0.1875);
		Lparams.height = Util.getSR(0.103125);

		Lparams = (LinearLayout.LayoutParams) back_image.getLayoutParams();
		Lparams.width = Util.getSR(0.0625);
		Lparams.height = Util.getSR(0.0625);

		Lparams = (LinearLayout.LayoutParams) back_text.getLayoutParams();
		Lparams.leftMargin = Util.getSR(0.015625);

		Lparams = (LinearLayout.LayoutParams) screen_again.getLayoutParams();
		Lparams.leftMargin = Util.getSR(1.1875);
		Lparams.height = Util.getSR(0.103125);

		Lparams = (LinearLayout.LayoutParams) again_image.getLayoutParams();
		Lparams.width = Util.getSR(0.0625);
		Lparams.height = Util.getSR(0.0625);

		Lparams = (LinearLayout.LayoutParams) again_text.getLayoutParams();
		Lparams.leftMargin = Util.getSR(0.015625);

		Rparams = (RelativeLayout.LayoutParams) view_box.getLayoutParams();
		Rparams.leftMargin = Util.getSR(0.25);
		Rparams.topMargin = Util.getSR(0.015625);
		Rparams.width = Util.getSR(1.1875);
		Rparams.height = Util.getSR(0.78125);

		Rparams = (RelativeLayout.LayoutParams) l1.getLayoutParams();
		Rparams.leftMargin = Util.getSR(1.640625);
		Rparams.topMargin = Util.getSR(0.3125);

		Lparams = (LinearLayout.LayoutParams) take_picture_image
				.getLayoutParams();
		Lparams.width = Util.getSR(0.10625);
		Lparams.height = Util.getSR(0.10625);
		Lparams = (LinearLayout.LayoutParams) take_picture_text
				.getLayoutParams();
		Lparams.topMargin = Util.getSR(0.015625);

		Rparams = (RelativeLayout.LayoutParams) l2.getLayoutParams();
		Rparams.leftMargin = Util.getSR(1.640625);
		Rparams.topMargin = Util.getSR(0.603125);
		// The finish button and the preview stay hidden until a picture is taken.
		l2.setVisibility(View.INVISIBLE);

		Lparams = (LinearLayout.LayoutParams) finish_image.getLayoutParams();
		Lparams.width = Util.getSR(0.10625);
		Lparams.height = Util.getSR(0.10625);

		Lparams = (LinearLayout.LayoutParams) finish_text.getLayoutParams();
		Lparams.topMargin = Util.getSR(0.015625);

		Lparams = (LinearLayout.LayoutParams) preview_image.getLayoutParams();
		Lparams.width = Util.getSR(1.1875);
		Lparams.height = Util.getSR(0.78125);
		preview_image.setVisibility(View.INVISIBLE);
	}

	public void setSurfaceView() {
		surfaceView = (SurfaceView) this.findViewById(R.id.surfaceview);
		// Push buffers are the surface type camera preview needs on older Android releases.
		// 1366x768 is only the starting size; surfaceCreated replaces it when it finds a fitting
		// preview size.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().setFixedSize(1366, 768); // 设置分辨率
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
	}

	public void hideStatusBar() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window curWindow = this.getWindow();
		curWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		curWindow.setFlags(flag, flag);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_kl_verify:
			finish();
			break;
		case R.id.screen_again:
			// Retake only hides views. imagedata keeps the last shot until the next capture
			// overwrites it, and the preview was already restarted in the picture callback.
			preview_image.setVisibility(View.INVISIBLE);
			l2.setVisibility(View.INVISIBLE);
			break;
		case R.id.l1:
			// takePicture returns at once. The views are shown now, and preview_image gets its
			// image later, when MyPictureCallback runs.
			camera.takePicture(null, null, new MyPictureCallback());
			preview_image.setVisibility(View.VISIBLE);
			l2.setVisibility(View.VISIBLE);
			break;
		case R.id.l2:
			Intent it = new Intent();
			// These are the full JPEG bytes, not the cropped preview.
			it.putExtra("result", imagedata);
			CameraActivity.this.setResult(MY_IDCARD_REQUEST_CODE, it);
			finish();
			break;
		default:
			break;
		}

	}

	private final class MyPictureCallback implements PictureCallback {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
				Matrix m = new Matrix();

				imagedata = data;
				// 图片预览
				BitmapDrawable db = new BitmapDrawable(Bitmap.createBitmap(bm,
						100, 50, 350, 250, m, true));
				if (db != null) {
					preview_image.setBackgroundDrawable(db);
				}

				// Taking a picture stops the preview, so it is restarted here to allow another
				// shot.
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	class SurfaceCallback implements SurfaceHolder.Callback {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Opens the first back-facing camera.
			camera = Camera.open();

			int width = 0;
			int height = 0;
			WindowManager wm = getWindowManager();
			Display d = wm.getDefaultDisplay();
			MAX_WIDTH = d.getWidth();
			MAX_HEIGHT = d.getHeight();
			try {
				parameters = camera.getParameters();
				List<Size> ssizes = parameters.getSupportedPreviewSizes();
				parameters.getSupportedPictureSizes();
				parameters.setPictureFormat(ImageFormat.JPEG);
				// With only one supported size, nothing is chosen and the camera's default preview
				// size stays.
				if (ssizes.size() > 1) {
					Iterator<Size> itor = ssizes.iterator();
					while (itor.hasNext()) {
						Size curSize = itor.next();
						// A size replaces the current best only if both sides are larger and both
						// are strictly below the display. On a 1280x720 display with sizes
						// 640x480, 1280x720 and 960x540 listed in that order, 640x480 is taken,
						// 1280x720 is refused as not below the display, and 960x540 wins. A later
						// 800x600 would then be refused, because its width is smaller.
						if (curSize.width > width && curSize.height > height
								&& curSize.width < MAX_WIDTH
								&& curSize.height < MAX_HEIGHT) {
							width = curSize.width;
							height = curSize.height;
						}
					}
				}

				// Zero means no size fitted, so the default preview size and the 1366x768 surface
				// remain.
				if (width != 0 && height != 0) {
					parameters.setPreviewSize(width, height);
					// Fresh RelativeLayout params carrying only this width and height replace the
					// ones from the layout, so the surface matches the preview size exactly.
					surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(
							width, height));
					surfaceView.getHolder().setFixedSize(width, height);
				}
				parameters.setJpegQuality(100);
				// The order is preview display, then parameters, then start. setPreviewDisplay is
				// the call that can throw IOException here.
				camera.setPreviewDisplay(holder);
				camera.setParameters(parameters);
				camera.startPreview();
			} catch (IOException e) {
				e.printStackTrace();
				camera.release();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (camera != null) {
				// Releasing frees the camera for other apps, and nulling the field keeps a second
				// destroy from releasing it twice.
				camera.release();
				camera = null;
			}
		}
	}

}
