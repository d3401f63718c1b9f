/*
 * Builds help rows from two parallel string-resource arrays, one title and one body per row,
 * sizing each part from fractions passed to DateStringUtils.toScreenWidth. HelpItemClickListener
 * calls setExpandedPosition and then notifyDataSetChanged, so the next getView pass shows or hides
 * the tapped row's body and swaps its two arrow glyphs, drawn in the KKIcon font from KlHelp's
 * assets.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.app.util.DateStringUtils;

/**
 * Help list of nine fixed entries; only the row at expandedPosition applies its stored state when
 * it is drawn.
 */
class PrincipleListAdapter extends BaseAdapter {

  private Context context;

  final KlHelp help;

  /**
   * titleIds and dialogIds must keep the same length and order, since getCount uses
   * titleIds.length and getView indexes both with one position.
   */
  private int[] titleIds = {R.string.principle_text1, R.string.principle_text2, R.string.principle_text3, R.string.principle_text4,
      R.string.principle_text5, R.string.principle_text6, R.string.principle_text7, R.string.principle_text8, R.string.principle_text9};

  private int[] dialogIds = {R.string.principle_dialog1, R.string.principle_dialog2, R.string.principle_dialog3, R.string.principle_dialog4,
      R.string.principle_dialog5, R.string.principle_dialog6, R.string.principle_dialog7, R.string.principle_dialog8, R.string.principle_dialog9};

  /**
   * One flag per row, sized to match the nine titles.
   */
  private boolean[] expandedStates = new boolean[9];

  /**
   * -1 means no row has been tapped yet, so no row applies stored state.
   */
  private int expandedPosition = -1;

  /**
   * Overwritten on each getView call, so these point only at the most recently built row.
   */
  private TextView titleView;
  private TextView contentView;
  private TextView arrowView;
  private TextView arrowDownView;
  private View dividerView;

  /**
   * Toggles the tapped row's flag: tapping row 2 twice sets it true then false while
   * expandedPosition stays 2. Out-of-range positions update expandedPosition but toggle nothing.
   */
  public void setExpandedPosition(int position) {
    expandedPosition = position;
    if (position >= 0 && position < expandedStates.length) {
      expandedStates[position] = !expandedStates[position];
    }
  }

  public PrincipleListAdapter(KlHelp help, Context context) {
    super();
    this.help = help;
    this.context = context;
  }

  @Override
  public int getCount() {
    return titleIds.length;
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.kl_principle_list_item, null);
    titleView = (TextView) view.findViewById(R.id.tv_principle_item);
    contentView = (TextView) view.findViewById(R.id.tv_item_content);
    arrowView = (TextView) view.findViewById(R.id.tv_principle_arrow);
    arrowDownView = (TextView) view.findViewById(R.id.tv_principle_arrowDown);
    dividerView = (View) view.findViewById(R.id.help_line1);

    Typeface mfont = Typeface.createFromAsset(this.help.getAssets(), "fonts/KKIcon.ttf");
    arrowView.setTypeface(mfont);
    arrowDownView.setTypeface(mfont);

    dividerView.getLayoutParams().height = DateStringUtils.toScreenWidth(0.00625);

    RelativeLayout rela = (RelativeLayout) view.findViewById(R.id.principle_listRela);

    rela.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);

    // 设定RelativeLayout左右padding
    rela.setPadding(DateStringUtils.toScreenWidth(0.046875), 0, DateStringUtils.toScreenWidth(0.046875), 0);

    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));

    arrowView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.078125));
    arrowDownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.078125));

    // 设定contentview中文字距离边距的距离
    contentView.setPadding(DateStringUtils.toScreenWidth(0.078125), DateStringUtils.toScreenWidth(0.021875), DateStringUtils.toScreenWidth(0.0625),
        DateStringUtils.toScreenWidth(0.021875));

    contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
    contentView.setLineSpacing(DateStringUtils.toScreenWidth(0.0625), 0f);

    titleView.setText(titleIds[position]);
    contentView.setText(dialogIds[position]);

    // Body text swallows its touches, so touching it does not produce the row's item click.
    contentView.setOnTouchListener(new ConsumeTouchListener(this));

    // Only the tapped row is set here; every other row keeps its layout-file visibilities, so an
    // opened row returns to its defaults once another row is tapped.
    if ((expandedPosition == position)) {
      // Flag true shows the body and down arrow and hides the right arrow; flag false does the
      // reverse.
      if (expandedStates[position]) {
        contentView.setVisibility(View.VISIBLE);
      } else {
        contentView.setVisibility(View.GONE);
      }
      if (!expandedStates[position]) {
        arrowView.setVisibility(View.VISIBLE);
      } else {
        arrowView.setVisibility(View.GONE);
      }
      if (expandedStates[position])
        arrowDownView.setVisibility(View.VISIBLE);
      else
        arrowDownView.setVisibility(View.GONE);
    }


    LinearLayout bottomll = (LinearLayout) view.findViewById(R.id.bom_bank_linear);
    bottomll.setPadding(0, 0, DateStringUtils.toScreenWidth(0.046875), 0);
    ((LinearLayout.LayoutParams) bottomll.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.046875);

    TextView bottomTv = (TextView) view.findViewById(R.id.bom_bank_tv);
    // Bottom sizes are fractions scaled by 0.3125: the text size is 0.1400 * 0.3125 = 0.04375 of
    // the toScreenWidth base.
    bottomTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1400 * 0.3125));
    bottomTv.setPadding(0, 0, 0, DateStringUtils.toScreenWidth(0.030 * 0.3125));

    ImageView bottomIv = (ImageView) view.findViewById(R.id.bom_bank_iv);

    ((LinearLayout.LayoutParams) bottomIv.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.05 * 0.3125);
    bottomIv.getLayoutParams().width = DateStringUtils.toScreenWidth(0.22000 * 0.3125);
    bottomIv.getLayoutParams().height = DateStringUtils.toScreenWidth(0.14000 * 0.3125);



    // Only the last row sets the bottom bar visible; 0 is View.VISIBLE.
    if (position == titleIds.length - 1) {
      bottomll.setVisibility(0);
    }

    return view;
  }


}
