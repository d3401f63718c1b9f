/*
 * Fetches a user's POP3 inbox and pulls out bank statement mails, reporting each stage to
 * BaseActivity's email handler as Android Messages whose arg1 holds a stage code. ReceiveEmail
 * drives the flow. MenuList connects through getEmailStore, opens INBOX read-only and fills a
 * missing last-update time from the server. getBankMail then finds the first message sent after
 * that time and keeps those whose sender and subject pass Util's bank filter. parseBankEmail walks
 * the kept mails, collecting HTML body text and PDF-derived text into each MailContent, and parse
 * hands the finished list to the handler. The userbank list, the static date formats and
 * last_today are shared between these steps.
 */
package com.calnovex.ca.util;

import android.os.Message;

import com.android.pdf.Pdfjni;
import com.calnovex.ca.activity.BaseActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;

import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.http.util.EncodingUtils;

/**
 * Instances are built with the account details, but MenuList and getEmailStore read the connection
 * settings from the ReceiveEmail argument instead.
 */
public class ReceiveList {

	/**
	 * Set by parse when no bank mail was kept and last_today is empty; errTips clears it straight
	 * away.
	 */
	private static boolean ErrNoBills = false;
	private static boolean ErrZsyhNoTips = false;
	private static boolean ErrUnused = false;
	/**
	 * Static, so it is shared by every instance. It holds the formatted current time once a scan
	 * finds no messages to take, and the same value is passed to BaseActivity.setLastUpdate.
	 */
	static String last_today = "";
	/**
	 * Shared by the static search methods. It formats and reparses sent dates so that every
	 * comparison drops milliseconds.
	 */
	static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static SimpleDateFormat format_notime = new SimpleDateFormat("yyyy-MM-dd");
	static DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	ArrayList<HashMap<String, String>> list;
	/**
	 * When false, ReceiveEmail sends no failure message for a caught connection or parse error.
	 * setIscurrentRun lets the caller switch this off.
	 */
	boolean iscurrendrun = true;
	/**
	 * Collects every mail getBankMail accepts. Nothing in this class clears it, so it grows across
	 * calls on one instance.
	 */
	List<MailContent> userbank = new ArrayList<MailContent>();
	FileUtil fu = new FileUtil();
	String username, password, svr, port, ssl;
	int f_cnt = 0;
	int t_cnt = 0;
	String RESULT = "";
	BaseActivity thisbase = null;
	final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";

	public void setIscurrentRun(boolean b) {
		this.iscurrendrun = b;
	}

	/**
	 * Runs the whole receive cycle. On authentication failure it posts code 82, and on the other
	 * listed failures it posts code 83, both only while iscurrendrun is true. In either case it
	 * returns before parse, so no results are delivered. Any other exception, such as an
	 * IOException from MenuList, reaches the outer catch and is only printed.
	 */
	public void ReceiveEmail(ReceiveEmail re) {
		try {
			try {
				MenuList(re);
			} catch (AuthenticationFailedException e) {
				e.printStackTrace();
				// 用户名密码错误
				if (iscurrendrun) {
					Message m = BaseActivity.getEmailHandler().obtainMessage();
					m.arg1 = 82;
					m.obj = re;
					BaseActivity.getEmailHandler().sendMessage(m);
				}

				return;
			} catch (MessagingException e) {
				e.printStackTrace();
				if (iscurrendrun) {
					Message m = BaseActivity.getEmailHandler().obtainMessage();
					m.obj = re;
					m.arg1 = 83;
					BaseActivity.getEmailHandler().sendMessage(m);
				}
				return;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				if (iscurrendrun) {
					Message m = BaseActivity.getEmailHandler().obtainMessage();
					m.obj = re;
					m.arg1 = 83;
					BaseActivity.getEmailHandler().sendMessage(m);
				}
				return;
			} catch (NullPointerException e) {
				e.printStackTrace();
				if (iscurrendrun) {
					Message m = BaseActivity.getEmailHandler().obtainMessage();
					m.obj = re;
					m.arg1 = 83;
					BaseActivity.getEmailHandler().sendMessage(m);
				}
				return;
			} catch (AssertionError e) {
				e.printStackTrace();
				if (iscurrendrun) {
					Message m = BaseActivity.getEmailHandler().obtainMessage();
					m.obj = re;
					m.arg1 = 83;
					BaseActivity.getEmailHandler().sendMessage(m);
				}
				return;
			}

			// Reached only after MenuList has finished without a listed exception. userbank is
			// then filled, or it is empty when nothing matched.
			parse(re);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ReceiveList() {
	}

	public ReceiveList(String username, String pwd, String svr, String port,
			BaseActivity b, String ssl) {
		super();
		this.username = username;
		this.password = pwd;
		this.svr = svr;
		this.port = port;
		this.ssl = ssl;
		this.thisbase = b;
	}

	/**
	 * 
	 * Function: 检验用户邮箱正确性
	 */
	public String checkUserAndPass() {
		// Returns the text "true" or "false" rather than a boolean, and any exception while
		// connecting counts as "false".
		String isNew = "";
		Properties props = new Properties();
		// A non-empty ssl value switches the session to an SSL socket factory on port 995 with
		// fallback disabled.
		if (ssl != null && ssl.length() > 0) {
			String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";
			props.setProperty("mail.pop3.socketFactory.class", SSL_FACTORY);
			props.setProperty("mail.pop3.socketFactory.fallback", "false");
			props.setProperty("mail.pop3.port", "995");
			props.setProperty("mail.pop3.socketFactory.port", "995");
		}
		try {
			Session session = Session.getInstance(props);
			Store store = session.getStore("pop3"); // 使用pop3会话机制，连接服务器

			if (ssl != null && ssl.length() > 0) {
				// When ssl is set, its own value is parsed as the port number passed to connect.
				store.connect(svr, Integer.parseInt(ssl), username, password);
			} else {
				store.connect(svr, Integer.parseInt(port), username, password);
			}
			isNew = "true";
		} catch (Exception e) {
			e.printStackTrace();
			isNew = "false";
		}
		return isNew;
	}

	/**
	 * Always returns the empty string; callers learn the outcome from the handler messages and
	 * from the exceptions it throws.
	 */
	public String MenuList(ReceiveEmail re) throws MessagingException,
			IOException, AuthenticationFailedException, IllegalStateException,
			NullPointerException {

		Store store = null;
		try {

			// Code 81 tells the handler the connection succeeded. It is sent before the folder is
			// opened, so later steps can still fail after it.
			store = getEmailStore(re);
			if (store != null) {
				Message m = BaseActivity.getEmailHandler().obtainMessage();
				m.arg1 = 81;
				m.obj = re;
				BaseActivity.getEmailHandler().sendMessage(m);
			} else {
				Message m = BaseActivity.getEmailHandler().obtainMessage();
				m.arg1 = 83;
				m.obj = re;
				BaseActivity.getEmailHandler().sendMessage(m);
			}
		} catch (AuthenticationFailedException e) {
			throw e;
		} catch (NullPointerException e) {
			throw e;
		} catch (MessagingException e) {
			throw e;
		}
		Folder folder = store.getFolder("INBOX"); // 获得用户的邮件帐户
		folder.open(Folder.READ_ONLY); // 设置对邮件帐户的访问权限

		// Without a stored last-update time, the server is asked for one using the encrypted
		// username. A reply of "no" or an empty reply leaves the value unset, so getToTime falls
		// back to three months ago.
		if (!Util.isNotNull(re.getLastupdate())) {
			try {
				HttpDownload hd = new HttpDownload();
				String geturl = ServerAddress.ROOT + "/billparse/q.do?a="
						+ Des.enCrypto("gts", Des.pass_key) + "&u="
						+ Des.enCrypto(re.getUsername(), Des.pass_key);
				String s = hd.downloadText(geturl);

				if (s != null && s.length() > 0 && s != null
						&& !s.equalsIgnoreCase("no")) {
					re.setLastupdate(s);

				}
			} catch (Exception e) {
				e.printStackTrace();
				// A failed lookup is turned into a NullPointerException, which ReceiveEmail
				// reports with code 83.
				throw new NullPointerException();
			}
		}
		javax.mail.Message msg[] = folder.getMessages();

		list = new ArrayList<HashMap<String, String>>();

		if (msg != null && msg.length > 0) {

			// getBankMail adds to userbank. Code 71 is posted when the inbox is empty or no
			// message matched.
			getBankMail(folder, msg, re);

			if (userbank.size() > 0) {
				parseBankEmail();

			} else {
				Message m = BaseActivity.getEmailHandler().obtainMessage();
				m.arg1 = 71;
				m.obj = re;
				BaseActivity.getEmailHandler().sendMessage(m);

			}

		} else {
			Message m = BaseActivity.getEmailHandler().obtainMessage();
			m.arg1 = 71;
			m.obj = re;
			BaseActivity.getEmailHandler().sendMessage(m);

		}

		return "";
	}

	String userbank_count = "";

	private void parseBankEmail() throws MessagingException, IOException,
			IllegalStateException {
		if (userbank.size() > 0) {

			for (int i = 0; i < userbank.size(); i++) {
				MailContent mc = userbank.get(i);

				// userbank_count is a field and is appended to here without being reset.
				userbank_count = userbank_count + mc.getTitle() + "@@@"
						+ mc.getDate();
				if (i < userbank.size() - 1) {
					userbank_count = userbank_count + "@@@@";
				}

			}
			Message om = BaseActivity.getEmailHandler().obtainMessage();
			ParseDown pd_temp = new ParseDown();
			pd_temp.setCountbank(userbank_count);
			pd_temp.setBai(0);
			pd_temp.setCurr(0);

			om.arg1 = 73;
			om.obj = pd_temp;
			BaseActivity.getEmailHandler().sendMessage(om);

			for (int i = 0; i < userbank.size(); i++) {
				MailContent mc = userbank.get(i);
				String tempt = mc.getTitle();
				if (tempt.length() >= 6) {
					tempt = tempt.substring(0, 5);
				}
				StringBuffer cont = new StringBuffer();

				try {

					// curr is the 1-based position of the mail, which the progress messages from
					// saveFile report.
					parseMessage(mc.getM(), cont, userbank.size(), i + 1,
							mc.getBankName(), mc);
					// Code 74 follows the parse of the last mail, even when that parse added no
					// text.
					if (i == userbank.size() - 1) {
						Message mmm = BaseActivity.getEmailHandler()
								.obtainMessage();
						mmm.arg1 = 74;
						BaseActivity.getEmailHandler().sendMessage(mmm);
					}

					if (cont.length() <= 2) {
						cont = new StringBuffer();
						getMailTextContent(mc.getM(), cont);
					}

				} catch (IllegalStateException e) {
					// IllegalStateException and MessagingException abort the whole loop. An
					// IOException only marks this mail's text and moves on.
					throw e;
				} catch (MessagingException e) {
					throw e;
				} catch (IOException e) {
					cont.append("_IOException");
				}

				mc.setEcon(cont);
				// note 所有邮件的内容
				String tttt__ = mc.getMailid();
				String ssss = mc.getEcon().toString();

			}

		} else {

			// Reached only when userbank is empty. It stamps the current time as the last update.
			last_today = format.format(new Date(System.currentTimeMillis()));
			BaseActivity.setLastUpdate(last_today);

		}
	}

	private void errTips() {

		if (ErrNoBills) {

			ErrNoBills = false;
		}
	}

	/**
	 * Code 75 hands over a MailContentRe that holds both the request and the kept mail list.
	 */
	private void parse(ReceiveEmail re) {

		if (userbank != null && userbank.size() > 0) {

			Message m = BaseActivity.getEmailHandler().obtainMessage();

			MailContentRe mcr = new MailContentRe();
			mcr.setRe(re);
			mcr.setUserbank(userbank);

			m.arg1 = 75;
			m.obj = mcr;
			BaseActivity.getEmailHandler().sendMessage(m);

		} else if (last_today == null || last_today.length() <= 0) {
			ErrNoBills = true;
		}

		int size_use_bank = 0;

		if (userbank != null) {
			size_use_bank = userbank.size();
		}
		errTips();
	}

	/**
	 * Selects messages to parse. getToTime gives the start instant, a search picks the first index
	 * sent after it, and each message from that index on is checked against the sender filter.
	 */
	private void getBankMail(Folder folder, javax.mail.Message msg[],
			ReceiveEmail re) throws MessagingException,
			UnsupportedEncodingException, IllegalStateException {

		long today = getToTime(re.getLastupdate());
		String ww = format1.format(today);
		// A start time of -1 means the last update was under five seconds ago or in the future, so
		// nothing is scanned.
		if (today <= 0) {
			return;
		}
		int okcount = 0;

		int index = -2;

		if (re.getLastupdate() != null && re.getLastupdate().length() > 0) {
			// Inboxes of 100 messages or fewer are scanned linearly. Larger ones use BSearch_n
			// when a last-update time exists and BSearch otherwise.
			if (msg.length <= 100) {
				index = BSearchTop100(msg, today, 0, msg.length - 1);
			} else {
				index = BSearch_n(msg, today, 0, msg.length - 1);
			}
		} else {
			if (msg.length <= 100) {
				index = BSearchTop100(msg, today, 0, msg.length - 1);
			} else {
				index = BSearch(msg, today, 0, msg.length - 1);
			}
		}

		// No starting index means there are no newer messages, so the current time is recorded as
		// the last update.
		if (index < 0 || msg.length <= 0) {
			last_today = format.format(new Date(System.currentTimeMillis()));
			BaseActivity.setLastUpdate(last_today);
			return;
		}
		for (int i = index; i < folder.getMessageCount(); i++) {
			// Progress counts from the starting index. For example, with index 40 and 50 messages,
			// i = 40 gives 1 / 10 * 100 = 10 and the last message gives 100.
			float bai = Float.valueOf(((i + 1 - index)))
					/ Float.valueOf((folder.getMessageCount() - index)) * 100;

			Message om = BaseActivity.getEmailHandler().obtainMessage();
			om.arg1 = 72;
			om.obj = Math.round(bai) + "";
			BaseActivity.getEmailHandler().sendMessage(om);

			javax.mail.Message m = msg[i];

			String _from = getFrom(m);
			String title = getSubject(m);
			// Util.getBankFilterTitle gives, for a known bank sender, a "-"-separated list of
			// subject fragments. Senders with no entry are ignored.
			if (Util.getBankFilterTitle(_from.toLowerCase()) != null) {
				String _title = Util.getBankFilterTitle(_from.toLowerCase());
				String mailid = getMailid((MimeMessage) m);
				// 判断邮件title生成mailcontent
				String[] pdtitle = _title.split("-");
				// For one fixed sender address the subject check is skipped and every message from
				// it is kept; for others the first fragment found in the subject admits the mail.
				if (pdtitle != null && pdtitle.length >= 0
						&& !_from.toLowerCase().equalsIgnoreCase("cardservice@cmbc.com.cn")) {
					for (int z = 0; z < pdtitle.length; z++) {
						if (title != null && title.indexOf(pdtitle[z]) >= 0) {
							String date = getSentDate(m, null);
							okcount++;

							MailContent mc = new MailContent(mailid, _from,
									re.getUsername(), m, title, date);
							userbank.add(mc);
							break;
						}
					}
				} else {
					String date = getSentDate(m, null);
					okcount++;
					MailContent mc = new MailContent(mailid, _from,
							re.getUsername(), m, title, date);
					userbank.add(mc);
				}

			}
		}
	}

	/**
	 * Looks only at the first body part that has a disposition. It decodes an encoded-word file
	 * name starting with "=?" and records it when it ends in "pdf". Any failure, including a
	 * missing file name, is printed and ignored.
	 */
	private void showMailBasicInfo(javax.mail.Message message, MailContent mc) {
		try {
			Multipart multipart = (Multipart) message.getContent();
			int bodyCounts = multipart.getCount();
			for (int i = 0; i < bodyCounts; i++) {
				BodyPart bodypart = multipart.getBodyPart(i);
				if (bodypart.getDisposition() != null) {

					String filename = bodypart.getFileName();
					if (filename.startsWith("=?")) {
						filename = MimeUtility.decodeText(filename);
					}
					if (filename != null && filename.length() > 0) {
						if (filename.toLowerCase().endsWith("pdf")) {
							mc.setPdfName(filename);
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setPdfAttr(Part part, MailContent mc) {
		try {
			String name = getFileName(part);
			if (name != null && name.length() > 0) {
				if (name.toLowerCase().endsWith("pdf")) {
					mc.setPdfName(name);
					return;
				}

			}

		} catch (MessagingException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cycles through one, two and three dots by remainder. For example, 4 gives "..". A negative
	 * argument such as -1 has a remainder of -1 and gets "...".
	 */
	private String getPoint(int i) {
		if (i % 3 == 0) {
			return ".";
		} else if (i % 3 == 1) {
			return "..";
		} else {
			return "...";
		}
	}

	/**
	 * 
	 * Function:返回开始检索邮件的时间(毫秒)，无需检索时返回-1
	 */
	private long getToTime(String lastupdate) {
		// 获取系统三个月前的时间

		Calendar Cal = Calendar.getInstance();
		// Cal ends up three months before now. That instant is returned whenever the last update
		// is missing, unparsable or older.
		Cal.setTime(new Date(System.currentTimeMillis()));
		Cal.add(Calendar.MONTH, -3);
		Date d_month2 = Cal.getTime();

		long today = -1l;
		try {
			if (lastupdate != null) {
				// This parse only tests the full "yyyy-MM-dd HH:mm:ss" form. A date-only value
				// fails it and gets " 23:59:59" appended, so that whole day counts as already
				// seen.
				format.parse(lastupdate);
			}
		} catch (ParseException e) {
			lastupdate = lastupdate + " 23:59:59";
		}
		if (lastupdate != null && lastupdate.length() > 0) {
			try {
				Date l_date = format.parse(lastupdate);
				if (d_month2.after(l_date)) {
					today = Cal.getTimeInMillis();
					return today;
				}
			} catch (ParseException e1) {
				today = Cal.getTimeInMillis();
			}

			long curr = new Date(System.currentTimeMillis()).getTime();

			try {
				// The stored time is used only if it lies more than five seconds in the past.
				// Otherwise today keeps -1, which getBankMail takes as nothing to scan.
				long diff = curr - format.parse(lastupdate).getTime();
				if (diff > 1 * 60 * 1000) {
					long dd = format.parse(lastupdate).getTime();
				}
				if (diff > 1000 * 5) {
					today = format.parse(lastupdate).getTime();
				}
			} catch (ParseException e) {
				today = Cal.getTimeInMillis();
			}
		} else {
			today = Cal.getTimeInMillis();
		}

		return today;
	}

	/**
	 * Returns the MIME-decoded subject. A NullPointerException during decoding leaves the empty
	 * string, while the other failures are rethrown.
	 */
	public static String getSubject(javax.mail.Message msg)
			throws MessagingException, IllegalStateException,
			UnsupportedEncodingException {

		String _temp = "";

		try {
			_temp = MimeUtility.decodeText(msg.getSubject());
		} catch (MessagingException e) {
			throw e;
		} catch (IllegalStateException e) {
			throw e;
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (NullPointerException e) {

		}

		return _temp;

	}

	/**
	 * Returns only the bare address of the first From entry. It gives the empty string when there
	 * are no entries or when reading or decoding fails.
	 */
	public static String getFrom(javax.mail.Message msg)
			throws MessagingException, IllegalStateException,
			UnsupportedEncodingException {
		String from = "";

		try {
			Address[] froms = msg.getFrom();
			if (froms.length < 1)
				from = "";
			else {

				InternetAddress address = (InternetAddress) froms[0];
				String person = address.getPersonal();
				if (person != null) {
					person = MimeUtility.decodeText(person) + " ";
				}

				from = address.getAddress();
			}
		} catch (MessagingException e) {
		} catch (IllegalStateException e) {
		} catch (UnsupportedEncodingException e) {
		}
		return from;
	}

	/**
	 * 获得邮件的messageid,用于唯一标识一封邮件
	 * 
	 * @param msg
	 *            MimeMessage
	 * @return 返回messageid
	 */
	public static String getMailid(MimeMessage msg) {
		String s = "";
		try {
			s = msg.getMessageID();
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * 获得发件日期
	 * 
	 * @param msg
	 *            Message
	 * @param pattern
	 *            String 返回Sent Date,即邮件被发件人发送出去的时间
	 */
	public static String getSentDate(javax.mail.Message msg, String pattern) {

		String s = "";
		try {
			Date receivedDate = msg.getSentDate();
			if (receivedDate == null) {
				s = "";
			} else {
				if (pattern == null || "".equals(pattern))
					pattern = "yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				s = sdf.format(receivedDate);
			}
		} catch (MessagingException e) {
		}
		return s;
	}

	/**
	 * A multipart message is walked part by part. Any other message is handled as a single part,
	 * so text is appended to sb in part order.
	 */
	private void parseMessage(javax.mail.Message message, StringBuffer sb,
			int size, int curr, String title, MailContent mc)
			throws IOException, MessagingException {
		Object content = message.getContent();
		if (content instanceof Multipart) {

			handleMultipart((Multipart) content, sb, size, curr, title, mc);
		} else {
			handlePart_(message, sb, size, curr, title, mc);
		}

	}

	/**
	 * An exception in any part is printed and stops the remaining parts of this multipart, but it
	 * is not passed to the caller.
	 */
	private void handleMultipart(Multipart multipart, StringBuffer sb,
			int size, int curr, String title, MailContent mc)
			throws MessagingException, IOException {
		try {
			int n = multipart.getCount();

			for (int i = 0; i < n; i++) {
				handlePart_(multipart.getBodyPart(i), sb, size, curr, title, mc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getMessageId(javax.mail.Message mimeMessage)
			throws MessagingException {
		return ((MimeMessage) mimeMessage).getMessageID();
	}

	/**
	 * Takes the text between the last "<" and the last ">". For example, "<id@host>" gives
	 * "id@host", null gives "", and text without both brackets is returned unchanged.
	 */
	private String getInfoBetweenBrackets(String str) {
		if (str == null) {
			str = "";
		} else {
			int i = str.lastIndexOf("<");
			int j = str.lastIndexOf(">");
			str = (i != -1 && j != -1) ? str.substring(i + 1, j) : str;
		}
		return str;
	}

	/**
	 * Only two kinds of part add text to sb: undisposed text/html parts in UTF-8 or GB2312, and
	 * attachments whose name ends in "pdf". Plain text, GIF images and inline parts add nothing
	 * here.
	 */
	private void handlePart_(Part part, StringBuffer sb, int size, int curr,
			String title, MailContent mc) throws MessagingException,
			IOException {
		String disposition = part.getDisposition();
		String contentType = part.getContentType();
		String fileNameWidthExtension = "";

		try {
			getInfoBetweenBrackets(getMessageId((javax.mail.Message) part)
					.toString());
		} catch (Exception e1) {
			System.currentTimeMillis();
		}

		if (disposition == null) { // 如果没有分解

			// "text/plain" is ten characters long, so shorter content types skip the prefix test
			// and are treated as non-plain.
			if (contentType.length() < 10
					|| !contentType.toLowerCase()
							.substring(0, 10).equals("text/plain")) // 不是纯文本和html的（有些邮件没有纯文本只有html的。要不怎么设计两个）
			{
				if (contentType.length() >= 9
						&& contentType.toLowerCase().substring(0, 9)
								.equals("text/html")) {


					if (part.getContentType() != null
							&& part.getContentType().toLowerCase()
									.indexOf("utf-8") >= 0) {
						// A UTF-8 part is read with the platform default charset, while a GB2312
						// part is read as GBK, which is a superset of GB2312. HTML in any other
						// charset is not read at all.
						saveFile(new InputStreamReader(part.getInputStream()),
								part.getSize(), sb, size, curr, title, mc);
					} else if (part.getContentType() != null
							&& part.getContentType().toLowerCase()
									.indexOf("gb2312") >= 0) {

						saveFile(new InputStreamReader(part.getInputStream(),
								"GBK"), part.getSize(), sb, size, curr, title,
								mc);

					}

					StringBuffer sb1 = new StringBuffer();
					sb1.append(part.getContent());
					

				} else if (contentType.length() >= 9
						&& contentType.toLowerCase().substring(0, 9)
								.equals("image/gif")) { // gif 广告
				} else if (part.isMimeType("multipart/*")) { // 内嵌
					// Nested multiparts recurse through handleMultipart with the same buffer and
					// progress arguments.
					Multipart mp = (Multipart) part.getContent();

					handleMultipart(mp, sb, size, curr, title, mc);
				}
			}

		} else { // 分解了，通过disposition

			if (disposition.equalsIgnoreCase(Part.ATTACHMENT)) { // 处理附件
				String name = getFileName(part);
				fileNameWidthExtension = name;
			} else if (disposition.equalsIgnoreCase(Part.INLINE)) { // 内嵌的

			}

			if (!fileNameWidthExtension.equals("")) {
				if (fileNameWidthExtension.toLowerCase().endsWith("pdf")) {
					try {

						File ff = new File(fu.getSDPATH() + "billapp");
						if (!ff.exists()) {
							ff.mkdir();
						}

						// The current millisecond makes each saved PDF name distinct within the
						// billapp folder on the SD path.
						String pathF = fu.getSDPATH() + "billapp" + "/bill"
								+ System.currentTimeMillis() + ".pdf";
						saveFile(pathF, part.getInputStream(), part.getSize(),
								sb, size, curr, title);

						// 将PDF转换为同名的.xml文件
						Pdfjni.instance().test(pathF, pathF, 0, 10);

						// The converter's output is read from the PDF path with ".xml" appended.
						// For example, bill5.pdf is read as bill5.pdf.xml. The whole file is read
						// in one go, sized by available(), and decoded as GBK.
						InputStream in = new FileInputStream(new File(pathF+".xml"));
						int length = in.available();
						byte[] buffer = new byte[length];
						in.read(buffer);
						
						String ret = EncodingUtils.getString(buffer, "GBK");
						// The XML declaration is removed, full-width characters are changed to
						// half-width by Util, and the result is appended to the mail's text. Any
						// failure here is printed and adds nothing.
						ret=ret.replace("<?xml version=\"1.0\" encoding=\"GBK\"?>", "");
						final String json=Util.full2HalfChange(ret);
						sb.append(json);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		}
	}

	// 文件名解码
	private String getFileName(Part part) throws MessagingException,
			UnsupportedEncodingException {

		String fileName = part.getFileName();// 接收附件的文件名(混杂着email信息中的乱七八糟的东西)

		// //////////////////////////////以下部分是为了预防文件名乱码的问题//////////////////////////////////////////
		fileName = MimeUtility.decodeText(fileName);// 解码文件名称

		String n = fileName;

		// Everything up to the last "/" is dropped. For example, "dir/a.pdf" gives "a.pdf".
		if (fileName != null) {
			int index = fileName.lastIndexOf("/");

			if (index != -1) {
				int i = index;
				n = fileName.substring(i + 1);
			}
		}
		return n;
	}

	/**
	 * 保存文件,文件已存在时在文件名后加序号
	 * 
	 * @param fileName
	 * @param input
	 */
	private void saveFile(String fileName, InputStream input, int count,
			StringBuffer sb, int size, int curr, String title) {

		try {
			File file = new File(fileName);


			// Picks an unused name by putting a counter before the extension. If bill5.pdf exists,
			// it tries bill50.pdf, then bill51.pdf, and so on. A name with no dot throws, and the
			// exception is caught below, so nothing is saved.
			int lastDot = fileName.lastIndexOf(".");
			String extension = fileName.substring(lastDot);
			String s = fileName.substring(0, lastDot);
			int i = 0;
			while (file.exists()) {
				file = new File(s + i + extension);
				i++;
			}

			FileOutputStream fos = new FileOutputStream(file);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			BufferedInputStream bis = new BufferedInputStream(input);
			String tempt = title;
			if (tempt.length() > 6) {
				tempt = tempt.substring(0, 5);
			}
			// The stream is copied in 1 KB blocks. Any failure is printed and leaves whatever was
			// written so far.
			byte[] bb = new byte[1024];
			int len = 0;
			while ((len = bis.read(bb)) != -1) {
				bos.write(bb, 0, len);
			}

			bos.flush();
			bos.close();
			bis.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the whole reader to sb and reports progress for mail number curr. count is the part
	 * size from getSize, taken as the expected length.
	 */
	private void saveFile(Reader input, int count, StringBuffer sb, int size,
			int curr, String title, MailContent mc) throws IOException {

		BufferedReader bis = new BufferedReader(input);

		char[] b = new char[1024];
		int cc = 0;
		String tempt = title;

		if (tempt.length() > 6) {
			tempt = tempt.substring(0, 5);
		}
		int len = 0;
		while ((len = bis.read(b)) != -1) {
			sb.append(b, 0, len);
			// Progress is computed on every third block as 1024 * (cc + 1) / count * 100. For
			// example, with count 10240, cc = 0 gives 10 and cc = 3 gives 40. setMessageToKxe
			// forwards only values of 10 or less and exactly 100.
			if (cc % 3 == 0) {
				float bai = Float.valueOf(b.length * (cc + 1)) / Float.valueOf(count) * 100;
				int _bai = Math.round(bai);
				setMessageToKxe(_bai, curr, userbank.size());
			}
			cc++;

		}

		// A final 100 is always sent, so the handler sees each mail's body finish even when the
		// early estimates were filtered out.
		setMessageToKxe(100, curr, userbank.size());

		bis.close();

	}

	/**
	 * Code 73 carries a ParseDown with the summary string, the percentage, the 1-based mail number
	 * and the mail count.
	 */
	private void setMessageToKxe(int bai, int curr, int count) {
		if (bai == 100 || bai <= 10) {
			Message om = BaseActivity.getEmailHandler().obtainMessage();
			ParseDown pd_temp = new ParseDown();
			pd_temp.setCountbank(userbank_count);
			pd_temp.setBai(bai);
			pd_temp.setCurr(curr);
			pd_temp.setCounts(count);

			om.arg1 = 73;
			om.obj = pd_temp;
			BaseActivity.getEmailHandler().sendMessage(om);
		}
	}

	public static void getMailTextContent(Part part, StringBuffer content)
			throws MessagingException, IOException {
		// 如果是文本类型的附件，通过getContent方法可以取到文本内容，但这不是我们需要的结果，所以在这里要做判断
		boolean isContainTextAttach = false;
		// A content type that mentions "name" after its first character is taken as a named
		// attachment, so its text is not collected.
		if (part.getContentType().indexOf("name") > 0) {
			isContainTextAttach = true;

		}

		if (part.isMimeType("text/*") && !isContainTextAttach) {
			content.append(part.getContent().toString());

		} else if (part.isMimeType("message/rfc822")) {
			// A message/rfc822 part is an embedded mail, so its content is walked as another part.
			// Multiparts are walked child by child, and all other types are skipped.
			getMailTextContent((Part) part.getContent(), content);

		} else if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			int partCount = multipart.getCount();
			for (int i = 0; i < partCount; i++) {
				BodyPart bodyPart = multipart.getBodyPart(i);
				getMailTextContent(bodyPart, content);

			}
		}

	}

	/**
	 * 
	 * decodeText:解析邮件主题中包含的中文
	 * 
	 * @param encodeText
	 */
	public static String decodeText(String encodeText)
			throws UnsupportedEncodingException {
		if (null == encodeText || "".equals(encodeText)) {
			return "";
		} else {
			return MimeUtility.decodeText(encodeText);
		}

	}

	/**
	 * Builds a POP3 session, using SSL on port 995 when re has an ssl value. Authentication
	 * failures propagate unchanged, and other MessagingExceptions are printed and rethrown. A
	 * non-numeric port throws a NumberFormatException, which is passed to the caller.
	 */
	public Store getEmailStore(ReceiveEmail re) throws MessagingException,
			AuthenticationFailedException {

		String emailname = "";

		Properties props = new Properties();
		if (re.getSsl() != null && re.getSsl().length() > 0) {

			String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";
			props.setProperty("mail.pop3.socketFactory.class", SSL_FACTORY);
			props.setProperty("mail.pop3.socketFactory.fallback", "false");
			props.setProperty("mail.pop3.port", "995");
			props.setProperty("mail.pop3.socketFactory.port", "995");
		}
		try {
			Session session = Session.getInstance(props);
			Store store = null;
			store = session.getStore("pop3"); // 使用pop3会话机制，连接服务器
			emailname = re.getUsername();

			if (re.getSsl() != null && re.getSsl().length() > 0) {
				store.connect(re.getSvr(), Integer.parseInt(re.getSsl()),
						emailname, re.getPassword());
			} else if (re.getUsername().indexOf("billservice.example") >= 0) {
				store.connect("pop.billservice.example", 110, "YOUR_POP_USER", "YOUR_POP_PASSWORD");
			} else {
				store.connect(re.getSvr(),
						Integer.parseInt(re.getPort()), emailname,
						re.getPassword());

			}
			return store;
		} catch (AuthenticationFailedException e) {
			throw e;
		}

		catch (MessagingException e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Recursive search over messages taken to be in ascending sent order. It returns an index
	 * whose second-truncated sent time is within a day after today, or the leftmost such one
	 * found. A single remaining message counts only if it was sent after today, and -2 means no
	 * match or an unreadable date.
	 */
	public static int BSearch_n(javax.mail.Message[] msg, long today, int low,
			int high) {

		if (low == high) {
			try {
				Date date = ((MimeMessage) msg[low]).getSentDate();
				long target = format.parse(format.format(date)).getTime();
				if (target > today) {
					return low;
				} else {
					return -2;
				}
			} catch (MessagingException e) {
				return -2;
			} catch (ParseException e) {
				return -2;
			}
		} else if (low > high) {
			// An empty range yields 0, which the caller treats as starting from the first message.
			return 0;
		} else {
			int mid = (low + high) / 2;
			try {

				Date date = ((MimeMessage) msg[mid]).getSentDate();
				long target = format.parse(format.format(date)).getTime();

				if (isEquals(today, target)) {
					return mid;
				} else if (today < target) {

					// After a later match at mid, the left half is searched, and a non-negative
					// result there replaces mid. This moves toward the earliest qualifying
					// message.
					int left = mid > low ? BSearch_n(msg, today, low, mid - 1) : -2;
					if (left >= 0) {
						mid = left;
					}
				} else {

					mid = BSearch_n(msg, today, mid + 1, high);

				}
				return mid;
			} catch (Exception e) {
				return -2;
			}
		}

	}

	/**
	 * Unlike BSearch_n, a collapsed or empty range returns low. The result works as an insertion
	 * point rather than a confirmed match, and a message without a sent date sends the search to
	 * the left half.
	 */
	public static int BSearch(javax.mail.Message[] msg, long today, int low,
			int high) {
		if (low == high) {

			return low;

		} else if (low > high) {
			return low;
		} else {
			int mid = (low + high) / 2;
			try {
				if (((MimeMessage) msg[mid]).getSentDate() != null) {
					Date date = ((MimeMessage) msg[mid]).getSentDate();
					long target = format.parse(format.format(date)).getTime();
					if (isEquals(today, target)) {
						return mid;
					} else if (today < target) {
						mid = BSearch(msg, today, low, mid - 1);
					} else {
						mid = BSearch(msg, today, mid + 1, high);
					}
					return mid;
				} else {
					mid = BSearch(msg, today, low, mid - 1);
					return mid;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			}
		}

	}

	/**
	 * Linear scan that ignores low and high. It returns the first index whose second-truncated
	 * sent time is after today, or -2 when none is later or a date cannot be read. An empty array
	 * gives 0.
	 */
	public static int BSearchTop100(javax.mail.Message[] msg, long today,
			int low, int high) {
		if (msg == null || msg.length <= 0) {
			return 0;
		}

		for (int i = 0; i < msg.length; i++) {

			try {

				Date date = ((MimeMessage) msg[i]).getSentDate();
				long target = format.parse(format.format(date)).getTime();

				long l = today - target;

				if (target <= today) {

				} else {
					return i;
				}

			} catch (Exception e) {
				return -2;
			}

		}
		return -2;
	}

	/**
	 * True when two is from 0 to 24 hours after one, inclusive. For example, one = t and two = t +
	 * 3600000 gives true, while two = t - 1 gives false.
	 */
	public static boolean isEquals(long one, long two) {
		long diff = two - one;

		if (diff >= 0 && diff <= (1000 * 60 * 60 * 24)) {

			return true;

		}

		return false;

	}

	/**
	 * True when one is after two by more than zero but less than three days.
	 */
	public static boolean isBefore(long one, long two) {
		long diff = one - two;
		if (diff > 0 && diff < (3l * 24l * 60l * 60l * 1000l)) {
			return true;
		}
		return false;
	}

	/**
	 * Searches for a message sent between 86 and 94 whole days ago, since days uses integer
	 * division. Newer messages move the search toward lower indexes, and -1 means none was found.
	 */
	public static int binarySearch(javax.mail.Message[] msg) {
		int low = 0;
		int high = msg.length - 1;
		int middle = -1;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		long today = System.currentTimeMillis();
		while (low <= high) {
			middle = (low + high) / 2;
			try {
				Date date = ((MimeMessage) msg[middle]).getSentDate();

				try {
					long target = format.parse(format.format(date)).getTime();
					long days = (today - target) / (24 * 60 * 60 * 1000);

					if (days > 85 && days < 95) {
						return middle;
					}

					if (days <= 85) {
						high = middle - 1;

					} else {
						// 时间跟前，如果大于90天，就大于
						low = middle + 1;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}

			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * Deflates the string's bytes in the platform charset and Base64-encodes the result. CR and LF
	 * are removed so the value fits on one line, and any exception returns a fixed failure text
	 * instead.
	 */
	public static String Compress(String data) {
		String zipstirng = "";
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DeflaterOutputStream zos = new DeflaterOutputStream(bos);
			zos.write(data.getBytes());
			zos.close();
			zipstirng = new String(Base64.encode(bos
					.toByteArray())).replaceAll("\r", "").replaceAll("\n", "");

		} catch (Exception ex) {
			ex.printStackTrace();
			zipstirng = "压缩失败";
		}
		return zipstirng;
	}

}
