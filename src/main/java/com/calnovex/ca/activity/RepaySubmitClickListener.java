/*
 * After the network check, this reads the displayed card numbers with spaces removed and the typed
 * amount, and gathers every failed check into one newline-separated message. If any check fails,
 * the message is shown with PaymentService.showAlert. Otherwise it stamps pmData with a new
 * requestId and the amount, then starts an "HTCP_CHECKOLD" PaymentRequestTask on a new thread
 * behind a progress dialog.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.MessageDialog;

import java.util.UUID;

// Repayment query submit: validate all fields, then query the repayment status
class RepaySubmitClickListener implements View.OnClickListener {
    final PmPayThurderActivity activity;

    RepaySubmitClickListener(PmPayThurderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PmPayThurderActivity.chkNetWork()) {
            PmPayThurderActivity.setNetWorkTip(activity);
        } else {
            // clear pending login flag
            PmPayThurderActivity.prefsUtil.savePreference(
                    activity, "OU_LOGIN", "");
            // Both card numbers come from the text that PayHandler's 201 and 202 branches set, not
            // from pmData directly.
            String creditCard = activity.views.cardNumber
                    .getText().toString().replaceAll(" ", "");
            String debitCard = activity.views.debitCardNumber
                    .getText().toString().replaceAll(" ", "");
            String amount = activity.views.amountInput.getText()
                    .toString();
            // validate repayment inputs
            String validationError = "";
            // Each check appends its own line, so an empty credit card and an empty debit card
            // produce two lines in one alert.
            if (creditCard.length() == 0 || PaymentService.hasNonAscii(creditCard)) {
                validationError += "请填写信用卡号\n";
            }
            if (debitCard.length() == 0 || PaymentService.hasNonAscii(debitCard)) {
                validationError += "请填写借记卡号\n";
            }
            // The \d+ test keeps parseInt to digit strings only. A digit string above 2147483647
            // still reaches parseInt, which then throws NumberFormatException.
            if (amount.length() == 0 || PaymentService.hasNonAscii(amount)
                    || !amount.matches("\\d+")) {
                validationError += "请填写还款金额\n";
            } else if (Integer.parseInt(amount) < PaymentService
                    .getMaxPayment("MIN")) {
                validationError += "还款金额应大于" + PaymentService.getMaxPayment("MIN") + "元\n";
            } else {
                // sameCardLoan from PayHandler's 202 branch selects the upper bound, and equality
                // passes. With a bound of 500, for example, 500 is accepted and 501 adds a
                // message.
                if (activity.sameCardLoan) {
                    if (Integer.parseInt(amount) > PaymentService
                            .getMaxPayment(PmPayThurderActivity.pmData.d_logo)) {
                        validationError += "还款金额应小于等于"
                                + PaymentService
                                .getMaxPayment(PmPayThurderActivity.pmData.d_logo)
                                + "元\n";
                    }
                } else {
                    if (!activity.sameCardLoan) {
                        if (Integer.parseInt(amount) > BaseActivity.MAX_NEWUSER) {
                            validationError += "还款金额应小于等于"
                                    + BaseActivity.MAX_NEWUSER + "元\n";
                        }
                    }
                }
            }

            // An empty message means every check passed.
            if (validationError.length() <= 0) {
                // proceed with repayment query
                PmPayThurderActivity.pmData.requestId = UUID.randomUUID()
                        .toString().replaceAll("-", "");
                PmPayThurderActivity.pmData.amt = Integer
                        .parseInt(amount);
                activity.progressDialog = new MessageDialog(
                        activity, R.style.Kxe_note, "正在查询还款信息...");
                activity.progressDialog
                        .setCanceledOnTouchOutside(false);
                activity.progressDialog.show();
                Thread thread = new Thread(new PaymentRequestTask(
                        "HTCP_CHECKOLD",
                        PmPayThurderActivity.pmData, activity));
                thread.start();
            } else {
                PaymentService.showAlert(activity.context,
                        validationError);
            }
        }
    }
}
