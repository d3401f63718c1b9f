/*
 * Collects bank bill mails from a POP3 inbox and reports them to the UI through BaseActivity's
 * email handler, whose messages are told apart by arg1 codes. fetchMails calls fetchInbox, which
 * connects with connectStore, opens INBOX read-only and, if the account has no last-update time,
 * asks the server for one. filterBankMails then finds the first message newer than that time and
 * keeps messages whose sender and subject match. sendResults pulls text from HTML parts and PDF
 * attachments into each BankEmailInfo, and sendMailList posts the final list. The instance state
 * mailItems and mailSummary carries data between these steps, and the static lastUpdate and date
 * formats are shared by all instances.
 */
package com.calnovex.app.util;

import com.calnovex.ca.util.ServerAddress;
import android.util.Log;

import com.android.pdf.Pdfjni;
import com.calnovex.ca.activity.BaseActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.http.util.EncodingUtils;

public class BillMailFetcher {
	
	private static boolean needRetry=false;
	private static boolean fetchRunning=false;
	private static boolean cancelled=false;
	/**
	 * Shared by all instances; it is set to the current time when nothing new is found, and
	 * sendMailList reads it to decide whether to set needRetry.
	 */
	static String lastUpdate="";
	/**
	 * Used both to render dates and to parse them back, which drops milliseconds; the index
	 * searches compare these second-precision times.
	 */
	static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	static DateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	ArrayList matchedMessages;
	boolean notifyOnError = true;
	/**
	 * Filled by filterBankMails and read by sendResults and sendMailList; it is never cleared, so
	 * each call adds to the same list.
	 */
	List<BankEmailInfo> mailItems = new ArrayList<BankEmailInfo>();
	FileManager pathProvider = new FileManager();
	int processedCount=0;
	int skipCount=0;
	String pendingText="";
	BaseActivity activity=null;
	/**
	 * True when relativeToMillis is 0 to 86,400,000 ms after dateMillis; for example 10:00 against
	 * 09:00 the next day gives a delta of 23 hours, so the result is true.
	 */
	public static boolean isWithinOneDay(long dateMillis, long relativeToMillis) {
        long delta = relativeToMillis - dateMillis;
        return delta >= 0 && delta <= 24 * 3600 * 1000;
    }
	
	
	/**
	 * Binary search over messages assumed to be in ascending sent-date order; it returns mid once
	 * a message was sent within one day after dateMillis. It returns start when the range is
	 * empty, and -2 on any exception, such as a null sent date.
	 */
	public static int findMessageIndex(Message[] messages, long dateMillis,int start,int end) {
        if (start < end) {
            int mid = (start + end) / 2;
            try {
                Message message=messages[mid];
                Date date=((MimeMessage)message).getSentDate();
                // The format and parse round trip truncates the sent time to whole seconds.
                long isoDate=dateTimeFormat.parse(dateTimeFormat.format(date)).getTime();
                if (isWithinOneDay( dateMillis,isoDate)) {
                    return mid;
                }

                // The target time is earlier than this message, so the search continues in the
                // lower half; otherwise it continues in the upper half.
                if (dateMillis < isoDate) {
                    return findMessageIndex(messages, dateMillis, start, mid - 1);
                }
                return findMessageIndex(messages, dateMillis, mid + 1, end);
            } catch (Exception e) {
                return -2;
            }
        }
        // When start reaches end, that index is returned without checking its date; for 5 messages
        // the search starts at mid 2.
        return start;
    }
	 
	/**
	 * Gives the time from which mail is scanned, never earlier than three months ago, or -1 when
	 * lastdate is no more than 5 seconds in the past. A null or unparseable value falls back to
	 * the three-month mark.
	 */
	private long parseDateMillis(String lastdate){
		Calendar calPre = Calendar.getInstance();
        calPre.setTime(new Date(System.currentTimeMillis()));
        calPre.add(calPre.MONTH, -3); 
        Date datePre = calPre.getTime(); 
        // A date without a time fails the full-pattern parse and gets " 23:59:59" appended, so it
        // stands for the end of that day.
        if(lastdate!=null){
        try{
        	dateTimeFormat.parse(lastdate);
        }catch(ParseException e){
        	lastdate+=" 23:59:59";
        }
        }
        // An empty string still fails to parse after the suffix is added, so it ends in the catch
        // below and returns three months ago.
        if(lastdate!=null && lastdate.length()>0){
        try {
        	// Older stamps are clamped: a last update four months ago yields now minus three
        	// months.
        	if(datePre.after(dateTimeFormat.parse(lastdate))){
        		return calPre.getTimeInMillis();
        	}
		} catch (ParseException e) {
			calPre.getTimeInMillis();
		}
        Date today=new Date(System.currentTimeMillis());
        try {
        	long del=today.getTime()-dateTimeFormat.parse(lastdate).getTime();
        	if(del>60000){
        		dateTimeFormat.parse(lastdate).getTime();
        	}
            // For a stamp one hour old, del is 3,600,000, which is above 5000, so the stamp's own
            // millis are returned; the -1 case makes filterBankMails skip scanning.
            if(del>5000) {
            	return  dateTimeFormat.parse(lastdate).getTime();
            }else{
            	return -1;
            }
            
		} catch (ParseException e) {
			return calPre.getTimeInMillis();
		}
        
	}else{return calPre.getTimeInMillis(); }
}

/**
 * Same search as findMessageIndex, except that a message with a null sent date sends the search to
 * the lower half instead of failing with -2.
 */
public static int findMessageIndexSkipNull(Message[] messages, long dateMillis,int start,int end) {
    if (start < end) {
        int mid = (start + end) / 2;
        try {
        	if(((MimeMessage)messages[mid]).getSentDate()!=null){
	            Message message=messages[mid];
	            Date date=((MimeMessage)message).getSentDate();
	            long isoDate=dateTimeFormat.parse(dateTimeFormat.format(date)).getTime();
	            if (isWithinOneDay( dateMillis,isoDate)) {
	                return mid;
	            }
	
	            if (dateMillis < isoDate) {
	                return findMessageIndexSkipNull(messages, dateMillis, start, mid - 1);
	            }
	            return findMessageIndexSkipNull(messages, dateMillis, mid + 1, end);
        	}else{
        		return findMessageIndexSkipNull(messages, dateMillis, start, mid - 1);
        	}
        } catch (Exception e) {
           e.printStackTrace();
            return -2;
        }
    }
    return start;
}
 

/**
 * Any NullPointerException raised while decoding is turned into an empty subject; other decoding
 * failures are thrown to the caller.
 */
public static String decodeSubject(Message msg)
		throws MessagingException, IllegalStateException,
		UnsupportedEncodingException {
	String subject = "";
	try {
		subject = MimeUtility.decodeText(msg.getSubject());
	} catch (NullPointerException e) {
		subject = "";
	}
	return subject;
}

/**
 * A null or empty format means the date only, as yyyy-MM-dd; a missing sent date or a
 * MessagingException gives an empty string.
 */
public static String formatSentDate(Message msg, String format) {
	String sd = "";
	try {
		Date d = msg.getSentDate();
		if (d == null) {
			sd = "";
		} else {
			if (format == null || "".equals(format)) {
				format = "yyyy-MM-dd";
			}
			SimpleDateFormat sdfrom = new SimpleDateFormat(format);
			sd = sdfrom.format(d);
		}
	} catch (MessagingException e) {
	}
	return sd;
}

/**
 * Keeps the text between the last '<' and the last '>', for example "Name <a@b>" becomes "a@b";
 * text without both brackets is returned unchanged, and null becomes "".
 */
private String extractEmailAddress(String addr) {
	if (addr == null) {
		addr = "";
	} else {
		int begin = addr.lastIndexOf("<");
		int end = addr.lastIndexOf(">");
		if (begin != -1 && end != -1) {
			addr = addr.substring(begin + 1, end);
		}
	}
	return addr;
}

/**
 * Decodes the MIME-encoded file name and drops any path before the last '/', so "dir/bill.pdf"
 * becomes "bill.pdf".
 */
private String getAttachmentName(Part part) throws MessagingException, UnsupportedEncodingException {
	String fn = MimeUtility.decodeText(part.getFileName());
	if (fn != null) {
		int p = fn.lastIndexOf("/");
		if (p != -1) {
			fn = fn.substring(p + 1);
		}
	}

	return fn;
}

public static String getMessageId(MimeMessage message) {
	String id = "";
	try {
		id = message.getMessageID();
	} catch (Exception e) {
		id = "";
	}
	return id;
}

/**
 * Returns only the bare address of the first From entry; an empty array or any decoding or
 * messaging failure gives "".
 */
public static String getSenderAddress(Message message) {
	String from = "";
	try {
		Address[] froms = null;
		try {
			froms = message.getFrom();
			if (froms.length < 1) {
				from = "";
			} else {
				InternetAddress address = ((InternetAddress) froms[0]);
				String name = address.getPersonal();
				if (name != null) {
					name = MimeUtility.decodeText(name) + " ";
				}
				from = address.getAddress();
			}
		} catch (IllegalStateException e) {
			from = "";
		} catch (UnsupportedEncodingException e) {
			from = "";
		}
	} catch (MessagingException e) {
		from = "";
	}
	return from;
}



/**
 * Resets the static flag shared by all instances; sendMailList calls it at the end of every run.
 */
private void clearRetryFlag(){
	if(needRetry){
		needRetry=false;
	}
}
/**
 * Only 100% or values up to 10% are posted, which cuts the number of handler messages; each one
 * carries the mail summary, the percentage, the item number and the item count in a StatusCounts
 * with arg1 73.
 */
private void sendProgress(int percent,int count,int total){
	if(percent==100 || percent<=10){
		android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
		StatusCounts counts=new StatusCounts();
		counts.setLabel(mailSummary);
		counts.setFriends(percent);
		counts.setFollowers(count);
		counts.setStatuses(total);
		message.arg1 = 73;
		message.obj = counts;
		BaseActivity.getEmailHandler().sendMessage(message);
	}
}
/**
 * Posts the account and the collected items under arg1 75 when any were found.
 */
private void sendMailList(ReceiveEmail account){
	
	if(mailItems!=null && mailItems.size()>0){
		android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
		ItemList mlist=new ItemList();
		mlist.setHeader(account);
		mlist.setItems(mailItems);
		message.arg1 = 75;
		message.obj = mlist;
		BaseActivity.getEmailHandler().sendMessage(message);
	}else if(lastUpdate==null || lastUpdate.length()<=0){
		needRetry = true;
	}
	if(mailItems!=null){
		mailItems.size();
	}
	clearRetryFlag();
}
/**
 * Accumulates subject and body pairs across sendResults runs on this instance, and sendProgress
 * reuses it as its label.
 */
String mailSummary="";
/**
 * Sends the summary first (arg1 73), then extracts each item's content and posts arg1 74 after the
 * last item is extracted. Messaging and state errors stop the loop and reach fetchMails.
 */
private void sendResults() throws MessagingException {
	if(mailItems.size()>0){

		// Two items give "S1@@@B1@@@@S2@@@B2": "@@@" joins subject and body, and "@@@@" separates
		// items without trailing after the last.
		for(int i=0;i<mailItems.size();i++){
			BankEmailInfo mail=mailItems.get(i);
			mailSummary=mailSummary+mail.getSubject()+"@@@"+mail.getBody();
			if(i<mailItems.size()-1){
				mailSummary=mailSummary+"@@@@";
			}
		}
		
		android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
		StatusCounts counts=new StatusCounts();
		counts.setLabel(mailSummary);
		counts.setFriends(0);
		counts.setFollowers(0);
		message.arg1 = 73;
		message.obj = counts;
		BaseActivity.getEmailHandler().sendMessage(message);
		
		for(int i=0;i<mailItems.size();i++){
			BankEmailInfo mail=mailItems.get(i);
			String bankName=mail.getSubject();
			if(bankName.length()>=6){
				bankName.substring(0, 5);
			}
			
			StringBuffer sb = new StringBuffer();
	        try {
				extractContent(mail.getMessage(), sb,mailItems.size(),i+1,mail.bankName(),mail);
				// Posted only after the last item's content is extracted, before any plain-text
				// fallback for that item.
				if(i==mailItems.size()-1){
					message = BaseActivity.getEmailHandler().obtainMessage();
					
					message.arg1 = 74;
					BaseActivity.getEmailHandler().sendMessage(message);
				}
				
				// too little content: fall back to the plain text parts
				if(sb.length()<=2){
					sb=new StringBuffer();
					extractPlainText(mail.getMessage(),sb);
				}
			} catch (IllegalStateException e) {
				throw e;
			} catch (MessagingException e) {
				throw e;
			}catch (IOException e) {
				 // An I/O failure keeps whatever text was already read and marks it with this
				 // suffix instead of ending the loop.
				 sb.append("_IOException");
			}
	        mail.setContent(sb);
	        mail.getTitle();
	        mail.getContent().toString();
		}
		
	}else{
		// With no items, the current time becomes the shared last update and is handed to
		// BaseActivity.
		lastUpdate=dateTimeFormat.format(new Date(System.currentTimeMillis()));
		BaseActivity.setLastUpdate(lastUpdate);
	}
}

/**
 * Picks the first message newer than the scan time, then walks from there to the folder's message
 * count. It adds a BankEmailInfo for each message whose sender maps to a bank code and whose
 * subject holds one of that code's keywords, then stores the last message's sent time as the
 * account's update time.
 */
private void filterBankMails(Folder folder, Message[] msg, ReceiveEmail account) {
	long today=parseDateMillis(account.getLastUpdate());
	timeStampFormat.format(today);
	int total = 0;
	Log.e("BillMail", "getBankMail : today = " + today);
	// A non-positive value, which parseDateMillis returns as -1 when the last update is under 5
	// seconds old, skips the whole scan.
	if (today > 0) {
		Log.e("BillMail", "getBankMail : getLastupdate = " + account.getLastUpdate());
		Log.e("BillMail", "getBankMail : msg.length = " + msg.length);
		int index=0;
		// Up to 100 messages use the linear scan; larger inboxes use a binary search, with the
		// null-tolerant variant when the account has no update time.
		if(account.getLastUpdate()!=null && account.getLastUpdate().length()>0){
			if(msg.length<=100){
				index = findFirstNewerIndex(msg, today, 0, msg.length-1);
			}else{
				index = findMessageIndex(msg, today, 0, msg.length-1);
			}
			
		}
		
		else{
			if(msg.length<=100){
				
				index = findFirstNewerIndex(msg, today, 0, msg.length-1);
			}else{
				
				index = findMessageIndexSkipNull(msg, today, 0, msg.length-1);
			}
		
		}
			
			
		
		Log.e("BillMail", "getBankMail : index = " + index);
		// A negative index, meaning -2 from a failed search or from no newer message, leads to the
		// else branch, which records the current time instead.
		if (index >= 0 && msg.length > 0) {
			int j = 0;
			total = 0;
			try {
				total = folder.getMessageCount();
			} catch (MessagingException e1) {
				e1.printStackTrace();
				// If the count can't be read, total equals index and the loop below runs zero
				// times.
				total = index;
			}
			for (int i = index; i < total; i++) {
				try {
					// Progress is measured from index, so with index 90 and 100 messages, i = 94
					// gives 5/10*100 = 50, which is posted as "50" with arg1 72.
					float pr = Float.valueOf(i + 1 - index)
							/ Float.valueOf(folder.getMessageCount() - index)
							* 100;
					android.os.Message message = BaseActivity.getEmailHandler()
							.obtainMessage();
					message.arg1 = 72;
					message.obj = Math.round(pr)+"";
					
					BaseActivity.getEmailHandler().sendMessage(message);
					String from = getSenderAddress(msg[i]);
					String sub = decodeSubject(msg[i]).trim();
					try{
						Log.e("BillMail", "邮件筛选[" + i + "][PRE]:" + from + ", "
								+ sub+" @ "+msg[i].getSentDate().toLocaleString());
					}catch (Exception e) {
						Log.e("BillMail", "邮件筛选[" + i + "][PRE]:" + from + ", "
								+ sub+" @ "+null);
					}
						
					
					// Only senders for which this lookup on the lowercased address returns
					// non-null are considered; the same result, split on '-', becomes the list of
					// subject keywords.
					String bankName = DateStringUtils.findCodeByName(from
							.toLowerCase());
					if (bankName != null) {
						Log.e("BillMail", "邮件发件人筛选[OK1]:" + from);
						String kxeName = DateStringUtils.findCodeByName(from.toLowerCase());
						String messageId = getMessageId((MimeMessage) msg[i]);
						String[] kxeNames=kxeName.split("-");
						// only mails whose subject contains one of the keywords are taken
						if (kxeNames!=null&&kxeNames.length>=0
								&&!from.toLowerCase().equalsIgnoreCase("cardservice@cmbc.com.cn")) {
							// The first keyword found in the subject adds one item and breaks out;
							// the continue below keeps the unconditional add for the sender
							// excluded in the condition above.
							for(int k=0;k<kxeNames.length;k++){
							Log.e("BillMail", "邮件筛选[" + k + "]:" + from);
								if (null != sub) {
									
									if (sub.indexOf(kxeNames[k]) >= 0) {
										Log.e("BillMail", "邮件标题筛选[OK2]:" + sub);
										String date = formatSentDate(
												msg[i], null);
										j++;
										BankEmailInfo mail = new BankEmailInfo(
												messageId, from, account
														.getAccount(),
												msg[i], sub, date);
										mailItems.add(mail);
										break;
									}
								}
							}
							continue;
						}
						
						// Reached only for the sender excluded by the keyword condition, so that
						// sender's mail is taken whatever its subject.
						String date = formatSentDate(msg[i], null);
						j++;
						BankEmailInfo mail = new BankEmailInfo(messageId,
								from, account.getAccount(),
								msg[i], sub, date);
						mailItems.add(mail);
						
					} else {

						Log.e("BillMail", "邮件筛选[FAIL]:" + from);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					Log.e("BillMail", "邮件筛选[FAIL]:UnsupportedEncodingException");
				}
				catch (MessagingException e) {
					e.printStackTrace();
					Log.e("BillMail", "邮件筛选[FAIL]:MessagingException");
				}
			}
			// The newest message scanned sets the account's update time, so the next run starts
			// after it.
			Message last=msg[total-1];
			try{
			Date date=last.getSentDate();
			account.setLastUpdate(timeStampFormat.format(date));
			}catch(MessagingException ex){
				ex.printStackTrace();
			}
		}else{
			lastUpdate=dateTimeFormat.format(new Date(System.currentTimeMillis()));
			BaseActivity.setLastUpdate(lastUpdate);
		}
	}
}



/**
 * Multipart content goes part by part through extractMultipart; otherwise the message itself is
 * treated as a single part.
 */
private void extractContent(Message message, StringBuffer bodytext,
		int total, int index, String subj, BankEmailInfo em)
		throws IOException, MessagingException {

	Object o = message.getContent();

	if (o instanceof Multipart) {
		extractMultipart((Multipart) o, bodytext, total, index, subj, em);
	} else {
		processPart((Part) message, bodytext, total, index, subj, em);
	}

}

/**
 * Any exception in one part stops the remaining parts but is swallowed, so the text gathered so
 * far stays in sb.
 */
private void extractMultipart(Multipart mp, StringBuffer sb, int total,
		int index, String bankName, BankEmailInfo em) {

	try {
		int count = mp.getCount();

		for (int i = 0; i < count; i++) {
			Part p = mp.getBodyPart(i);
			processPart(p, sb, total, index, bankName, em);
		}
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}

/**
 * Depth-first walk that appends every non-attachment text part, descending into attached messages
 * and multiparts; sendResults uses it when processPart gave almost nothing.
 */
public static void extractPlainText(Part p, StringBuffer sb) throws MessagingException, IOException {
	boolean isAttachment = false;
	// A content type containing "name" after its first character marks the part as an attachment,
	// so its text is skipped.
	if (p.getContentType().indexOf("name") > 0)
		isAttachment = true;
	if (p.isMimeType("text/*") && !isAttachment) {
		sb.append(p.getContent().toString());
	} else if (p.isMimeType("message/rfc822")) {
		extractPlainText((Part) p.getContent(), sb);
	} else if (p.isMimeType("multipart/*")) {
		Multipart mp = (Multipart) p.getContent();
		for (int i = 0, count = mp.getCount(); i < count; i++)
			extractPlainText(mp.getBodyPart(i), sb);
	}
}

/**
 * Only HTML bodies and PDF attachments add text here; text/plain and GIF parts add nothing, and
 * inline parts have no file name, so they are skipped.
 */
private void processPart(Part p, StringBuffer sb, int total, int index,
		String bankName, BankEmailInfo em) throws IOException, MessagingException {

	String disp = p.getDisposition();
	String contentType = p.getContentType();
	String sessionId;

	try {
		String messageId = getMessageIdOf((Message) p);
		sessionId = extractEmailAddress(messageId.toString());
	} catch (Exception ex) {
		sessionId = System.currentTimeMillis() + "";

	}

	// A part with no disposition is treated as inline, and its type is matched by prefix, ignoring
	// case.
	if (disp == null) {
		// no disposition; just assume it's in-line
		if (contentType.length() >= 10
				&& contentType.toLowerCase().substring(0, 10)
						.equals("text/plain")) {

		} else if (contentType.length() >= 9
				&& contentType.toLowerCase().substring(0, 9)
						.equals("text/html")) {
			// UTF-8 HTML is read with the platform default charset, which on Android is UTF-8; a
			// gb2312 part is read as GBK, which covers it, and any other charset is not read.
			if (p.getContentType() != null
					&& p.getContentType().toLowerCase().indexOf("utf-8") >= 0) {
				InputStreamReader isr = new InputStreamReader(
						p.getInputStream());
				readTextPart(isr, p.getSize(), sb, total, index, bankName,
						em);
			} else if (p.getContentType() != null
					&& p.getContentType().toLowerCase().indexOf("gb2312") >= 0) {
				InputStreamReader isr = new InputStreamReader(
						p.getInputStream(), "GBK");
				readTextPart(isr, p.getSize(), sb, total, index, bankName,
						em);
			}

			new StringBuffer().append(p.getContent());

		} else if (contentType.length() >= 9
				&& contentType.toLowerCase().substring(0, 9)
						.equals("image/gif")) {

		} else if (p.isMimeType("multipart/*")) {
			extractMultipart((Multipart) p.getContent(), sb, total, index,
					bankName, em);
		}
	} else {
		String filename = "";
		if (disp.equalsIgnoreCase("attachment")) {
			filename = getAttachmentName(p);

		} else if (disp.equalsIgnoreCase("inline")) {
		}
		// Only attachments whose name ends in "pdf", ignoring case, are saved and converted; other
		// attachments contribute no text.
		if (!filename.equals("") && filename.toLowerCase().endsWith("pdf")) {
			try {
				File dir = new File(pathProvider.getExternalDir()
						+ "billapp");
				if (!dir.exists())
					dir.mkdir();
				long time = System.currentTimeMillis();
				String file = pathProvider.getExternalDir()
						+ "billapp/bill" + time
						+ ".pdf";
				saveAttachment(file, p.getInputStream(), p.getSize(), sb,
						total, index, bankName);
				
				// the native converter writes the extracted text to <file>.xml
				String pdfToXmlpath = file;
				Pdfjni.a().test(file, pdfToXmlpath, 0, 10);
				// The converter output is read from the saved path with ".xml" added, decoded as
				// GBK, stripped of its XML declaration and converted to half-width characters
				// before being appended.
				InputStream in = new FileInputStream(new File(file
						+ ".xml"));
				byte[] b = new byte[in.available()];
				in.read(b);
				String tmp1 = EncodingUtils.getString(b, "GBK");
				String tmp2 = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
				tmp1 = tmp1.replace(tmp2, "");
				tmp1 = DateStringUtils.toHalfWidth(tmp1);
				sb.append(tmp1);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}

/**
 * Copies the stream to disk in 1 KB blocks; every failure is only printed, so the caller goes on
 * even if no file was written.
 */
private void saveAttachment(String file, InputStream inputStream, int size,
		StringBuffer sb, int total, int index, String bankName) {
	File outFile = null;
	try {
		String fileName = file;
		outFile = new File(file);
		int id = 0;
		String pre = fileName.substring(0, fileName
				.lastIndexOf("."));
		String pos = fileName.substring(fileName
				.lastIndexOf("."));
		// On a name clash a counter is put before the extension: bill123.pdf becomes bill1230.pdf,
		// then bill1231.pdf, until one is free.
		while (outFile.exists()) {

			outFile = new File(pre + id + pos);
			id++;
		}
		OutputStream outstream = new FileOutputStream(outFile);
		OutputStream bufferedOut = new BufferedOutputStream(outstream);
		InputStream bufferedIn = new BufferedInputStream(inputStream);
		int read = 0;
		byte[] buf = new byte[1024];

		if (bankName.length() > 6) {
			bankName.substring(0, 5);
		}

		while ((read = bufferedIn.read(buf)) != -1) {
			bufferedOut.write(buf, 0, read);

		}
		bufferedOut.flush();
		bufferedOut.close();
		bufferedIn.close();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}

private String getMessageIdOf(Message m) throws MessagingException {

	return (((MimeMessage) m).getMessageID());

}

/**
 * Appends the whole reader to sb and reports progress every third 1 KB chunk against the part size
 * in bytes; 100% is always sent at the end.
 */
private void readTextPart(Reader isr, int size, StringBuffer sb, int total,
		int index, String bankName, BankEmailInfo em) throws IOException {

	BufferedReader br = new BufferedReader(isr);
	char[] buff = new char[1024];
	int read = 0;
	if (bankName.length() > 6) {
		bankName.substring(0, 5);
	}

	int i = 0;
	while ((read = br.read(buff)) != -1) {
		sb.append(buff, 0, read);
		// For a 10,240-byte part, chunk 0 gives 1024*1/10240*100 = 10 and is posted, while chunk 3
		// gives 40 and is dropped by sendProgress.
		if (i % 3 == 0) {
			sendProgress(Math.round(buff.length * (i + 1) / Float.valueOf(size) * 100),
					index, mailItems.size());
		}
		i++;

	}
	sendProgress(100, index, mailItems.size());

	br.close();
}

/**
 * Entry point: an authentication failure posts arg1 82 and the other listed failures post arg1 83,
 * both only when notifyOnError is set, and each returns before sendMailList. Any other exception
 * is caught at the outer level and only printed.
 */
public void fetchMails(ReceiveEmail account){
	try{
    try {
		fetchInbox(account);
	} catch (AuthenticationFailedException e) {
		e.printStackTrace();
		if(notifyOnError){
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.arg1 = 82;
			message.obj = account;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
		return;
	} catch (MessagingException e) {
		e.printStackTrace();
		if(notifyOnError){
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.obj = account;
			message.arg1 = 83;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
		return;
	}catch (IllegalStateException e) {
		e.printStackTrace();
		if(notifyOnError){
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.obj = account;
			message.arg1 = 83;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
		return;
	}catch (NullPointerException e) {
		e.printStackTrace();
		if(notifyOnError){
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.obj = account;
			message.arg1 = 83;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
		return;
	}catch (AssertionError e) {
		e.printStackTrace();
		if(notifyOnError){
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.obj = account;
			message.arg1 = 83;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
		return;
	}
    // Reached only when fetchInbox finished without an exception.
    sendMailList(account);
	}catch(Exception e){
		e.printStackTrace();
	}

}
	
	
public void setNotifyOnError(boolean value){
	notifyOnError=value;
}
/**
 * Posts arg1 81 after a successful connect and arg1 71 when the mailbox is empty or nothing
 * matched. The returned string is always empty; results travel through handler messages.
 */
public String fetchInbox(ReceiveEmail account) throws AuthenticationFailedException,NullPointerException,
		MessagingException {

    String bodyText = "";
    
    Message[] msg=null;
    Store store=null;

    try {
    	// Connection errors are thrown on to fetchMails, which turns them into handler codes.
    	store=connectStore(account);
    	if(store!=null){
    		android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
    		message.arg1 = 81;
    		message.obj=account;
    		BaseActivity.getEmailHandler().sendMessage(message);
    	}else{
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.arg1 = 83;
			message.obj = account;
			BaseActivity.getEmailHandler().sendMessage(message);
    	}

	} catch (AuthenticationFailedException e) {
		throw e;
	} catch (NullPointerException e1) {
		throw e1;
	} catch (MessagingException e1) {
		throw e1;
	}

	Folder folder = store.getFolder("INBOX");
	folder.open(Folder.READ_ONLY);
    
    // no local last update: ask the server for it
    if(!DateStringUtils.isNotEmpty(account.getLastUpdate())){
    	// Any failure of the server lookup is rethrown as a NullPointerException, which fetchMails
    	// reports with arg1 83; a reply of "no" or an empty reply leaves the update time unset.
    	try {
			String baseurl = ServerAddress.ROOT + "/api/q.do?a="
					+ DesEncryptor.encrypt("gts", DesEncryptor.KEY);
			String url = baseurl + "&u="
					+ DesEncryptor.encrypt(account.getAccount(), DesEncryptor.KEY);
			HttpHelper helper = new HttpHelper();
			String text = helper.getText(url);
			if (text != null && text.length() > 0) {

				
				if (text != null && !text.equalsIgnoreCase("no")) {
					account.setLastUpdate(text);

					
				}
			}
			
    } catch (Exception e) {
			e.printStackTrace();
			throw new NullPointerException();
		}
	    }
		
	// The whole inbox is fetched; filterBankMails relies on its order by date to pick a start
	// index.
	msg = folder.getMessages(); // all mail
    matchedMessages=new ArrayList();
    
	if(msg!=null && msg.length>0){
		
		
		filterBankMails(folder, msg, account);
		
	
		if (mailItems.size() > 0) {
			sendResults();
		} else {
			android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
			message.arg1 = 71;
			message.obj=account;
			BaseActivity.getEmailHandler().sendMessage(message);
		}
	}else{
		android.os.Message message = BaseActivity.getEmailHandler().obtainMessage();
		message.arg1 = 71;
		message.obj=account;
		BaseActivity.getEmailHandler().sendMessage(message);
	}

	
	return bodyText;
}


/**
 * Linear scan from index 0 that ignores start and end; it returns the first message sent strictly
 * after date, compared in whole seconds. Messages that fail, such as those with a null sent date,
 * are skipped; null or empty input gives 0 and no match gives -2. For example, sent times of t-2h,
 * t-1h and t+1h against t give 2.
 */
public static int findFirstNewerIndex(
		Message[] messages, long date, int start, int end) {
	
	if(messages!=null && messages.length>0){
		
	}else {
		return 0;
	}
	
	for(int i=0;i<messages.length;i++){
		try {
		
			Date date2=((MimeMessage)messages[i]).getSentDate();
			long isoDate=dateTimeFormat.parse(dateTimeFormat.format(date2)).getTime();
			long delta = date - isoDate;
	        if (isoDate > date) {
	            return i;
	        }
	 
		} catch (Exception e) {
	        e.printStackTrace();

		}
    }
	return -2;
}
	/**
	 * JavaMail's connect takes host, port, user and password in that order, so getUsername()
	 * supplies the host, getFolder() or getPassword() the port, getAccount() the user and
	 * getServer() the password.
	 */
	public Store connectStore(ReceiveEmail mailAccount) throws AuthenticationFailedException,
	MessagingException{
    	Properties props = new Properties();

    	// A non-empty getFolder() value switches the connection to SSL sockets with no plain
    	// fallback and serves as the port.
    	if(mailAccount.getFolder()!=null && mailAccount.getFolder().length()>0){
		    props.setProperty("mail.pop3.socketFactory.class", sslSocketFactoryClass);
		    props.setProperty("mail.pop3.socketFactory.fallback", "false");
		    // the SSL port of the mailbox (995 for the listed providers, typed on the other-mailbox screen)
		    props.setProperty("mail.pop3.port",mailAccount.getFolder());
		    props.setProperty("mail.pop3.socketFactory.port",mailAccount.getFolder());
    	}

    	Session mailSession = Session.getInstance(props);
    	try {
			Store st=mailSession.getStore ("pop3");
	        String account = mailAccount.getAccount ();
	        if(mailAccount.getFolder()!=null && mailAccount.getFolder().length()>0){
	            st.connect (mailAccount.getUsername (),
	                    Integer.parseInt(mailAccount.getFolder()),
	                    account,
	                    mailAccount.getServer ());
	        }else{
	        	
	        	// One fixed host name in the account selects a fixed connection on port 110; any
	        	// other account without a port parses getPassword() as the port. A non-numeric
	        	// value throws NumberFormatException, which reaches only the outer catch in
	        	// fetchMails and posts no message.
	        	if(mailAccount.getAccount().indexOf("mailhost.example")>=0){
	                st.connect ("pop.mailhost.example",
	                        110,
	                        "YOUR_USERNAME",
	                        "YOUR_PASSWORD");
	        	}else{
		            st.connect (mailAccount.getUsername (),
		                    Integer.parseInt(mailAccount.getPassword()),
		                    account,
		                    mailAccount.getServer ());
	        	}
	        }
	        return st;
		} catch (AuthenticationFailedException e) {
			throw e;
		} catch (MessagingException e) {
			e.printStackTrace();
			throw e;
		}
		
		
	}
	final String sslSocketFactoryClass = "javax.net.ssl.SSLSocketFactory";
	
}
