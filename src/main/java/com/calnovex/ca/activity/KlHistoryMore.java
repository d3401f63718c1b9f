/*
 * Shows a history screen: it loads stored product records into a list of RecordItem rows and sizes
 * a user-info header from fractions of the screen width. setThisView sets the order. The title
 * bars are resized, a HistoryHandler is registered, and views are bound. Then layout is adjusted,
 * records are loaded, and only after that is the adapter built over the shared items list. The
 * header shows the masked phone and ID. For the avatar it shows a glyph, a stored bitmap, or
 * starts a background PhotoLoader when no bitmap is stored yet.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.model.ProductRecord;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.HistoryGroup;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class KlHistoryMore extends BaseActivity {
	/**
	 * Rows shared with HistoryAdapter. loadRecords fills it before the adapter is created, and
	 * nothing here clears it, so each call appends more rows.
	 */
	private List items = new ArrayList();
	private ListView recordList;
	HistoryAdapter adapter;
	AlertDialog.Builder dialogBuilder;
	MessageDialog messageDialog;
	String label;
	private View recordLine;
	public static String title;

	/**
	 * Loads a HistoryGroup through DataManager and turns each record with a positive timestamp
	 * into a RecordItem. Every field is made text by concatenation with an empty string.
	 */
	private void loadRecords() {
		HistoryGroup tx = new HistoryGroup();
		DataManager.getInstance(this).load(tx);
		List l = tx.getRecords();
		// An empty record list adds nothing, so the list view shows no rows.
		if ((tx == null) || (l.size() <= 0)) {
		} else {

			for (int i = 0; i < l.size(); i++) {
				ProductRecord pr = (ProductRecord) l.get(i);
				// Records whose timestamp is zero or negative are left out of the list.
				if (pr.getTimestamp() > 0) {
					String price = pr.getPrice() + "";
					String name = pr.getName() + "";
					String serial = pr.getSerial() + "";
					String category = pr.getCategory() + "";
					String brand = pr.getBrand() + "";
					String origin = pr.getOrigin() + "";
					String width = pr.getWidth() + "";
					String barcode = pr.getBarcode() + "";

					RecordItem item = new RecordItem();
					item.setTimestamp(pr.getTimestamp() + "");
					item.setOrigin(origin);
					// An empty brand gives an empty note. Otherwise the note is the brand as
					// returned by formatCardNo.
					if (brand.length() > 0) {
						item.setNote(MaskUtil.formatCardNo(brand));
					} else {
						item.setNote("");
					}
					item.setSerial(serial);
					if (category.length() >= 10) {
						// Only a category of at least 10 characters yields a date, taken from its
						// first 10.
						item.setDate(category.substring(0, 10));
					} else {
						item.setDate("");
					}
					item.setPrice(price);
					item.setWidth(width);
					item.setName(category);
					item.setBarcode(barcode);
					if (name.length() >= 10) {
						// This replaces the name set from category above; only a name of at least
						// 10 characters is kept, cut to its first 10.
						item.setName(name.substring(0, 10));
					} else {
						item.setName("");
					}
					// Rows keep the order in which the group returned the records.
					items.add(item);
				}

			}

		}

	}

	/**
	 * Sizes depend only on screen width through toScreenWidth. This needs bindViews to have run
	 * first, or recordLine and recordList are null.
	 */
	private void adjustLayout() {
		recordLine.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		recordList.setDividerHeight(DateStringUtils.toScreenWidth(0.015625));
	}

	private void bindViews() {
		recordList = (ListView) findViewById(R.id.listView_record);
		recordLine = (View) findViewById(R.id.record_line);
	}

	@Override
	public int getThisLayout() {
		return R.layout.kl_history_more;

	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		setTitleBarInfoResize();
		setKl_record_h(new HistoryHandler(this, Looper.myLooper()));
		bindViews();
		adjustLayout();
		loadRecords();
		adapter = new HistoryAdapter(this, this, items);
		recordList.setAdapter(adapter);
		// Row clicks go to HistoryItemClickListener, which is given this activity.
		recordList.setOnItemClickListener(new HistoryItemClickListener(this));
		// The builder gets its icon, title and positive button handled by HistoryDialogListener.
		// It is not shown here.
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setIcon(R.drawable.icon).setTitle("卡小二提示").setPositiveButton("确定", new HistoryDialogListener(this));
	}

	@Override
	public void setTitleBarInfoResize() {

		View v = findViewById(R.id.rl_userinfos);
		if (v == null)
			return;

		// An empty or missing USER_PHOTO preference selects the glyph avatar. Any other value
		// selects the stored bitmap path.
		String userPhoto = PrefsUtil.getPreference(this, "USER_PHOTO");

		((ViewGroup.MarginLayoutParams) ((RelativeLayout) findViewById(R.id.rl_userinfos)).getLayoutParams()).height = DateStringUtils.toScreenWidth(0.21875);
		TextView tv_user = (TextView) findViewById(R.id.tv_user);
		MarginLayoutParams mlParams = (MarginLayoutParams) tv_user.getLayoutParams();
		mlParams.width = DateStringUtils.toScreenWidth(0.21875);
		// Height copies the width, so the glyph box is square.
		mlParams.height = mlParams.width;
		tv_user.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf"));
		tv_user.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.140625));
		ImageView tv_user_iv = (ImageView) findViewById(R.id.tv_user_iv);
		tv_user_iv.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.32);

		MarginLayoutParams mlParams2 = (MarginLayoutParams) tv_user_iv.getLayoutParams();
		mlParams2.width = DateStringUtils.toScreenWidth(0.15);
		mlParams2.height = DateStringUtils.toScreenWidth(0.15625);
		mlParams2.leftMargin = DateStringUtils.toScreenWidth(0.04375);
		mlParams2.rightMargin = DateStringUtils.toScreenWidth(0.015625);

		((MarginLayoutParams) ((LinearLayout) findViewById(R.id.ll_userinfo)).getLayoutParams()).width = DateStringUtils.toScreenWidth(0.56875);
		// layout text contents
		TextView tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.32);
		tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
		// A null or empty name shows the fixed default text instead.
		String name = klData.getName();
		if (name == null || name.length() == 0)
			name = "卡小二";
		tv_name.setText(name); // 客户姓名
		MarginLayoutParams mlParams11 = (MarginLayoutParams) tv_name.getLayoutParams();

		TextView tv_mb = (TextView) findViewById(R.id.tv_mb);
		tv_mb.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.24);
		tv_mb.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		String ph = klData.getMb();
		// A missing phone shows a fixed run of asterisks. Otherwise maskCardNo is called with 3
		// and 4.
		if (ph == null || ph.length() == 0) {
			ph = "***********";
		} else {
			ph = MaskUtil.maskCardNo(klData.getMb(), 3, 4);
		}
		MarginLayoutParams mlParams3 = (MarginLayoutParams) tv_mb.getLayoutParams();

		tv_mb.setText("手机号：" + ph);
		TextView tv_id = (TextView) findViewById(R.id.tv_id);
		tv_id.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.24);
		tv_id.getLayoutParams().width = DateStringUtils.toScreenWidth((double) 0.8125);
		tv_id.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		String id = klData.getId();
		// A missing ID shows the asterisk placeholder. Otherwise maskCardNo gets 4 and 4.
		if (id == null || id.length() == 0) {
			id = "***********";
		} else {
			id = MaskUtil.maskCardNo(klData.getId(), 4, 4);
		}
		tv_id.setText("身份证：" + id);
		MarginLayoutParams mlParams4 = (MarginLayoutParams) tv_id.getLayoutParams();

		// tv_user_ref
		TextView tv_user_ref = (TextView) findViewById(R.id.tv_user_ref);
		// This view is hidden on every path through this method.
		tv_user_ref.setVisibility(View.GONE);
		if (userPhoto == null || userPhoto.length() <= 0) {
			// icon glyph picked by the parity of the second-to-last ID digit
			String idn = klData.getId();
			// The icon glyph depends on the parity of the second-to-last character of the ID
			// number; for an ID ending "...37X", "7" is odd, so "G" is shown. Without such a
			// digit, "G" is shown.
			if (secondLastIdDigitIsEven(idn)) {
				tv_user.setText("$");
			} else
				tv_user.setText("G");

		} else {
			// When a bitmap is stored under "userphoto", it takes the glyph view's place. The info
			// block is then anchored to the right of the image.
			if (DataManager.loadBitmap("userphoto") != null) {
				tv_user_iv.setImageBitmap(DataManager.loadBitmap("userphoto"));
				tv_user_iv.setVisibility(View.VISIBLE);
				findViewById(R.id.tv_user).setVisibility(View.GONE);
				((RelativeLayout.LayoutParams) findViewById(R.id.ll_userinfo).getLayoutParams())
						.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);
			} else {
				// With no stored bitmap, a PhotoLoader runs on a new thread with this activity,
				// and the header keeps its glyph view for now.
				new Thread(new PhotoLoader(this)).start();
			}
		}

	}
}
