package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;

// Debit card entry: if user previously set up card info, go to list; otherwise open edit form
class DebitEntryClickListener implements View.OnClickListener {
    final PmPayThurderActivity activity;

    DebitEntryClickListener(PmPayThurderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no network only the tip is shown and no page is opened.
        if (!PmPayThurderActivity.chkNetWork()) {
            PmPayThurderActivity.setNetWorkTip(activity);
        } else {
            Intent intent = new Intent();
            String hasPayed = PmPayThurderActivity.prefsUtil.getPreference(
                    activity.context, "HAS_PAYED");
            CardListRequest clist = new CardListRequest();
            // The card list is loaded into clist before the check below reads its items.
            DataManager.getInstance(activity).loadCardList(clist);
            // Goes to the list only when HAS_PAYED is non-empty and at least one card is stored; a
            // null or empty preference or an empty list opens the edit form.
            if (hasPayed != null
                    && (hasPayed == null || hasPayed.length() > 0)
                    && clist.getItems() != null && !clist.getItems().isEmpty()) {
                // user has cards stored
                intent.setClass(activity,
                        PmDebitListActivity.class);
                activity.topage(intent);
            } else {
                // no stored cards: open the edit form
                PmPayThurderActivity.pmData.dno_hold = true;
                // dno_hold is set on the shared pmData before the edit page is opened.
                intent.setClass(activity,
                        PmDebitEditActivity.class);
                activity.topage(intent);
            }
        }
    }
}
