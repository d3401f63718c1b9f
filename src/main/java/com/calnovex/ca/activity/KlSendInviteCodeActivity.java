/*
 * Drives an invite-code screen: setThisView installs a handler, starts an invite-code fetch on a
 * worker thread when PreferenceStore reports a login, then binds views, loads an icon font and
 * scales sizes from ScreenScale. Every click goes through one onClick switch, which checks the
 * stored HAS_PAYED and PM_ID preferences before opening a customization dialog or a share dialog.
 * Both dialogs are built on one reused Dialog returned through createDialogWindow. The
 * customization dialog's confirm button reaches submitInviteCode, which validates the typed code
 * and loads card data before starting a second request, and the share dialog hands text to one
 * chosen app through shareToTarget. A single AlertDialog.Builder made in setThisView serves most
 * prompts, so setThisView must run before any click is handled.
 */
package com.calnovex.ca.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.model.NameInfo;
import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.RequestTask;
import com.calnovex.app.util.ScreenScale;
import com.calnovex.ca.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class KlSendInviteCodeActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView inviteImage;
    private TextView iconTextView;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private LinearLayout sendInviteLayout;
    private LinearLayout sendInviteLayout0;
    private LinearLayout sendInviteLayout1;
    private LinearLayout sendInviteLayout3;
    private Button decButton;
    private TextView inviteTv5;
    private TextView inviteTv6;
    private TextView inviteTv7;
    private TextView inviteCashText2;
    private TextView inviteTv2;
    private EditText inviteEdit;
    private ListView shareListView;
    /**
     * Filled from R.string.inviteState in findViews and used as the message of the detail dialog.
     */
    private String inviteStateText;
    /**
     * Created lazily once in createDialogWindow and reused by both the customization and the share
     * dialog, so only one of them can be showing at a time.
     */
    private Dialog dialog;
    /**
     * Reassigned on every createDialogWindow call; dismissShareDialog clears flags on whichever
     * window was returned last.
     */
    private Window dialogWindow;
    public static List shareTargets;
    
    /**
     * Asks the PackageManager for the activities that accept an ACTION_SEND intent of type
     * text/plain in the default category; flags 0 applies no extra match filtering.
     */
    private List getShareActivities(Context context) {
         List rasiActivityList = new ArrayList();  
        Intent shareIntent = new Intent(Intent.ACTION_SEND,null);  
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);  
        shareIntent.setType("text/plain");  
        PackageManager pManager = context.getPackageManager();  
        return pManager.queryIntentActivities(shareIntent, 0);  
    }

    /**
     * A new thread is made on each call so the caller returns at once; the request is identified
     * only by the type string and given this activity.
     */
    private void startInviteCodeRequest()
    {
        String requestType = "KlGETINVITECODE";
        Thread thread = new Thread(new RequestTask(requestType, this));
        thread.start();
    }

    /**
     * Builds an explicit ACTION_SEND intent for the entry's package and class, so the chosen app
     * opens directly with no system chooser. Any exception during the launch, such as that app no
     * longer being installed, is printed and swallowed, so the user sees no message.
     */
    final void shareToTarget(String title, String text, Activity activity,
            InviteCodeEntry entry)
    {
        try
        { // Send the text to the chosen app
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setComponent(new ComponentName(entry.getPackageName(), entry.getClassName()));
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TITLE, title);
            i.putExtra(Intent.EXTRA_TEXT, text);
            // setFlags replaces all intent flags with NEW_TASK rather than adding to them.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each value is a size for a 640-pixel-wide design multiplied by ScreenScale.pivotY;
     * setTextSize unit 0 is the raw-pixel unit, so no further density scaling applies. Example: on
     * a 1080-pixel-wide screen pivotY is 1.6875, so the 250 image height becomes 421 px after the
     * int cast truncates 421.875. getWindowSize and findViews must run first, or the scale is
     * unset and the fields are null.
     */
    private void adjustLayoutSizes()
    {
        inviteImage.getLayoutParams().height = (int) (250 * ScreenScale.pivotY);
        sendInviteLayout0.getLayoutParams().height = (int) (130 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) line1.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        inviteCashText1.setTextSize(0, 45 * ScreenScale.pivotY);
        inviteCashText2.setTextSize(0, 30 * ScreenScale.pivotY);
        inviteCashText2.setPadding(
                0,
                0,
                0,
                (int) (8 * ScreenScale.pivotY));
        inviteTv2.setTextSize(0, 25 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) inviteTv2.getLayoutParams()).topMargin = (int) (1 * ScreenScale.pivotY);
        inviteTv3.setTextSize(0, 45 * ScreenScale.pivotY);
        inviteStateButtonText.setTextSize(0, 25 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) inviteStateButtonText.getLayoutParams()).topMargin = (int) (1 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) line2.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        line3Button.getLayoutParams().height = (int) (20 * ScreenScale.pivotY);
        sendInviteButton.getLayoutParams().height = (int) (105 * ScreenScale.pivotY);
        sendInviteLayout.getLayoutParams().height = (int) (105 * ScreenScale.pivotY);
        inviteTv5.setTextSize(0, 35 * ScreenScale.pivotY);
        iconTextView.setTextSize(0, 45 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) line3.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        sendInviteLayout3.setPadding(
                (int) (30 * ScreenScale.pivotY),
                (int) (35 * ScreenScale.pivotY),
                (int) (30 * ScreenScale.pivotY),
                (int) (35 * ScreenScale.pivotY));
        inviteTv6.setTextSize(0, 35 * ScreenScale.pivotY);
        sendInviteButton.setTextSize(0, 35 * ScreenScale.pivotY);
        sendInviteButton.setPadding(
                (int) (30 * ScreenScale.pivotY),
                0,
                (int) (30 * ScreenScale.pivotY),
                0);
        ((LinearLayout.LayoutParams) line4.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) inviteTv7.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        inviteTv7.setTextSize(0, 30 * ScreenScale.pivotY);
        decButton.getLayoutParams().height = (int) (80 * ScreenScale.pivotY);
        decButton.setTextSize(0, 35 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) decButton.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        setBomBankIcon();
    }

    /**
     * The typeface is created from the asset file on each call and gives iconTextView its glyphs.
     */
    private void setIconFont()
    {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/KKIcon.ttf");
        iconTextView.setTypeface(typeface);
    }

    /**
     * Only sendInviteButton gets its click listener here; the other clickable layouts and
     * decButton are registered later in setThisView.
     */
    private void findViews()
    {
        inviteStateText = getResources().getString(R.string.inviteState);
        sendInviteLayout = (LinearLayout) findViewById(R.id.send_iviteCode);
        iconTextView = (TextView) findViewById(R.id.text_V);
        sendInviteLayout1 = (LinearLayout) findViewById(R.id.sendInvite_linear1);
        sendInviteLayout2 = (LinearLayout) findViewById(R.id.sendInvite_linear2);
        inviteImage = (ImageView) findViewById(R.id.invite_iv);
        line1 = findViewById(R.id.line1);
        sendInviteLayout0 = (LinearLayout) findViewById(R.id.sendInvite_linear);
        inviteCashText1 = (TextView) findViewById(R.id.sendInvite_tv1);
        inviteTv2 = (TextView) findViewById(R.id.sendInvite_tv2);
        inviteCashText2 = (TextView) findViewById(R.id.sendInvite_tv1_);
        inviteTv3 = (TextView) findViewById(R.id.sendInvite_tv3);
        inviteStateButtonText = (TextView) findViewById(R.id.sendInvite_tv4);
        line2 = findViewById(R.id.line2);
        inviteTv5 = (TextView) findViewById(R.id.sendInvite_tv5);
        line3 = findViewById(R.id.line3);
        sendInviteLayout3 = (LinearLayout) findViewById(R.id.sendInvite_linear3);
        inviteTv6 = (TextView) findViewById(R.id.sendInvite_tv6);
        line4 = findViewById(R.id.line4);
        inviteTv7 = (TextView) findViewById(R.id.sendInvite_tv7);
        decButton = (Button) findViewById(R.id.dec_btn);
        sendInviteButton = (Button) findViewById(R.id.sendInvite_BtnSta);
        line3Button = findViewById(R.id.line3_btn);
        sendInviteLine = findViewById(R.id.sendInvite_line);
        sendInviteButton.setOnClickListener(this);
    }

    /**
     * Uses a fresh builder rather than the shared alertBuilder, so this dialog's title, icon and
     * button never change the shared prompts.
     */
    private void showDetailDialog()
    {
        new AlertDialog.Builder(this)
                .setTitle("详细说明")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(inviteStateText)
                .setPositiveButton(
                        "知道了",
                        new InviteDismissListener(this))
                .show();
    }

    /**
     * Validates only emptiness and length after trimming. Example: "  ab12 " trims to "ab12",
     * length 4, and passes; "abc" fails with the length message, and an entry of 31 characters
     * fails too.
     */
    private void submitInviteCode()
    {
        String inviteText = inviteEdit.getText().toString().trim();
        if (inviteText == null || "".equals(inviteText))
        {
            alertBuilder.setMessage("请输入邀请码！").show();
            return;
        }
        if (inviteText.length() < 4 || inviteText.length() > 30)
        {
            alertBuilder.setMessage("邀请码应是4-30个的数字或字母组合")
                    .show();
            return;
        }
        // Kept so that the request started below can use the validated code.
        sendInviteCode = inviteText;
        kxeList = new ArrayList();
        CardListRequest clRequest = new CardListRequest();
        // The list is read right after load returns, so this relies on load filling the request
        // synchronously on the calling thread.
        DataManager.getInstance(this).load(clRequest);
        if (clRequest.getList() != null && clRequest.getList().size() > 0)
        {
            for (NameInfo info : (List<NameInfo>) clRequest.getList())
            {
                kxeList.add(info);
            }
        }
        // The send request starts only when at least one card entry was loaded; a non-cancelable
        // progress dialog stays up meanwhile.
        if (kxeList != null && kxeList.size() > 0)
        {
            progressDialog = new MessageDialog(this, R.style.Kxe_note,
                    "正在发送邀请码...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            String type = "KlSENDTOCREATEINVITE";
            Thread thread = new Thread(new RequestTask(type, this));
            thread.start();
        }
        else
        {
            // With no card entries, an empty or missing PM_ID means no login, so the user is
            // offered navigation to it; otherwise they are told to wait.
            String pmId = PrefsUtil.getString(this, "PM_ID");
            if (pmId == null || pmId.equals(""))
            {
                alertBuilder
                        .setMessage("请首先登录还款服务！")
                        .setPositiveButton(
                                "前往",
                                new InviteLoginNavThirdListener(this))
                        .show();
                // Resets the shared builder's positive button after showing, so later prompts
                // built from it do not carry the navigation listener.
                alertBuilder.setPositiveButton("确定",
                        new InviteCancelListener(this));
            }
            else
            {
                alertBuilder.setMessage("请等待还款成功后再定制您的邀请码！").show();
            }
        }
    }

    /**
     * Widths scale by pivotX and heights and text by pivotY, while padding uses pivotX on all four
     * sides. The confirm button routes back to onClick, whose confirmBtn case reads inviteEdit
     * through submitInviteCode.
     */
    private void showCustomizeDialog()
    {
        dialogWindow = createDialogWindow();
        dialogWindow.setContentView(R.layout.kl_dialog_invite_code);
        LinearLayout dialog1Linear1 = (LinearLayout) dialogWindow
                .findViewById(R.id.dialog1_linear1);
        dialog1Linear1.getLayoutParams().height = (int) (335 * ScreenScale.pivotY);
        dialog1Linear1.getLayoutParams().width = (int) (520 * ScreenScale.pivotX);
        dialog1Linear1.setPadding(
                (int) (20 * ScreenScale.pivotX),
                (int) (20 * ScreenScale.pivotX),
                (int) (20 * ScreenScale.pivotX),
                (int) (20 * ScreenScale.pivotX));
        TextView dialog1Tv1 = (TextView) dialogWindow
                .findViewById(R.id.dialog1_tv1);
        dialog1Tv1.setTextSize(0, 35 * ScreenScale.pivotY);
        LinearLayout dialog1Linear2 = (LinearLayout) dialogWindow
                .findViewById(R.id.dialog1_linear2);
        dialog1Linear2.getLayoutParams().height = (int) (80 * ScreenScale.pivotY);
        ((LinearLayout.LayoutParams) dialog1Linear2.getLayoutParams()).topMargin = (int) (20 * ScreenScale.pivotY);
        inviteEdit = (EditText) dialogWindow
                .findViewById(R.id.dialog_et);
        inviteEdit.getLayoutParams().width = (int) (350 * ScreenScale.pivotX);
        inviteEdit.setTextSize(0, 35 * ScreenScale.pivotY);
        Button confirmBtn = (Button)dialogWindow
                .findViewById(R.id.confirmBtn);
        confirmBtn.getLayoutParams().width = (int) (415 * ScreenScale.pivotX);
        confirmBtn.getLayoutParams().height = (int) (80 * ScreenScale.pivotY);
        confirmBtn.setTextSize(0, 35 * ScreenScale.pivotY);
        confirmBtn
                .setOnClickListener(this);
        // The icon-font text view starts hidden in every freshly built customization dialog.
        passTextView = (TextView) dialogWindow
                .findViewById(R.id.passTv);
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/KKIcon.ttf");
        passTextView.setTypeface(typeface);
        passTextView.setTextSize(0, 35 * ScreenScale.pivotY);
        passTextView
                .setVisibility(View.GONE);
    }
    
    /**
     * When no supported app is found, the dialog is dismissed at once and a toast is shown.
     * Otherwise the adapter and the item listener get the same list, so a clicked position maps to
     * the same entry.
     */
    private void showShareDialog()
    {
        dialogWindow = createDialogWindow();
        dialogWindow.setContentView(R.layout.kl_share_alertdialog);
        shareListView = (ListView) dialogWindow
                .findViewById(R.id.listView);
        List shareTargets = loadShareTargets();
        if (shareTargets.size() == 0)
        {
            dismissShareDialog();
            Toast.makeText(getApplicationContext(), "没有可以分享的应用！",
                    Toast.LENGTH_LONG).show();
        }else
        {
            ShareTargetAdapter adapter = new ShareTargetAdapter(this, shareTargets);
            shareListView.setAdapter(adapter);
            shareListView.setOnItemClickListener(new InviteItemClickListener(this,
                            shareTargets));
        }
        LinearLayout dialog2Linear1 = (LinearLayout) dialogWindow
                .findViewById(R.id.dialog2_linear1);
        dialog2Linear1.getLayoutParams().width = (int) (540 * ScreenScale.pivotX);
        dialog2Linear1.getLayoutParams().height = (int) (500 * ScreenScale.pivotY);
        TextView dialog2Tv1 = (TextView)dialogWindow
                .findViewById(R.id.dialog2_tv1);
        dialog2Tv1.getLayoutParams().height = (int) (65 * ScreenScale.pivotY);
        dialog2Tv1.setTextSize(0, 35 * ScreenScale.pivotY);
    }
    
    /**
     * requestWindowFeature must be called before content is set, which is why it runs only when
     * the dialog is first created. show() comes before the window changes and setContentView by
     * callers, and ColorDrawable(0) is a fully transparent color, so only the layout's own
     * background is visible.
     */
    private Window createDialogWindow()
    {
        if (dialog == null)
        {
            dialog = new Dialog(this, R.style.mydialog);
            // 设置提示窗口无标题
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // 显示窗口
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // 设置窗口背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
        // Dims the activity behind the dialog; dismissShareDialog clears this flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return window;
    }
    
    /**
     * Needs a prior createDialogWindow call, since both dialog and dialogWindow are used without
     * null checks.
     */
    final void dismissShareDialog()
    {
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.dismiss();
    }

    /**
     * Keeps only activities whose package is one of six fixed package names, each stored with its
     * class, label and icon for the adapter. Returns an empty list when none match, and null only
     * when the query itself yields null.
     */
    private List loadShareTargets()
    {
        List targetList = new ArrayList();
        PackageManager pm = getPackageManager();
        List ri = getShareActivities(this);
        if (ri != null)
        {
            for (ResolveInfo resolveInfo : (List<ResolveInfo>) ri)
            {
                InviteCodeEntry entry = new InviteCodeEntry();
                String packageStr = resolveInfo.activityInfo.packageName;
                // Only the listed messaging and social apps are offered
                if (!(packageStr.equals("com.android.mms")
                        || packageStr.equals("com.android.email")
                        || packageStr.equals("com.sina.weibo")
                        || packageStr.equals("com.tencent.WBlog")
                        || packageStr.equals("com.tencent.mobileqq") || packageStr
                            .equals("com.tencent.mm")))
                    continue;
                entry.setPackageName(resolveInfo.activityInfo.packageName);
                entry.setClassName(resolveInfo.activityInfo.name);
                entry.setLabel(resolveInfo.loadLabel(pm).toString());
                entry.setIcon(resolveInfo.loadIcon(pm));
                targetList.add(entry);
            }
            return targetList;
        }
        return null;
    }

    @Override
    public int getThisLayout()
    {
        return R.layout.kl_activity_sendinvitecode;
    }

    /**
     * Both scale factors are width divided by 640; for example a 720 by 1280 screen gives pivotX
     * and pivotY of 1.125, and offsetX and offsetY of 720 and 1280.
     */
    @Override
    public void getWindowSize()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float offsetX = dm.widthPixels;
        float offsetY = dm.heightPixels;
        ScreenScale.offsetX = offsetX;
        ScreenScale.offsetY = offsetY;
        ScreenScale.pivotX = offsetX / 640;
        ScreenScale.pivotY = offsetX / 640;
    }
    
    String shareTitleText = "分享标题";
    String shareTextHead = "广告！我的示例应用邀请码是 “";
    String shareTextTail = "”，你们谁用我的邀请码首次还信用卡都可以拿5块钱呢。跨行免费，实时到账。下载：m.sample-app.example";
    MessageDialog progressDialog;
    TextView passTextView;
    Button sendInviteButton;
    /**
     * Built in setThisView with a default confirm button; branches that swap in a navigation
     * button restore it after showing.
     */
    private AlertDialog.Builder alertBuilder;
    TextView inviteCashText1;
    TextView inviteTv3;
    TextView inviteStateButtonText;
    String emptyText = "";
    LinearLayout sendInviteLayout2;
    View line3Button;
    View sendInviteLine;

    /**
     * Every registered view and the dialog's confirm button share this switch, keyed by view id.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.send_iviteCode:
                String hasPayed = PrefsUtil.getString(this, "HAS_PAYED");
                String pmId = PrefsUtil.getString(this, "PM_ID");
                // The login prompt appears only when HAS_PAYED is missing, empty or "false" in any
                // case and PM_ID is also missing or empty; either value being set lets the user
                // through.
                if ((hasPayed == null || hasPayed.length() == 0
                        || hasPayed.equalsIgnoreCase("false"))
                        && (pmId == null || pmId.equals(""))){
                    alertBuilder
                            .setMessage("请首先登录还款服务！")
                            .setPositiveButton(
                                    "前往",
                                    new InviteLoginNavListener(this))
                            .show();
                    alertBuilder.setPositiveButton("确定",
                            new InviteCancelListener(this));
                }else
                {
                    String inviteString = inviteStateButtonText.getText()
                            .toString().trim();
                    // The invite state is read from the label text, so the label "点击定制邀请码" means
                    // no code has been customized yet and sharing is refused.
                    if (inviteString.equals("点击定制邀请码"))
                    {
                        alertBuilder.setMessage("请先定制您的邀请码！").show();
                    }
                    else
                    {
                        showShareDialog();
                    }
                }
                break;
            case R.id.sendInvite_BtnSta:
                Intent intent7 = new Intent(this, KlInviteRank.class);
                startActivity(intent7);
                break;
            case R.id.sendInvite_linear1:
                String inviteCash1 = inviteCashText1.getText().toString()
                        .trim();
                // Only the exact strings "0" and "0.00" count as zero; any other text opens the
                // invited-friends list.
                if (inviteCash1.equals("0") || inviteCash1.equals("0.00"))
                {
                    alertBuilder.setMessage("已获现金为0").show();
                }
                else
                {
                    Intent intent1 = new Intent(this,
                            KlInvitedFriendsListActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.sendInvite_linear2:
                String inviteStateButton = inviteStateButtonText.getText()
                        .toString().trim();
                String hasPayed2 = PrefsUtil.getString(this, "HAS_PAYED");
                String pmId2 = PrefsUtil.getString(this, "PM_ID");
                if ((hasPayed2 == null || hasPayed2.length() == 0
                        || hasPayed2.equalsIgnoreCase("false"))
                        && (pmId2 == null || pmId2.equals(""))) {
                    alertBuilder
                            .setMessage("请首先登录还款服务！")
                            .setPositiveButton(
                                    "前往",
                                    new InviteLoginNavAltListener(this))
                            .show();
                    alertBuilder.setPositiveButton("确定",
                            new InviteCancelListener(this));
                } else
                {
                    // The same label check picks the action: with no code yet the customization
                    // dialog opens, and once a code is shown this layout is greyed out and made
                    // unclickable.
                    if (inviteStateButton.equals("点击定制邀请码"))
                    {
                        sendInviteLayout2.setClickable(true);
                        showCustomizeDialog();
                    }
                    else if (inviteStateButton.equals("您的邀请码"))
                    {
                        sendInviteLayout2
                                .setBackgroundResource(R.drawable.unclickable);
                        sendInviteLayout2.setClickable(false);
                    }
                }
                break;
            case R.id.dec_btn:
                showDetailDialog();
                break;
            case R.id.confirmBtn:
                submitInviteCode();
                break;
            default:
                break;
        }
    }

    /**
     * Looper.myLooper() binds the handler to the thread calling setThisView. The fetch is started
     * before views are bound, and the progress dialog is shown only when a fetch is actually
     * started.
     */
    @Override
    public void setThisView()
    {
        setTitleBarResize();
        setKl_sendinvite_h(new InviteCodeHandler(this, Looper.myLooper()));
        if (PreferenceStore.isLogged())
        {
            progressDialog = new MessageDialog(this, R.style.Kxe_note,
                    "正在获取邀请码...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            startInviteCodeRequest();
        }
        // Order matters: scale factors first, then view lookup, then font and sizing, because
        // adjustLayoutSizes reads both the scale and the bound views.
        getWindowSize();
        findViews();
        setIconFont();
        adjustLayoutSizes();
        sendInviteLayout.setOnClickListener(this);
        sendInviteLayout1.setOnClickListener(this);
        sendInviteLayout2.setOnClickListener(this);
        decButton.setOnClickListener(this);
        // The shared builder starts with title, icon and a confirm button wired to
        // InviteCancelListener, and the prompts in onClick and submitInviteCode depend on it being
        // set here.
        alertBuilder = new AlertDialog.Builder(this).setTitle("示例应用提示")
                .setIcon(R.drawable.icon).setPositiveButton("确定",
                        new InviteCancelListener(this));
    }
}
