/*
 * Collects a company's name, phone, fax and email, checks them, and hands them to background
 * requests. setThisView registers a KlVerifyCareerHandler on the current looper, binds and sizes
 * the views, and fills them from PreferenceStore. The verify-code button stores the email in
 * klData and starts a KLGETVERIFYCODE request. The confirm button writes all values to
 * PreferenceStore and klData, validates them, and then starts either KLVERIFYCAREER_EMAILCODE or
 * KLVERIFYCAREER, depending on whether rowLayout4 is shown. Phone and fax are each saved as one
 * "main-ext" string, which restoreSavedData splits back into two fields.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.util.UtilFinal;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.app.util.TextUtils;
import com.calnovex.ca.view.MessageDialog;

/**
 * Screen for company details: name, phone and fax (each a main part plus an extension), email, and
 * an optional verification code. Input is saved to PreferenceStore and klData, then a KlCommunicationThread
 * is started on a background thread.
 */
public class KlVerifyCareer extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    /**
     * Rebuilt on every confirm click, so each message gets a fresh builder whose positive button
     * goes to a new KlVerifyCareerDialogListener.
     */
    private AlertDialog.Builder dialog;
    private LinearLayout formLayout;
    private EditText nameField;
    private EditText phoneField;
    private EditText phoneExtField;
    private EditText emailField;
    /**
     * On this screen it holds the verification code, which is read only when rowLayout4 is
     * visible.
     */
    private EditText emergencyContactField;
    private EditText faxField;
    private EditText faxExtField;
    private Button getVerifyButton;
    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label4;
    private TextView label5;
    private LinearLayout rowLayout1;
    private LinearLayout rowLayout2;
    private LinearLayout rowLayout3;
    /**
     * Package-private; on confirm, its visibility decides which request is sent: VISIBLE needs a
     * code, GONE sends without one.
     */
    LinearLayout rowLayout4;
    private TextView iconLabel2;
    private TextView iconLabel3;
    private View dividerLine;

    /**
     * Replaced each time a request starts; it is created with outside-touch cancelling turned off.
     */
    MessageDialog loadingDialog;
    AlertDialog.Builder spareDialog;

    /**
     * Null preferences become empty text. A stored "010-1234" fills "010" and "1234"; a stored
     * value without "-" clears both fields rather than putting it in the main field.
     */
    private void restoreSavedData() {
        String comPhone = PreferenceStore.getComPhone() == null ? "" : PreferenceStore.getComPhone();
        String comFax = PreferenceStore.getComFax() == null ? "" : PreferenceStore.getComFax();

        nameField.setText(PreferenceStore.getComName() == null ? "" : PreferenceStore.getComName());
        if (comPhone.contains("-")) {
            // keep empty parts so that "-" or "010-" still yield two entries
            String[] phoneParts = comPhone.split("-", -1);
            // Only the first two parts are shown, so "010-12-34" fills "010" and "12" and drops
            // the rest.
            phoneField.setText(phoneParts[0]);
            phoneExtField.setText(phoneParts[1]);
        } else {
            phoneField.setText("");
            phoneExtField.setText("");
        }
        if (comFax.contains("-")) {
            String[] faxParts = comFax.split("-", -1);
            faxField.setText(faxParts[0]);
            faxExtField.setText(faxParts[1]);
        } else {
            faxField.setText("");
            faxExtField.setText("");
        }
        emailField.setText(PreferenceStore.getComEmail() == null ? "" : PreferenceStore.getComEmail());
    }

    /**
     * Must run after bindViews, because it reads the view fields and their layout params. Every
     * size comes from DateStringUtils.toScreenWidth with a fractional factor, and text size unit 0
     * is pixels, so text follows that helper's result. Field heights use 0.125 and inner padding
     * uses 0.03125, a quarter of that factor.
     */
    private void applyLayoutSizes() {
        formLayout.setPadding(DateStringUtils.toScreenWidth(0.04375),
                DateStringUtils.toScreenWidth(0.046875),
                DateStringUtils.toScreenWidth(0.04375),
                DateStringUtils.toScreenWidth(0.046875));

        label1.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
        label2.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
        label3.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
        label4.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
        label5.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) rowLayout1.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.03125);
        ((LinearLayout.LayoutParams) rowLayout2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.03125);
        ((LinearLayout.LayoutParams) rowLayout3.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.03125);
        ((LinearLayout.LayoutParams) rowLayout4.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.03125);

        ((LinearLayout.LayoutParams) nameField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0625);
        nameField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        nameField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        nameField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) phoneField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0625);
        // Only the main part gets a fixed width (factor 0.21875); the extension keeps its width
        // from the layout.
        phoneField.getLayoutParams().width = DateStringUtils.toScreenWidth(0.21875);
        phoneField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        phoneField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        phoneField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) iconLabel2.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        ((LinearLayout.LayoutParams) phoneExtField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        phoneExtField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        phoneExtField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        phoneExtField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) faxField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0625);
        faxField.getLayoutParams().width = DateStringUtils.toScreenWidth(0.21875);
        faxField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        faxField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        faxField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) iconLabel3.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        ((LinearLayout.LayoutParams) faxExtField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        faxExtField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        faxExtField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        faxExtField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) emailField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0625);
        emailField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        emailField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        emailField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) emergencyContactField.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.01875);
        emergencyContactField.getLayoutParams().width = DateStringUtils.toScreenWidth(0.33125);
        emergencyContactField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        emergencyContactField.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125));
        emergencyContactField.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));

        ((LinearLayout.LayoutParams) getVerifyButton.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.03125);
        getVerifyButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        getVerifyButton.setTextSize(0, DateStringUtils.toScreenWidth(0.046875));

        confirmButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
        confirmButton.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));

        dividerLine.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);

        setBomBankIcon();
    }

    /**
     * Must run before applyLayoutSizes and restoreSavedData, which dereference these fields. Both
     * separator labels use a font loaded from assets, and createFromAsset throws if the asset is
     * missing.
     */
    private void bindViews() {
        confirmButton = (Button) this.findViewById(R.id.credit_careerConfirm);
        formLayout = (LinearLayout) findViewById(R.id.career_linear1);
        nameField = (EditText) findViewById(R.id.career_etName);
        phoneField = (EditText) findViewById(R.id.career_etPhone);
        phoneExtField = (EditText) findViewById(R.id.career_etPhone_);
        emailField = (EditText) findViewById(R.id.career_etEmail);
        emergencyContactField = (EditText) findViewById(R.id.career_etEC);
        dividerLine = findViewById(R.id.carrer_line1);
        faxField = (EditText) findViewById(R.id.career_etFax);
        faxExtField = (EditText) findViewById(R.id.career_etFax_);
        getVerifyButton = (Button) this.findViewById(R.id.career_getVerifyBtn);
        label1 = (TextView) findViewById(R.id.career_tv1);
        label2 = (TextView) findViewById(R.id.career_tv2);
        label3 = (TextView) findViewById(R.id.career_tv3);
        label4 = (TextView) findViewById(R.id.career_tv4);
        label5 = (TextView) findViewById(R.id.career_tv5);
        rowLayout1 = (LinearLayout) findViewById(R.id.career_linear2_1);
        rowLayout2 = (LinearLayout) findViewById(R.id.career_linear2_2);
        rowLayout3 = (LinearLayout) findViewById(R.id.career_linear2_3);
        rowLayout4 = (LinearLayout) findViewById(R.id.career_linear2_4);
        iconLabel2 = (TextView) findViewById(R.id.career_tv2_);
        iconLabel3 = (TextView) findViewById(R.id.career_tv3_);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
        iconLabel2.setTypeface(iconFont);
        iconLabel3.setTypeface(iconFont);
    }

    @Override
    public int getThisLayout() {
        return R.layout.kl_verify_career;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.career_getVerifyBtn:
                // The email is stored in klData before the empty check, so an empty value is still
                // recorded there.
                String email = emailField.getText().toString().trim() == null
                        ? "" : emailField.getText().toString().trim();
                klData.setCareerEmail(email);
                if (email.equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.input_email), Toast.LENGTH_SHORT).show();
                } else {
                    // The request thread starts before the loading dialog is built; that dialog
                    // ignores touches outside it.
                    Thread kl_certifyInfo = new Thread(new KlCommunicationThread("KLGETVERIFYCODE", this));
                    kl_certifyInfo.start();
                    loadingDialog = new MessageDialog(this, R.style.Kxe_note, "正在获取验证码...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                }
                break;

            case R.id.credit_careerConfirm:
                dialog = new AlertDialog.Builder(this);
                dialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("消息对话框")
                        .setPositiveButton("确定", new KlVerifyCareerDialogListener(this));
                String companyName = nameField.getText().toString().trim() == null
                        ? "" : nameField.getText().toString().trim();
                String companyPhoneMain = phoneField.getText().toString().trim() == null
                        ? "" : phoneField.getText().toString().trim();
                String companyPhoneExt = phoneExtField.getText().toString().trim() == null
                        ? "" : phoneExtField.getText().toString().trim();
                String companyEmail = emailField.getText().toString().trim() == null
                        ? "" : emailField.getText().toString().trim();
                String companyFaxMain = faxField.getText().toString().trim() == null
                        ? "" : faxField.getText().toString().trim();
                String companyFaxExt = faxExtField.getText().toString().trim() == null
                        ? "" : faxExtField.getText().toString().trim();

                // Values are saved and copied to klData before any check, so rejected input is
                // still kept and restored next time. Empty extensions give strings such as "010-",
                // which restoreSavedData splits back into "010" and "".
                PreferenceStore.setComName(companyName);
                PreferenceStore.setComPhone(companyPhoneMain + "-" + companyPhoneExt);
                PreferenceStore.setComFax(companyFaxMain + "-" + companyFaxExt);
                PreferenceStore.setComEmail(companyEmail);

                klData.careerCompany = companyName;
                klData.setCareerTel(companyPhoneMain + "-" + companyPhoneExt);
                klData.setCareerFax(companyFaxMain + "-" + companyFaxExt);
                klData.setCareerEmail(companyEmail);

                // Name, main phone, email and main fax are required; both extensions may be empty.
                if (!companyName.equals("") && !companyPhoneMain.equals("") && !companyEmail.equals("") && !companyFaxMain.equals("")) {
                    // Names with fewer than two Chinese characters, as counted by
                    // TextUtils.countChinese, are refused.
                    if (TextUtils.countChinese(companyName) < 2) {
                        dialog.setMessage("您输入的公司名称不符合要求！").show();
                        break;
                    } else if (!companyPhoneMain.startsWith("0") && !companyPhoneMain.startsWith("8")) {
                        dialog.setMessage("电话号码必须是座机,且应输入区号！").show();
                        break;
                    } else if (!companyFaxMain.startsWith("0") && !companyFaxMain.startsWith("8")) {
                        dialog.setMessage("传真号码必须是座机,且应输入区号！").show();
                        break;
                    } else if (!TextUtils.isValidEmail(companyEmail)) {
                        dialog.setMessage("邮箱地址格式不正确！").show();
                        break;
                    } else {
                        // reject addresses whose domain belongs to a public mail provider
                        companyEmail = companyEmail.substring(companyEmail.indexOf("@") + 1).toUpperCase();
                        // Upper-casing the shared static list makes the match case-insensitive,
                        // and the list stays upper-cased for everything else that reads it.
                        UtilFinal.emailSurfix = UtilFinal.emailSurfix.toUpperCase();
                        // A plain substring test on the whole list text, so a domain matches
                        // wherever it appears inside it, not only as a full entry.
                        if (UtilFinal.emailSurfix.contains(companyEmail)) {
                            dialog.setMessage("不能使用公共邮箱验证，请输入您企业邮箱！").show();
                            break;
                        } else if (rowLayout4.getVisibility() == 0) {
                            String verifyCode = emergencyContactField.getText().toString().trim() == null
                                    ? "" : emergencyContactField.getText().toString().trim();
                            // The code goes to klData before the empty check, so an empty code is
                            // still recorded.
                            klData.setCareerEmailCode(verifyCode);
                            if (verifyCode.equals("")) {
                                dialog.setMessage("请输入验证码！").show();
                                break;
                            } else {
                                // Locks the entered details while the code request runs; nothing
                                // in this class enables them again.
                                nameField.setEnabled(false);
                                phoneField.setEnabled(false);
                                phoneExtField.setEnabled(false);
                                faxField.setEnabled(false);
                                faxExtField.setEnabled(false);
                                emailField.setEnabled(false);
                                Thread kl_certifyInfo = new Thread(new KlCommunicationThread("KLVERIFYCAREER_EMAILCODE", this));
                                kl_certifyInfo.start();
                                loadingDialog = new MessageDialog(this, R.style.Kxe_note, "正在验证信息...");
                                loadingDialog.setCanceledOnTouchOutside(false);
                                loadingDialog.show();
                            }
                        } else if (rowLayout4.getVisibility() == 8) {
                            Thread kl_certifyInfo = new Thread(new KlCommunicationThread("KLVERIFYCAREER", this));
                            kl_certifyInfo.start();
                            loadingDialog = new MessageDialog(this, R.style.Kxe_note, "正在验证职业信息...");
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.show();
                        }
                    }
                } else {
                    // Shown when any of the four required fields is empty.
                    dialog.setMessage(getResources().getString(R.string.input_info)).show();
                }
                break;
        }
    }

    @Override
    public void setThisView() {
        // The handler is registered on the calling thread's looper before the views are bound.
        // Listeners are attached last, so clicks arrive only once the fields hold views and the
        // saved data.
        setTitleBarResize();

        setKl_career_h(new KlVerifyCareerHandler(this, Looper.myLooper()));

        bindViews();
        applyLayoutSizes();
        restoreSavedData();
        confirmButton.setOnClickListener(this);
        getVerifyButton.setOnClickListener(this);
    }
}
