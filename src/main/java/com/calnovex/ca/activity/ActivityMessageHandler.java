package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calnovex.app.util.BankEmailInfo;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DesEncryptor;
import com.calnovex.app.util.HttpHelper;
import com.calnovex.app.util.ItemList;
import com.calnovex.app.util.Md5Helper;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.app.util.ZipStringUtils;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.ca.util.ServerAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加邮箱页的邮件 handler (email_h)：收 BillMailFetcher 的消息，添加邮箱页和其他邮箱页
 * (ManaEmailOtherActivity) 加的邮箱都由它管；账单首页的刷新 (fetchAgain) 也由它一个个重收已保存的邮箱。
 * 81 邮箱已连上：停止验证，打开导入进度页 (ManaEmailAnimation)；信用卡验证 (SDJ 1、2) 时交给验证页的 handler。
 * 82 用户名或密码错、83 连不上：去掉刚保存的邮箱并提示；导入中的 83 为收取出错。
 * 72、73 为导入进度，转给进度页。71 没有新的账单邮件。75 收到的账单邮件：上送服务器解析 (billparse p.do)，
 * 取回解析出的账单存下 (BillUtil.fetchBills)，然后回到账单首页。
 */
class ActivityMessageHandler extends Handler {
	/** 账单已取回 (75 之后)。 */
	static final int BILLS_FETCHED = 0;

	final BaseActivity activity;
	/** 已连上、正在导入的邮箱。 */
	private ReceiveEmail importing;
	/** 刷新时还没收的邮箱。 */
	private final List<ReceiveEmail> toFetch = new ArrayList<ReceiveEmail>();
	/** 进度页还没建好时先存着的消息。 */
	private final List<Message> forAnimation = new ArrayList<Message>();

	ActivityMessageHandler(BaseActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 81) {
			stopVerify();
			int sourceType = activity.getIntent().getIntExtra("SDJ", 0);
			if (sourceType == 1 || sourceType == 2) {
				// 信用卡验证：收取交给验证页
				if (BaseActivity.kl_credit_verify_h != null) {
					BaseActivity.email_h = BaseActivity.kl_credit_verify_h;
					BaseActivity.kl_credit_verify_h.sendMessage(Message.obtain(msg));
				}
				activity.finish();
				return;
			}
			importing = (ReceiveEmail) msg.obj;
			BaseActivity.isBankActivityRef = true;
			BaseActivity.anim_h = null;
			if (BaseActivity.activity instanceof ManaEmailOtherActivity) {
				BaseActivity.activity.finish();
			}
			activity.topage(new Intent(activity, ManaEmailAnimation.class));
			toAnimation(msg);
		} else if (msg.arg1 == 72 || msg.arg1 == 73) {
			toAnimation(msg);
		} else if (msg.arg1 == 82 || msg.arg1 == 83) {
			ReceiveEmail re = (ReceiveEmail) msg.obj;
			String text;
			if (re != null && re == importing) {
				text = "信用卡账单收取出错！";
				endImport();
			} else {
				stopVerify();
				removeEmail(re);
				text = msg.arg1 == 82 ? "邮箱用户名或密码错误，请重新输入！" : "无法连接邮箱服务器，请检查邮箱地址和网络！";
			}
			new AlertDialog.Builder(BaseActivity.activity).setTitle("卡小二提示").setMessage(text)
					.setIcon(R.drawable.icon).setPositiveButton("确定", null).show();
			fetchNext();
		} else if (msg.arg1 == 71) {
			saveEmailTime((ReceiveEmail) msg.obj);
			Toast.makeText(activity, "邮箱中没有新的信用卡账单", Toast.LENGTH_SHORT).show();
			toHome();
		} else if (msg.arg1 == 75) {
			upload((ItemList) msg.obj);
		} else if (msg.arg1 == BILLS_FETCHED) {
			saveEmailTime((ReceiveEmail) msg.obj);
			toHome();
		}
	}

	/** 验证结束：停止计时和转圈，可以再提交。 */
	private void stopVerify() {
		if (BaseActivity.mc != null)
			BaseActivity.mc.cancel();
		if (BaseActivity.other_mc != null)
			BaseActivity.other_mc.cancel();
		View spin = BaseActivity.activity.findViewById(R.id.debit_refresh);
		if (spin != null) {
			spin.clearAnimation();
			spin.setVisibility(View.GONE);
		}
		ManaEmailActivity.submitting = false;
		ManaEmailOtherActivity.isAdding = false;
	}

	/** 进度交给进度页 (anim_h)；它还没建好时先存着，建好后依次交给它。 */
	private void toAnimation(Message msg) {
		forAnimation.add(Message.obtain(msg));
		if (BaseActivity.anim_h != null) {
			for (Message m : forAnimation) {
				BaseActivity.anim_h.dispatchMessage(m);
			}
			forAnimation.clear();
		}
	}

	private void endImport() {
		importing = null;
		forAnimation.clear();
		BaseActivity.isBankActivityRef = false;
		if (BaseActivity.activity instanceof ManaEmailAnimation) {
			BaseActivity.activity.finish();
		}
	}

	/** 导入完成：账单首页显示邮件账单，关掉邮箱的各页回到首页，并告诉首页解析完成。 */
	private void toHome() {
		endImport();
		PrefsUtil.putOrRemovePreference(activity, "BANK_CARDINFO_STATE", "EMAIL");
		BaseActivity.BankCardInfoState = "EMAIL";
		BaseActivity.clearActivityButBankInfo();
		Handler home = BaseActivity.getCurrentMainHandler();
		if (home != null) {
			Message m = home.obtainMessage();
			m.arg1 = 0;
			home.sendMessage(m);
		}
		fetchNext();
	}

	/** 刷新：已保存的邮箱一个个重收，各自从上次收取之后 (BillMailFetcher)。 */
	void fetchAgain(List<ReceiveEmail> mailboxes) {
		toFetch.addAll(mailboxes);
		fetchNext();
	}

	private void fetchNext() {
		if (importing == null && !toFetch.isEmpty()) {
			importing = toFetch.remove(0);
			activity.startEmail(importing);
		}
	}

	/** 把收到的账单邮件上送服务器解析，再取回账单 (服务器解析需要时间，每 3.5 秒取一次，最多 5 次)。 */
	private void upload(final ItemList data) {
		final ReceiveEmail re = data.getHeader();
		final List<BankEmailInfo> mails = data.getItems();
		new Thread(new Runnable() {
			public void run() {
				Md5Helper md5 = new Md5Helper();
				String ps = "";
				for (BankEmailInfo eInf : mails) {
					String user = DesEncryptor.encrypt(eInf.getDate(), DesEncryptor.KEY);
					String sender = DesEncryptor.encrypt(eInf.getSender(), DesEncryptor.KEY);
					String meta = user + "<>" + sender + "<>" + eInf.getTitle() + "<>" + eInf.getBody();
					ps += "\n thismetabankmail<>" + meta + "<>" + md5.md5(meta) + "\n";
					if (eInf.getContent() != null) {
						ps += ZipStringUtils.compress(eInf.getContent().toString());
					}
				}
				String ret = new HttpHelper().postForm(ServerAddress.ROOT + "/billparse/p.do", ps);
				boolean fetched = false;
				if (ret != null && ret.equalsIgnoreCase("ok")) {
					for (int i = 0; i < 5; i++) {
						BillNumberGroup bills = BillUtil.fetchBills(re.getAccount(), re.getLastUpdate(),
								activity.getApplicationContext());
						if (bills != null) {
							fetched = true;
							break;
						}
						try {
							Thread.sleep(3500);
						} catch (InterruptedException e) {
							break;
						}
					}
				}
				Message m = obtainMessage();
				m.arg1 = fetched ? BILLS_FETCHED : 83;
				m.obj = re;
				sendMessage(m);
			}
		}).start();
	}

	/** 存下邮箱的最后收取时间，下次只收之后的邮件。 */
	private void saveEmailTime(ReceiveEmail re) {
		if (re == null)
			return;
		EmailCollection ec = activity.getEmailsBySave();
		for (ReceiveEmail e : ec.getEmails()) {
			if (same(e, re)) {
				e.setLastUpdate(re.getLastUpdate());
			}
		}
		DataManager.getInstance(activity).update(ec);
	}

	/** 去掉没能连上的邮箱。 */
	private void removeEmail(ReceiveEmail re) {
		if (re == null)
			return;
		EmailCollection ec = activity.getEmailsBySave();
		for (Iterator<ReceiveEmail> it = ec.getEmails().iterator(); it.hasNext();) {
			if (same(it.next(), re)) {
				it.remove();
			}
		}
		DataManager.getInstance(activity).update(ec);
	}

	/** 同一个邮箱：地址、密码和端口都相同 (同 EmailCollection.addEmail)。 */
	private static boolean same(ReceiveEmail a, ReceiveEmail b) {
		return a.getAccount().equalsIgnoreCase(b.getAccount()) && a.getServer().equalsIgnoreCase(b.getServer())
				&& a.getPassword().equalsIgnoreCase(b.getPassword());
	}
}
