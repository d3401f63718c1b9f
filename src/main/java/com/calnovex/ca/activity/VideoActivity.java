/*
 * Runs a video recording screen in which the user reads a loan statement aloud on camera. The
 * front camera (or the only one) previews into a SurfaceView, MediaRecorder writes the file under
 * the app's files/Video directory, and on upload the file is copied into the static array b before
 * KlCommunicationThread starts. The text of the recording label acts as the state that onClick
 * branches on: start, recording, finish-and-submit, uploading or upload complete. The camera,
 * recorder, temp file and the lock, execute and run flags are shared by startRecording,
 * stopRecording, the surface callback, the ticker and the back paths. Upload results come back
 * through MyHandler.
 */
package com.calnovex.ca.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The statement text and the result dialogs use klData and Kldialog, which are inherited members,
 * and setkl_video_h registers this screen's result handler.
 */
public class VideoActivity extends BaseActivity implements OnClickListener{
	private LinearLayout ol;
	private RelativeLayout rl;
	private LinearLayout l2;
	private LinearLayout l1;
	private LinearLayout next;
	private TextView time;
	private TextView l1_t1;
	private TextView l1_t2;
	private TextView l2_t1;
	private TextView rl_t2;
	private TextView loading;
	private TextView content;
	private TextView recording;
	private Animation animation;
	private SurfaceView surfaceView;
	
	private File tempFile;
	
	/**
	 * Holds every byte of the recorded file, filled only when the upload button is tapped; being
	 * static, it is reachable without a reference to this activity.
	 */
	public static byte[] b = null;
	private MediaRecorder mediaRecorder;
	private Context context;

	/**
	 * True while the camera is unlocked for MediaRecorder; startRecording sets it after
	 * camera.unlock, and the release paths here relock the camera and clear it.
	 */
	private Boolean lock = false;
	
	/**
	 * Set after a stop so the ticker's next call writes its final value and stops rescheduling.
	 */
	private Boolean run = false;

	private SurfaceHolder surfaceHolder;
	
	private Handler handler;
	
	private long startTime;

	/**
	 * Gate for mTicker: while false, calling it does nothing and schedules nothing.
	 */
	private Boolean execute = false;

	private Runnable mTicker;

	private int count = 0;

	private KxeDialog dialog = null;

	/**
	 * Time of the stop tap; endTime - startTime decides whether the length-limit dialog appears on
	 * submit.
	 */
	private long endTime = 0; 
	
	/**
	 * Passed to MediaRecorder as hard limits of 50,000 ms and 3,000,000 bytes.
	 */
	private final int maxDurationInMs = 50 * 1000;
	private final long maxFileSizeInBytes = 3 * 1000 * 1000;
	private final int videoFramesPerSecond = 20;

	private int fileLen;

	private Camera.Parameters parameters = null;
	
	@Override
	public int getThisLayout() {
		return R.layout.video;
	}
	
	@Override
	public void setThisView() {
		// The handler is bound to the looper of the thread calling setThisView, so upload results
		// reach MyHandler on that thread and can touch views.
		setkl_video_h(new MyHandler(Looper.myLooper()));
		NewTitleBar title_bar=(NewTitleBar)findViewById(R.id.title_bar);
		title_bar.setTitleContent("视频录制");
		title_bar.getReBack().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only an active recorder is torn down: it is stopped and released, then the
				// camera is relocked and released and the partial file deleted.
				if (mediaRecorder != null) {
					mediaRecorder.stop();
					mediaRecorder.release();
					mediaRecorder = null;
					camera.lock();
					camera.release();
					lock = false;
					if (tempFile != null) {
						tempFile.delete();
					}
				}
				finish();
			}
		});
		
		setBomBankIcon();
		findViewById();
		context = this;
		
		Typeface typef = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		loading.setTypeface(typef);
		
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each Util.getSR result is taken as a raw pixel
		// size.
		time.setTextSize(0, Util.getSR(0.034375));
		l1_t1.setTextSize(0, Util.getSR(0.034375));
		rl_t2.setTextSize(0, Util.getSR(0.034375));
		l1_t2.setTextSize(0, Util.getSR(0.034375));
		l2_t1.setTextSize(0, Util.getSR(0.034375));
		content.setTextSize(0, Util.getSR(0.034375));
		loading.setTextSize(0, Util.getSR(0.109375));
		recording.setTextSize(0, Util.getSR(0.046875));
		
		// Statement shown for the user to read aloud; the loan amount is divided by 100 for
		// display, so 500000 would show as 5000.
		content.setText("我是" + klData.getName() + ",身份证号" + klData.getId() + ",自愿借入" + klData.getLoanAmount()/100 + "元,完全同意S001版本的借款合同，承诺按时还款，以上是我真实意思表达。");
		
		time.setPadding(0, Util.getSR(0.03125), Util.getSR(0.015625), 0);
		ol.setPadding(Util.getSR(0.09375), 0, Util.getSR(0.09375), 0);
		l1.setPadding(0, 0, Util.getSR(0.015625), 0);
		
		LinearLayout.LayoutParams OL = (LinearLayout.LayoutParams) ol.getLayoutParams();
		OL.topMargin = Util.getSR(0.015625);
		OL.leftMargin = Util.getSR(0.015625);
		OL.rightMargin = Util.getSR(0.015625);
		
		
		// These params replace the ones from the layout file, giving rl a fixed height.
		LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams.topMargin = Util.getSR(0.0625);
		LParams.height = Util.getSR(0.78125);
		rl.setLayoutParams(LParams);
		
		LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams1.rightMargin = Util.getSR(0.03125);
		l1_t1.setLayoutParams(LParams1);
		
		LinearLayout.LayoutParams LParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams2.bottomMargin = Util.getSR(0.015625);
		l2_t1.setLayoutParams(LParams2);
		
		LinearLayout.LayoutParams LParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams3.topMargin = Util.getSR(0.015625);
		LParams3.bottomMargin = Util.getSR(0.03125);
		content.setLayoutParams(LParams3);
		
		LinearLayout.LayoutParams LParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams4.leftMargin = Util.getSR(0.015625);
		LParams4.rightMargin = Util.getSR(0.015625);
		LParams4.topMargin = Util.getSR(0.03125);
		LParams4.height = Util.getSR(0.140625);
		next.setLayoutParams(LParams4);
		
		LinearLayout.LayoutParams LParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams5.leftMargin = Util.getSR(0.015625);
		recording.setLayoutParams(LParams5);
		
		RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RParams.topMargin = Util.getSR(0.3125);
		rl_t2.setLayoutParams(RParams);
		
		RelativeLayout.LayoutParams RParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RParams1.leftMargin = Util.getSR(0.84375);
		
		LinearLayout.LayoutParams LParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams6.width = Util.getSR(0.15625);
		
		// Endless two-second spin about the view's centre; it is started on loading when recording
		// begins and cleared on stop.
		animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		animation.setDuration(2000);
		animation.setRepeatCount(-1);
		
		
		surfaceHolder = surfaceView.getHolder();
		// Camera preview surfaces need SURFACE_TYPE_PUSH_BUFFERS on older Android releases; the
		// callback added below opens the camera once the surface exists.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  
		surfaceView.getHolder().setFixedSize(176, 144); 
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		
		handler = new Handler();

		// Shows the elapsed time since startTime as mm:ss in time, rescheduling itself at each
		// whole second while execute is true.
		mTicker = new Runnable() {
        	@Override
			public void run() {
				if (execute) {
					String content = showTimeCount(System.currentTimeMillis() - startTime);
					time.setText(content);
	                // After a stop, the last value moves to l1_t2 and the ticker cancels pending
	                // posts and clears execute, so later calls are no-ops.
	                if (run) {
	                	l1_t2.setText(content);
	                	handler.removeCallbacks(mTicker);
	                	execute = false;
	                	time.setText("");
	                } else {
	                	// schedule the next tick on the next whole second
	                	final long start = SystemClock.uptimeMillis();
	                	// With an uptime of 12,345 ms the next tick is posted for 12,345 + 655 =
	                	// 13,000 ms.
	                	final long next = start + (1000 - (start % 1000));  
	                    handler.postAtTime(mTicker, next); 
	                }

				}
            }   
        };  
        
		next.setOnClickListener(this);
	}
	
	public void findViewById() {
		ol = (LinearLayout) findViewById(R.id.ol);
		rl = (RelativeLayout) findViewById(R.id.rl);
		l2 = (LinearLayout) findViewById(R.id.l2);
		l1 = (LinearLayout) findViewById(R.id.l1);
		next = (LinearLayout) findViewById(R.id.next);
		time = (TextView) findViewById(R.id.time);
		l1_t1 = (TextView) findViewById(R.id.l1_t1);
		l1_t2 = (TextView) findViewById(R.id.l1_t2);
		l2_t1 = (TextView) findViewById(R.id.l2_t1);
		rl_t2 = (TextView) findViewById(R.id.rl_t2);
		loading = (TextView) findViewById(R.id.loading);
		content = (TextView) findViewById(R.id.content);
		recording = (TextView) findViewById(R.id.recording);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
	}
	
	@Override
	public void onClick(View v) {
		// A tap's meaning depends on the label's exact text, so these strings must match the ones
		// set elsewhere in this class and in MyHandler.
		switch (v.getId()) {
		// Same teardown as the title-bar back arrow: stop an active recorder, free the camera,
		// delete the file, finish.
		case R.id.btn1:
			if (mediaRecorder != null) {
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				camera.lock();
				camera.release();
				lock = false;
				if (tempFile != null) {
					tempFile.delete();
				}
			}
			finish();
			break;
		// Starts a recording and the ticker when the label does not already say recording, with
		// the time label hidden.
		case R.id.btn2:
			if (!recording.getText().toString().contains("录制中")) {
				startTime = System.currentTimeMillis();
				surfaceView.setVisibility(View.VISIBLE);
				time.setVisibility(View.GONE);
				startRecording();
				run = false;
				mTicker.run();
				recording.setText("录制中(点击停止)");
				loading.setText("/");
				next.setBackgroundResource(R.drawable.bg_red);
				if (tempFile != null) {
					tempFile.delete();
				}
			}
			break;
		case R.id.next :
			// Start: clear the previous size and duration and begin recording; if startRecording
			// fails the label keeps its start text, so the next tap retries.
			if (recording.getText().toString().equals("开始录制")) {
				l1_t1.setText("");
				l1_t2.setText("");
				
				startTime = System.currentTimeMillis();
				surfaceView.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				if (!startRecording()) {
					break;
				}
				// execute must be true before the first tick, or the ticker neither shows time nor
				// reschedules.
				execute = true;
				mTicker.run();
				recording.setText("录制中(点击停止)");
				loading.setText("/");
				loading.startAnimation(animation);
				next.setBackgroundResource(R.drawable.bg_red);
			} else if (recording.getText().toString().contains("录制中")) {
				
				// Stop: the end time is taken before teardown so the measured length excludes stop
				// latency.
				endTime = System.currentTimeMillis();
				
				surfaceView.setVisibility(View.INVISIBLE);
				// stopRecording must run before the file is opened, since it stops the recorder
				// and releases the camera; it also nulls camera, so the next start reopens one.
				stopRecording();
				run = true;

				FileInputStream fis = null;
				try {
					fis = new FileInputStream(tempFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				try {
					// For a FileInputStream on a local file just opened, available() gives the
					// bytes left, here the file's length.
					fileLen = fis.available();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// 2,560 bytes is shown as "2.512KB": 2 whole kilobytes and, after the dot, the 512
				// leftover bytes.
				l1_t1.setText(fileLen/1024+"."+fileLen%1024+"KB");
				recording.setText("结束并提交");
				loading.setText("w");
				loading.clearAnimation();
				next.setBackgroundResource(R.drawable.bg_blue);
				
			} else if (recording.getText().toString().contains("结束并提交")) {
				
				// 20,999 ms passes through to the upload dialog; 21,000 ms or more shows the
				// retake dialog and returns.
				if (endTime - startTime >= 21 * 1000) {
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("审核提示");
					Kldialog.setMessage("您当前视频录制时间超过20秒，请重新录制！");
					Kldialog.setRedButton("重新录制");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getRedButton().setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Kldialog.cancel();
							l1_t1.setText("");
							l1_t2.setText("");
							
							// The old file is deleted first; startRecording then reopens the
							// camera through a fresh SurfaceCallback because stopRecording nulled
							// it.
							tempFile.delete();
							startTime = System.currentTimeMillis();
							surfaceView.setVisibility(View.VISIBLE);
							time.setVisibility(View.VISIBLE);
							if (!startRecording()) {
								recording.setText("开始录制");
								return;
							}
							run = false;
							execute = true;
							mTicker.run();
							recording.setText("录制中(点击停止)");
							loading.setText("/");
							loading.startAnimation(animation);
							next.setBackgroundResource(R.drawable.bg_red);
						}
					});
					return;
				}
				
				// Finalizes the duration label if the tick scheduled after stopping has not fired
				// yet; otherwise execute is already false and this does nothing.
				mTicker.run();
				
				// The user chooses here between recording again and uploading the current file.
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("温馨提示");
				Kldialog.setMessage("每位借款的用户录制视频的次数仅有三次，请您认真录制。");
				Kldialog.setRedButton("重新录制");
				Kldialog.setBlueButton("上传视频");
				Kldialog.setCanceledOnTouchOutside(false);
				Kldialog.show();
				Kldialog.getRedButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Kldialog.cancel();
						l1_t1.setText("");
						l1_t2.setText("");
						
						tempFile.delete();
						startTime = System.currentTimeMillis();
						surfaceView.setVisibility(View.VISIBLE);
						time.setVisibility(View.VISIBLE);
						if (!startRecording()) {
							recording.setText("开始录制");
							return;
						}
						run = false;
						execute = true;
						mTicker.run();
						recording.setText("录制中(点击停止)");
						loading.setText("/");
						loading.startAnimation(animation);
						next.setBackgroundResource(R.drawable.bg_red);
					}
				});
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						// Copies the file into memory in 1,024-byte chunks, so the whole video is
						// held in b at once.
						BufferedInputStream instream = null;
						try {
							instream = new BufferedInputStream(new FileInputStream(tempFile));
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						ByteArrayOutputStream outStream = new ByteArrayOutputStream(1024);
						byte[] temp = new byte[1024];
						int size=0;
						try {
							while((size=instream.read(temp)) != -1) {
								outStream.write(temp,0,size);
							}
							instream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// b is filled before the upload thread starts, and the label changes to
						// uploading so further taps match no branch until MyHandler resets it.
						b = outStream.toByteArray();
						new Thread(new KlCommunicationThread("VIDEOVERIFY", context)).start();
						Kldialog.cancel();
						recording.setText("正在上传...");
					}
					
				});
			} else if (recording.getText().toString().contains("上传完成")) {
				// The upload-complete branch discards the local file before leaving.
				tempFile.delete();
				finish();
			}
			break;
		}
	}

	@Override    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, with repeats ignored; it is consumed so the
		// default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){ 
			if (mediaRecorder != null) {
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				camera.lock();
				camera.release();
				lock = false;
				if (tempFile != null) {
					tempFile.delete();
				}
			}
    		finish();
    		return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	/**
	 * Returns true once recording has begun. With no open camera it calls surfaceCreated directly
	 * to open one; if none opens, or setup throws IllegalStateException or IOException, the
	 * recorder is released, the camera relocked and false returned.
	 */
	public boolean startRecording() {
		try {
			mediaRecorder = new MediaRecorder();
			if (camera == null) {
				new SurfaceCallback().surfaceCreated(surfaceHolder);
			}
			if (camera != null) {
				mediaRecorder.setCamera(camera);
			} else {
				releaseUnstartedRecorder();
				return false;
			}
			// Unlocks only once per open camera, tracked by lock, so MediaRecorder can take the
			// camera from this process.
			if (!lock) {
				camera.unlock();
				lock = true;
			}
			File appDir = new File(getFilesDir(), "Video");
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			// Each attempt gets a new uniquely named file in files/Video; callers delete the
			// previous one.
			tempFile = File.createTempFile("video", ".avi", appDir);
			if (!tempFile.exists()) {
				tempFile.mkdirs();
			}
			
			// MediaRecorder needs its sources before the output format, and the format, size,
			// encoders and output file before prepare; a wrong order throws IllegalStateException,
			// which the catch below handles.
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

			mediaRecorder.setMaxDuration(maxDurationInMs);
			mediaRecorder.setOutputFile(tempFile.getPath());
			mediaRecorder.setVideoSize(640, 480);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
			mediaRecorder.setMaxFileSize(maxFileSizeInBytes);
			mediaRecorder.prepare();
			mediaRecorder.start();
			return true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			releaseUnstartedRecorder();
		} catch (IOException e) {
			e.printStackTrace();
			releaseUnstartedRecorder();
		}
		return false;
	}

	/**
	 * Undoes a partial startRecording: frees the recorder and relocks the camera if it was
	 * unlocked, but leaves the camera open for the next attempt.
	 */
	private void releaseUnstartedRecorder() {
		mediaRecorder.release();
		mediaRecorder = null;
		if (lock) {
			camera.lock();
			lock = false;
		}
	}
	
	private Camera camera;

	
	/**
	 * Teardown after a successful start: stop finalizes the file, then the camera is relocked,
	 * released and nulled. Does nothing unless lock is set.
	 */
	public void stopRecording() {
		if (lock) {
			if (mediaRecorder != null) {
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				camera.lock();
				camera.release();
				camera = null;
				lock = false;
			}
		}
	}
	
	/**
	 * Opens a camera when the preview surface is created and frees it when the surface goes away
	 * unless a recorder is using it; startRecording also calls surfaceCreated directly.
	 */
	class SurfaceCallback implements SurfaceHolder.Callback { 
		
        @Override 
        public void surfaceChanged(SurfaceHolder holder, int format,  
                int width, int height) {
        	// A null camera here means surfaceCreated could not open one; the dialog asks the user
        	// to restart the phone to unlock the camera.
        	if (camera == null || camera.getParameters() == null) {
        		Kldialog = new KlVerifyDialog(context);
        		Kldialog.setTitle("应用提示");
        		Kldialog.setMessage("摄像头已被锁定，请重启手机以解锁摄像头。");
        		Kldialog.setGreenButton("知道了");
        		Kldialog.setCanceledOnTouchOutside(false);
        		Kldialog.show();
        		Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});
        		
			} else {
				// The preview size is set on the returned parameters, and the holder is kept for
				// startRecording's preview display.
				parameters = camera.getParameters();
				parameters.setPreviewSize(width, height);

				surfaceHolder = holder;
			}
        } 
        
        @SuppressLint("NewApi")
		@Override 
        public void surfaceCreated(SurfaceHolder holder) { 
            // A camera that startRecording already opened is kept, not opened a second time.
            if (camera != null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            // With cameras 0 (back) and 1 (front), camera 1 is opened; with one camera it is used
            // whatever its facing; with several and none front-facing, camera stays null.
            int numCameras = Camera.getNumberOfCameras();
            // use the only camera, otherwise the front-facing one
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (numCameras == 1) {
                	camera = Camera.open(i);
                    break;
                }
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                	try {
                		camera = Camera.open(i);
            		} catch (RuntimeException e) {
            			e.printStackTrace();
            		}
                    break;
                }
            }
            if (camera != null) {
                // Turns the on-screen preview 90 degrees for portrait; this call does not rotate
                // the recorded video.
                camera.setDisplayOrientation(90);
            }
        }
        
        @Override 
        public void surfaceDestroyed(SurfaceHolder holder) { 
            // A camera in use by an active recorder is kept; otherwise it is released so the next
            // surfaceCreated or startRecording reopens it.
            if (mediaRecorder == null && camera != null) {
                camera.release();
                camera = null;
            }
        } 
    }
	
    /**
     * Formats milliseconds as mm:ss; 75,400 ms gives 1 minute and (75,400 - 60,000) / 1,000 = 15
     * seconds, so "01:15".
     */
    private String showTimeCount(long time) {
		long minuec = time / (60 * 1000);
		String minue = "0" + minuec;
		// Padding with "0" and keeping the last two characters turns 5 into "05" and 12 into "12";
		// values of 100 or more lose their leading digits.
		minue = minue.substring(minue.length() - 2, minue.length());
		long secc = (time - minuec * (60 * 1000)) / 1000;
		String sec = "0" + secc;
		sec = sec.substring(sec.length() - 2, sec.length());
		return minue + ":" + sec;
	}
    
	/**
	 * Upload result handler: arg1 101 shows a success dialog whose button calls
	 * setFrame3_6Visible(View.INVISIBLE) and closes the screen; 103 shows a timeout dialog whose
	 * button resets the label to start so the next tap records again; any other arg1 is ignored.
	 */
	public class MyHandler extends Handler {
		MyHandler(Looper l) {
			super(l);
		}
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 101) {
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("视频上传成功");
				Kldialog.setMessage("视频已经上传成功，您可以点击确定继续其他审核");
				Kldialog.setBlueButton("确定");
				Kldialog.setCanceledOnTouchOutside(false);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Kldialog.cancel();
						KlSharedPreference.setFrame3_6Visible(View.INVISIBLE);
						finish();
					}
				});
			} else if (msg.arg1 == 103) {
				
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("视频上传失败");
				Kldialog.setMessage("失败原因:网络连接超时");
				Kldialog.setBlueButton("知道了");
				Kldialog.setCanceledOnTouchOutside(false);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						recording.setText("开始录制");
						KlSharedPreference.setFrame3_6Visible(3);
						Kldialog.cancel();
					}
				});
			}
			
		}
	}
	/**
	 * Each call to finish here, including the back paths and the upload branches, first sends a
	 * message with arg1 333 to BaseActivity.kl_verify_internet_h.
	 */
	@Override
	public void finish() {
		Message m1=BaseActivity.kl_verify_internet_h.obtainMessage();
		m1.arg1=333;
		BaseActivity.kl_verify_internet_h.sendMessage(m1);
		super.finish();
	}
}
