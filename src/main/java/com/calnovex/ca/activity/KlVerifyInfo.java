/*
 * Collects a person's name, ID number and mobile, validates them, and starts a KLVERIFYINFOOLD699
 * background request. setThisView registers a KlVerifyInfoHandler on the current looper, reads the
 * LOGIN extra into loginType, binds, sizes and fills the views from PreferenceStore, and builds
 * one message dialog and one loading dialog that every click reuses. onClick copies the input into
 * klData and checks it. It starts the request only when pmData has no ID, or when pmData matches
 * all three entered values.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.IdCardValidator;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.view.MessageDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KlVerifyInfo extends BaseActivity implements View.OnClickListener {

    private Button nextButton;
    private LinearLayout contentLayout;
    private TextView titleLabel;
    private EditText nameField;
    private EditText phoneField;
    private EditText idNumberField;
    private View dividerLine;

    public static boolean fromLogin = false;
    /**
     * Static, so it holds the last LOGIN extra across instances of this screen.
     */
    public static String loginType;
    private int tapCount = 0;

    /**
     * Built once in setThisView; onClick depends on that having run.
     */
    AlertDialog.Builder dialog;
    MessageDialog loadingDialog;

    String name;
    String idNumber;
    String phone;

    private void restoreSavedData() {
        nameField.setText(PreferenceStore.getName() == null ? "" : PreferenceStore.getName());
        phoneField.setText(PreferenceStore.getMobile() == null ? "" : PreferenceStore.getMobile());
        idNumberField.setText(PreferenceStore.getIdCard() == null ? "" : PreferenceStore.getIdCard());
    }

    // true when the name consists only of Chinese characters, at least two of them
    private boolean isChineseName(String name) {
        char[] nameChars = name.toCharArray();
        boolean isAllChinese = true;

        // Stops at the first character outside the range, so "张a" fails here.
        for (int i = 0; i < nameChars.length; i++) {
            if (!Character.toString(nameChars[i]).matches("[\\u4e00-\\u9fa5]")) {
                isAllChinese = false;
                break;
            }
        }

        Pattern chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = chinesePattern.matcher(name);
        int matchCount = 0;
        while (matcher.find()) {
            int groupCount = 0;
            // The pattern has no groups, so groupCount() is 0 and this loop runs once per match;
            // matchCount ends up equal to the number of Chinese characters.
            while (groupCount <= matcher.groupCount()) {
                groupCount++;
                matchCount++;
            }
        }

        // "张三" gives true with a count of 2. An empty name keeps isAllChinese true but has a count
        // of 0, so it returns false.
        return (isAllChinese) & (matchCount >= 2);
    }

    /**
     * Must run after bindViews. Sizes come from DateStringUtils.toScreenWidth, and unit 0 sets
     * text size in pixels.
     */
    private void applyLayoutSizes() {
        contentLayout.setPadding(DateStringUtils.toScreenWidth(0.0375),
                DateStringUtils.toScreenWidth(0.03125),
                DateStringUtils.toScreenWidth(0.0375),
                DateStringUtils.toScreenWidth(0.040625));
        titleLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.046875));
        ((LinearLayout.LayoutParams) nameField.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.03125);
        nameField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        phoneField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        idNumberField.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        nameField.setPadding(DateStringUtils.toScreenWidth(0.03125), 0, DateStringUtils.toScreenWidth(0.03125), 0);
        idNumberField.setPadding(DateStringUtils.toScreenWidth(0.03125), 0, DateStringUtils.toScreenWidth(0.03125), 0);
        phoneField.setPadding(DateStringUtils.toScreenWidth(0.03125), 0, DateStringUtils.toScreenWidth(0.03125), 0);
        nameField.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
        idNumberField.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
        phoneField.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
        nextButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
        nextButton.setTextSize(0, DateStringUtils.toScreenWidth(0.06875));
        dividerLine.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);

        setBomBankIcon();
    }

    private void bindViews() {
        nextButton = (Button) this.findViewById(R.id.person_verify_nextbtn);
        contentLayout = (LinearLayout) findViewById(R.id.verify1_linear1);
        titleLabel = (TextView) findViewById(R.id.verify1_tv1);
        nameField = (EditText) findViewById(R.id.eT_verify_name);
        phoneField = (EditText) findViewById(R.id.eT_verify_phone);
        idNumberField = (EditText) findViewById(R.id.eT_verify_id);
        dividerLine = findViewById(R.id.verify1_line);
    }

    @Override
    public int getThisLayout() {
        return R.layout.kl_verify_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_verify_nextbtn:
                name = nameField.getText().toString().trim() == null
                        ? "" : nameField.getText().toString().trim();
                idNumber = idNumberField.getText().toString().trim() == null
                        ? "" : idNumberField.getText().toString().trim();
                phone = phoneField.getText().toString().trim() == null
                        ? "" : phoneField.getText().toString().trim();

                // Copied to klData before validation, so rejected input is still recorded there;
                // nothing is written to PreferenceStore.
                klData.setId(idNumber);
                klData.setMb(phone);
                klData.setName(name);

                if (!name.equals("") && !idNumber.equals("") && !phone.equals("")) {
                    if (!isChineseName(name)) {
                        dialog.setMessage("姓名必须是两个以上的中文！").show();
                        break;
                    } else if (!new IdCardValidator(idNumber).isValid()) {
                        dialog.setMessage("身份证号码非法！").show();
                        break;
                    } else if (phone.length() != 11) {
                        dialog.setMessage("请输入正确的手机号码！").show();
                        break;
                    } else if (pmData.id == null || pmData.id.length() <= 0
                            || (pmData.name.equals(name) && pmData.id.equals(idNumber) && pmData.mb.equals(phone))) {
                        // Network is checked first; on failure a tip is shown and no request
                        // starts.
                        if (!chkNetWork()) {
                            setNetWorkTip(KlVerifyInfo.this);
                            break;
                        } else {
                            // The reused loading dialog is shown before the thread starts.
                            loadingDialog.show();
                            Thread kl_certifyInfo = new Thread(new KlCommunicationThread("KLVERIFYINFOOLD699", this));
                            kl_certifyInfo.start();
                        }
                    } else {
                        dialog.setMessage("速贷宝个人信息必须与已登录的示例管家系统个人信息相同！").show();
                        break;
                    }
                } else {
                    dialog.setMessage(getResources().getString(R.string.input_info)).show();
                }
                break;
        }
    }

    @Override
    public void setThisView() {
        setTitleBarResize();

        setKl_person_h(new KlVerifyInfoHandler(this, Looper.myLooper()));
        // Read on every setThisView, so it is null when the intent has no LOGIN extra.
        loginType = getIntent().getStringExtra("LOGIN");
        bindViews();
        applyLayoutSizes();
        restoreSavedData();

        nextButton.setOnClickListener(this);

        dialog = new AlertDialog.Builder(this);
        dialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("消息对话框")
                .setPositiveButton("确定", new KlVerifyInfoDialogListener(this));

        // Created once here and only shown by onClick; it ignores touches outside it.
        loadingDialog = new MessageDialog(this, R.style.Kxe_note, "正在验证个人信息...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }
}
