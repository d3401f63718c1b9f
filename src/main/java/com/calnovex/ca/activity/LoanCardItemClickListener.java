/*
 * Returns the card tapped in KlLoanChangeCard's list to the screen that started it, then closes
 * the screen.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnovex.app.util.CardInfo;

class LoanCardItemClickListener implements AdapterView.OnItemClickListener {
    final KlLoanChangeCard card;

    LoanCardItemClickListener(KlLoanChangeCard card) { this.card = card; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        // The tapped position indexes BaseActivity.DEBIT_SDJ_CARD directly, so the adapter must
        // list cards in that list's order; category, address, remark and status become DATA,
        // BankName, CardLoc and CardID.
        card.cardAdapter.setSelectedCard(which, "");
        String tempCardID = ((CardInfo) BaseActivity.DEBIT_SDJ_CARD.get(which)).getCategory();
        String tempCardPosition = ((CardInfo) BaseActivity.DEBIT_SDJ_CARD.get(which)).getRemark();
        Intent back = new Intent();
        back.putExtra("DATA",tempCardID);
        back.putExtra("BankName",((CardInfo) BaseActivity.DEBIT_SDJ_CARD.get(which)).getAddress());
        back.putExtra("CardLoc", tempCardPosition);
        back.putExtra("CardID", ((CardInfo) BaseActivity.DEBIT_SDJ_CARD.get(which)).getStatus());
        // The result code is 500, not RESULT_OK, so the caller must check for 500.
        card.setResult(500, back);
        card.finish();
    }
}
