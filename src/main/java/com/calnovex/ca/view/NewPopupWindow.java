/*
 * Shows a string array as a clickable list in a popup whose height grows with the item count. The
 * constructor inflates new_poplist, sizes the list and its container through Util.getSR, and wires
 * a PopAdapter and the caller's item-click listener. It makes the popup focusable and dismissible
 * by an outside touch or the menu key. PopAdapter reuses rows through a Holder that looks up and
 * sizes each row's text view only once.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class NewPopupWindow extends PopupWindow{

	private ListView list;
	public NewPopupWindow(Context context, String[] data, AdapterView.OnItemClickListener listener){
		super(context);
		
		View view = LayoutInflater.from(context).inflate(R.layout.new_poplist, null);
		// The view must be focusable in touch mode to receive key events for the listener below.
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean isDone=false;
				// A menu key press dismisses the popup if it is open, and the event is consumed
				// either way. All other keys return false.
				if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN){
		            
		            if(isShowing()){
		               dismiss();
		            }
		            isDone = true;
		         }
				return isDone;
			}
		});
		list = (ListView)view.findViewById(R.id.popList);
		list.setDividerHeight(Util.getSR(0.003125));  
		list.setFocusableInTouchMode(true);
		ViewGroup.MarginLayoutParams vmlpList = (ViewGroup.MarginLayoutParams)list.getLayoutParams();
		vmlpList.width = Util.getSR(0.4375);
		vmlpList.topMargin = Util.getSR(0.00625);
		
		LinearLayout pop_list  = (LinearLayout)view.findViewById(R.id.pop_list);
		ViewGroup.MarginLayoutParams vmlpList1 = (ViewGroup.MarginLayoutParams)pop_list.getLayoutParams();
		// Picks a larger right margin for the list container when BaseActivity.Swidth exceeds 500.
		if(BaseActivity.Swidth>500){
			vmlpList1.rightMargin = Util.getSR(0.015625);
		}else{
			vmlpList1.rightMargin = Util.getSR(0.00625);
		}
		pop_list.setPadding(Util.getSR(0.0125), Util.getSR(0.01875), Util.getSR(0.0125), 0);
		pop_list.setFocusableInTouchMode(true);
	
		PopAdapter adapter = new PopAdapter(context, data);
		list.setAdapter(adapter);
		list.setOnItemClickListener(listener);
		// Heights scale with the item count. For 3 items the container is
		// 3*getSR(0.121875)+getSR(0.00625) and the popup is 3*getSR(0.121875)+getSR(0.0625). An
		// empty array leaves only the constant, and a null array throws NullPointerException in
		// getCount.
		vmlpList1.height = (adapter.getCount()*Util.getSR(0.121875))+Util.getSR(0.00625);
		int popHeight = (adapter.getCount()*Util.getSR(0.121875))+Util.getSR(0.0625);
		
		this.setContentView(view);
		this.setWidth(Util.getSR(0.45625));
		this.setHeight(popHeight);
		// A non-null background is what lets a PopupWindow dismiss on outside touches and on the
		// back key.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}
	
	private class PopAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private String[] data;
		
		public PopAdapter(Context context, String[] data){
			this.data = data;
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return data[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View theView  = convertView;
			if(null == convertView){
				// A row is inflated only when there is no recycled view, and its Holder is stored
				// as the view's tag so later calls can reuse it.
				theView  = inflater.inflate(R.layout.new_popitem, null, false);
				theView.setTag(new Holder(theView));
			}
			Holder holder = (Holder)theView.getTag();
			TextView tvItem = holder.getTvItem();
			tvItem.setText(data[position]);
			return theView;
		}

		private class Holder{
			private View itemView = null;
			
			private TextView tvItem = null;
			
			/**
			 * Holder defers the findViewById and the pixel sizing to the first getTvItem call, so
			 * each inflated row does this once and recycled rows reuse the cached view.
			 */
			public Holder(View convertView){
				this.itemView = convertView;
			}

			public TextView getTvItem(){
				if(null==tvItem){
					tvItem = (TextView)itemView.findViewById(R.id.tvPopitem);
					tvItem.getLayoutParams().height = Util.getSR(0.1125);
					tvItem.setTextSize(0, Util.getSR(0.04375));
				}
				return tvItem;
			}
		}
	}
}
