/*
 * Shares the current invite code to the tapped share target, then closes the share dialog.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class InviteItemClickListener implements AdapterView.OnItemClickListener
{
   final KlSendInviteCodeActivity activity;
   private final List       shareItems;

   InviteItemClickListener(KlSendInviteCodeActivity activity, List list)
   {
      this.activity = activity;
      shareItems = list;
   }

   public void onItemClick(AdapterView adapterview, View view, int position, long id)
   {
      // position indexes the list given to the constructor, so that list must hold InviteCodeEntry
      // items in the adapter's order.
      InviteCodeEntry item = (InviteCodeEntry) shareItems.get(position);
      // The text is head, code, tail: head Use, code AB12 and tail ! give Use AB12!;
      // String.valueOf turns a null head into the text null.
      activity.shareToTarget(
            activity.shareTitleText,
            new StringBuilder(String.valueOf(activity.shareTextHead)).append(activity.emptyText)
                  .append(activity.shareTextTail).toString(), activity, item);
      activity.dismissShareDialog();
   }
}
