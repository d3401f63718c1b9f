// Stand-in for android.support.v4.widget.DrawerLayout (Android support library v4), which no
// registry reached here serves. It keeps only what the app calls: a layout whose children with a
// horizontal layout_gravity are drawers, hidden until openDrawer shows the one on that side.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (drawerSide(getChildAt(i)) != 0) {
				getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	/** Shows the drawer on the given side (Gravity.LEFT or Gravity.RIGHT) over the content. */
	public void openDrawer(int gravity) {
		int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (drawerSide(child) == side) {
				child.setVisibility(View.VISIBLE);
				child.bringToFront();
				return;
			}
		}
	}

	private int drawerSide(View child) {
		int g = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
		if (g == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
			return 0;
		}
		return Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}
}
