/*
 * Turns a ScrollView into a pull-to-refresh view. All content sits in one vertical LinearLayout.
 * Its first child is an inflated header, hidden by a top padding of minus its measured height.
 * Both touch callbacks feed process, which turns the drag distance from the top into the states
 * DONE, PULL_To_REFRESH and RELEASE_To_REFRESH. Lifting past the threshold enters REFRESHING and
 * calls the listener. The listener then calls onRefreshComplete, which saves a timestamp and
 * enters END, where a CountDownTimer drives a Handler that slides the header back up step by step.
 * Nothing happens until setonRefreshListener is called.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * pull down refrash view
 */
public class ElasticScrollView extends ScrollView {
	private static final String TAG = "ElasticScrollView";
	/**
	 * Drag distance is divided by this before it is compared with the header height, so the finger
	 * travels three header heights to reach the threshold: 360 pixels for a 120-pixel header.
	 */
	private static final int RATIO = 3;
	/**
	 * Turns the arrow from 0 to -180 degrees over 500 ms when the drag crosses the threshold;
	 * fill-after keeps it turned.
	 */
	private android.view.animation.RotateAnimation animation;
	private android.view.animation.RotateAnimation reverseAnimation;
	// latest update time
	private static final String DATE_FORMAT_STR = "MM/dd/yyyy HH:mm";
	private int headContentWidth;
	/**
	 * Natural header height, measured once in init; the hidden padding, the threshold and every
	 * slide step are scaled by it.
	 */
	private int headContentHeight;
	private LinearLayout headView;

	private TextView tipsTextview;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ImageView head_refrash;
	private ImageView head_state;
	private ImageView img_true;
	private LinearLayout refrash_stae;
	private RelativeLayout refrash_icon;
	/**
	 * DONE is hidden, PULL_To_REFRESH is partly pulled, RELEASE_To_REFRESH is past the threshold,
	 * REFRESHING waits for onRefreshComplete, END is the slide back up.
	 */
	private static final int RELEASE_To_REFRESH = 0;
	private static final int PULL_To_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	private static final int LOADING = 4;
	private static final int END = 5;
	private int state;
	/**
	 * Set on entering RELEASE_To_REFRESH, so a fall back to PULL_To_REFRESH plays reverseAnimation
	 * once before it is cleared.
	 */
	private boolean isBack;
	private OnRefreshListener refreshListener;
	/**
	 * False until setonRefreshListener runs; while false, process ignores every event and the view
	 * scrolls normally.
	 */
	private boolean isRefreshable;
	private String dateString;

	public LinearLayout getHeadView() {
		return headView;
	}

	public void setHeadView(LinearLayout headView) {
		this.headView = headView;
	}

	/**
	 * down refresh listener
	 * 
	 */
	public interface OnRefreshListener {
		public void onRefresh();
	}

	private LinearLayout innerLayout;
	/**
	 * Y where the pull began, taken only while scrolled to the top; isRecored says whether it is
	 * valid for the current gesture.
	 */
	private int startY;
	private boolean isRecored;
	/**
	 * Set during a move in PULL_To_REFRESH or RELEASE_To_REFRESH so process reports the event as
	 * consumed, then cleared.
	 */
	private boolean canReturn;

	public ElasticScrollView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	/**
	 * Fraction of the header height already slid up during END.
	 */
	private double upCent = 0;
	/**
	 * True while the slide timer ticks, so a second END does not restart it.
	 */
	private boolean isUp = false;

	Animation myAnimRotateCW = null;
	Util util;
	// method to initial view
	private void init(Context context) {
		myAnimRotateCW = AnimationUtils.loadAnimation(BaseActivity.activity,
				R.anim.rotation);
		myAnimRotateCW.setInterpolator(new LinearInterpolator());
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		innerLayout = new LinearLayout(context);
		innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		// head_contentLayout
		headView = (LinearLayout) inflater.inflate(R.layout.mylistview_head,
				null);
		refrash_icon = (RelativeLayout) headView
				.findViewById(R.id.head_contentLayout);
		MarginLayoutParams mlp = (MarginLayoutParams) refrash_icon
				.getLayoutParams();
		mlp.leftMargin = Util.getSR(0.28125);
		refrash_icon.getLayoutParams().height = Util.getSR(0.15625);
		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);
		head_refrash = (ImageView) headView.findViewById(R.id.head_refrash);
		img_true = (ImageView) headView.findViewById(R.id.img_true);
		((ViewGroup.MarginLayoutParams) img_true.getLayoutParams()).leftMargin = Util
				.getSR(0.015625);
		head_state = (ImageView) headView.findViewById(R.id.head_state);
		tipsTextview = (TextView) headView.findViewById(R.id.head_tipsTextView);
		tipsTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		lastUpdatedTextView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);
		// Measures the unattached header now so its natural height is known before layout; see
		// measureView.
		measureView(headView);
		refrash_stae = (LinearLayout) headView.findViewById(R.id.refrash_stae);
		MarginLayoutParams mlp2 = (MarginLayoutParams) refrash_stae
				.getLayoutParams();
		mlp2.leftMargin = Util.getSR(0.03125);
		refrash_stae.getLayoutParams().width = Util.getSR(0.625);
		headContentHeight = headView.getMeasuredHeight();
		headContentWidth = headView.getMeasuredWidth();
		// A negative top padding equal to its own height puts the header fully above the visible
		// area, the DONE position.
		headView.setPadding(0, -1 * headContentHeight, 0, 0);
		headView.invalidate();
		innerLayout.addView(headView);
		// A ScrollView accepts only one direct child, so content must be added through addChild
		// into innerLayout.
		addView(innerLayout);

		animation = new android.view.animation.RotateAnimation(0, -180,
				Animation.RELATIVE_TO_PARENT, 0.5f,
				Animation.RELATIVE_TO_PARENT, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(500);
		animation.setFillAfter(true);

		reverseAnimation = new android.view.animation.RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_PARENT, 0.5f,
				Animation.RELATIVE_TO_PARENT, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		state = DONE;
		isRefreshable = false;
		canReturn = false;
		
	}

	/**
	 * Shared by both touch callbacks, so the same states advance whether the event is intercepted
	 * or delivered here. It returns true only for a move handled while already pulling; every
	 * other event falls through to normal scrolling.
	 */
	public boolean process(MotionEvent ev) {
		if (isRefreshable) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull counts only if it starts with the content at the top.
				if (getScrollY() == 0 && !isRecored) {
					isRecored = true;
					startY = (int) ev.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting below the threshold hides the header; lifting past it starts the refresh
				// and calls the listener.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						changeHeaderViewByState();
						onRefresh();
					}
				}
				isRecored = false;
				isBack = false;

				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) ev.getY();
				// A drag that began lower starts counting where scrolling reaches the top.
				if (!isRecored && getScrollY() == 0) {
					isRecored = true;
					startY = tempY;
				}
				if (state != REFRESHING && isRecored && state != LOADING) {
					if (state == RELEASE_To_REFRESH) {
						canReturn = true;
						// With a 120-pixel header, a 300-pixel drag gives 100, below 120, so the
						// state falls back to PULL_To_REFRESH; zero or upward drag returns to
						// DONE.
						if ((tempY - startY) / RATIO < headContentHeight
								&& (tempY - startY) > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();

						} else if (tempY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}
					if (state == PULL_To_REFRESH) {
						canReturn = true;
						// With a 120-pixel header, a 360-pixel drag divides to 120 and moves the
						// state to RELEASE_To_REFRESH.
						if ((tempY - startY) / RATIO >= headContentHeight) {
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderViewByState();
						} else if (tempY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}
					// Any downward move from DONE starts a pull; that first move returns false
					// because canReturn is not set on this pass.
					if (state == DONE) {
						if (tempY - startY > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
						}
					}
					// The header follows at a third of the finger's speed: with a 120-pixel header
					// and 300 pixels of drag, padding is -120 + 100 = -20.
					if (state == PULL_To_REFRESH) {
						headView.setPadding(
								0,
								-1 * headContentHeight
										+ (tempY - startY) / RATIO, 0, 0);
					}
					// Past the threshold the padding turns positive, leaving space above the
					// header.
					if (state == RELEASE_To_REFRESH) {
						headView.setPadding(0,
								(tempY - startY) / RATIO - headContentHeight, 0,
								0);
					}
					if (canReturn) {
						canReturn = false;
						return true;
					}
				}
				break;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (process(ev)) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (process(ev)) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	Context context;

	/**
	 * The last-update text is read from shared preferences on each call, under the key
	 * onRefreshComplete writes; null becomes empty.
	 */
	private void changeHeaderViewByState() {
		util = new Util();
		dateString = util.getSharedPre(context, "lASTUPDATEIME");
		if (dateString == null) {
			dateString = "";
		}
		switch (state) {
		case RELEASE_To_REFRESH:
			lastUpdatedTextView.setText(dateString);
			arrowImageView.setVisibility(View.VISIBLE);
			head_refrash.setVisibility(View.GONE);
			img_true.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(animation);
			tipsTextview.setText("松开刷新账单邮箱");
			break;
		case PULL_To_REFRESH:
			lastUpdatedTextView.setText(dateString);
			head_refrash.setVisibility(View.GONE);
			img_true.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);
				head_state.setVisibility(View.GONE);
				tipsTextview.setText( "下拉自动刷新邮箱账单");
				img_true.setVisibility(View.GONE);
			} else {
				head_state.setVisibility(View.GONE);
				tipsTextview.setText( "下拉自动刷新邮箱账单");
				img_true.setVisibility(View.GONE);
			}
			break;
		case REFRESHING:
			lastUpdatedTextView.setText(dateString);
			// Zero padding keeps the header fully shown while the refresh runs.
			headView.setPadding(0, 0, 0, 0);
			head_refrash.setVisibility(View.VISIBLE);
			head_refrash.setAnimation(myAnimRotateCW);
			arrowImageView.clearAnimation();
			head_state.setVisibility(View.GONE);
			arrowImageView.setVisibility(View.GONE);
			img_true.setVisibility(View.GONE);
			tipsTextview.setText( "正在刷新....");
			lastUpdatedTextView.setVisibility(View.GONE);
			lastUpdatedTextView.setText("");
			break;
		case DONE:
			lastUpdatedTextView.setText(dateString);
			headView.setPadding(0, -1 * headContentHeight, 0, 0);
			head_state.setVisibility(View.GONE);
			head_refrash.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.refrash);
			tipsTextview.setText( "下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			img_true.setVisibility(View.GONE);
			break;
		// Starts the timed slide unless one is already running, with upCent reset to zero.
		case END:
			if (!isUp) {
				upCent = 0;
				cdt.start();
			}
		}
	}

	/**
	 * Message 0 moves the header up one step; message 1, sent when the timer finishes, snaps it to
	 * hidden and restores DONE.
	 */
	private Handler slowHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				state = END;
				// About a seventh per tick; padding is -upCent times the height, so a 120-pixel
				// header rises about 17 pixels each tick.
				upCent += 0.14285714285714285;
				// Once fully up, restores the DONE look and cancels the timer so no further ticks
				// arrive.
				if (upCent >= 1.0D) {
					head_state.setVisibility(View.GONE);
					head_refrash.setVisibility(View.GONE);
					arrowImageView.clearAnimation();
					arrowImageView.setImageResource(R.drawable.refrash);
					tipsTextview.setText("下拉刷新");
					lastUpdatedTextView.setVisibility(View.VISIBLE);
					img_true.setVisibility(View.GONE);
					headView.setPadding(0, -1 * headContentHeight, 0, 0);
					state = DONE;
					isUp = false;
					cdt.cancel();
					return;
				} else {
					int i = (int) (-1.0f * upCent * headContentHeight);
					headView.setPadding(0, i, 0, 0);
					isUp = true;
					return;
				}
			case 1:
				headView.setPadding(0, -1 * headContentHeight, 0, 0);
				state = DONE;
				return;
			}
		}
	};
	/**
	 * Runs 400 ms with 10 ms ticks; each tick posts a slide step, and the finish posts the final
	 * hide.
	 */
	private CountDownTimer cdt = new CountDownTimer(400L, 10L) {

		@Override
		public void onTick(long millisUntilFinished) {
			isUp = true;
			slowHandler.sendEmptyMessage(0);
		}

		@Override
		public void onFinish() {
			slowHandler.sendEmptyMessage(1);
			isUp = false;
		}
	};

	// measure size of view
	private void measureView(View child) {
		// Missing params default to full width and wrap content. Width uses a zero-size parent
		// spec; a positive fixed height is measured exactly, otherwise height is unconstrained so
		// the natural height is reported.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	// method to set listener
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		isRefreshable = true;
	}

	/**
	 * Only acts outside DONE: stamps the time with the string resource prefix, saves it for later
	 * headers, enters END so the header slides away, and scrolls to the top.
	 */
	public void onRefreshComplete() {
		if (state != DONE) {
			state = END;
			util = new Util();
			lastUpdatedTextView.setText(getResources().getString(
					R.string.p2refresh_refresh_lasttime)
					+ new SimpleDateFormat(DATE_FORMAT_STR, Locale.CHINA)
							.format(new Date()));
			dateString = lastUpdatedTextView.getText().toString();
			util.saveSharedPre(context, "lASTUPDATEIME", dateString);
			changeHeaderViewByState();
			invalidate();
			scrollTo(0, 0);
		}
	}

	// call listener method
	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * 新增内容的方法
	 * 
	 * @param view
	 */
	public void addChild(View view) {
		innerLayout.addView(view);
	}

	/**
	 * The index counts the header as position 0, so index 0 puts the view above the header.
	 */
	public void addChild(View view, int index) {
		innerLayout.addView(view, index);
	}

	public void removeAllChildren() {
		innerLayout.removeAllViews();
		// Re-adding the header keeps it the first child after clearing.
		innerLayout.addView(headView);
	}

	/**
	 * 刷新显示的方法
	 */
	public void setRefreshable(boolean isRefreshable) {
		// Only shows or hides the header; whether pulls are handled still depends on
		// setonRefreshListener.
		if (isRefreshable) {
			headView.setVisibility(View.VISIBLE);
		} else {
			headView.setVisibility(View.GONE);
		}
	}

	public TextView getLastUpdatedTextView() {
		return lastUpdatedTextView;
	}

	public TextView gettipsTextview() {
		return tipsTextview;
	}

	public ImageView gethead_refrash() {
		return head_refrash;
	}

	public ImageView gethead_state() {
		return head_state;
	}

	public ImageView getimg_true() {
		return img_true;
	}

}
