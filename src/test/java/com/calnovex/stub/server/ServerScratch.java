package com.calnovex.stub.server;

import com.calnovex.app.util.Base642;
import com.calnovex.app.util.DesEncryptor;
import com.calnovex.app.util.HttpHelper;
import com.calnovex.app.util.TimedFetcher;
import com.calnovex.app.util.ZipStringUtils;
import com.calnovex.ca.util.ServerAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerScratch {
    static String e(String v) { return DesEncryptor.encrypt(Base642.encode(v.getBytes()), DesEncryptor.KEY); }
    static String post(String path, String cmd, String... kv) {
        StringBuilder sb = new StringBuilder("ua=" + Base642.encode("ANDROID".getBytes()) + "&cmd=" + cmd + "&encrypt=" + Base642.encode("EET".getBytes()));
        for (int i = 0; i < kv.length; i += 2) sb.append("&").append(kv[i]).append("=").append(e(kv[i + 1]));
        String r = new HttpHelper().postForm(ServerAddress.ROOT + path, sb.toString());
        System.out.println(cmd + " -> " + r);
        return r;
    }
    @Test public void run() throws Exception {
        CompanyServer s = CompanyServer.shared();
        System.out.println("ROOT " + ServerAddress.ROOT + " app " + org.robolectric.RuntimeEnvironment.getApplication().getClass());
        System.out.println("url " + s.url());
        post("/pbc/pay.do", "ps_sms_req", "id", "110101199001011234", "mobile", "13800138000", "type", "PCC");
        String code = s.smsCode("13800138000");
        post("/pbc/pay.do", "ps_sms_verify", "id", "110101199001011234", "code", code);
        post("/pbc/pay.do", "ps_old_user_chk", "id", "110101199001011234", "name", "张三", "mobile", "13800138000");
        String r = post("/pbc/pay.do", "ps_pay_req", "id", "110101199001011234", "name", "张三", "mobile", "13800138000", "c_no", "6225751234567890", "d_no", "6225881234567890", "c_loc", "", "d_loc", "", "amt", "50000", "imei", "x", "fp", "y", "v_code", code);
        int eid = new org.json.JSONObject(r).getInt("eid");
        post("/pbc/pay.do", "ps_pay_status_query_v2", "eid", "" + eid);
        s.settlePayment(eid, true);
        post("/pbc/pay.do", "ps_pay_status_query", "eid", "" + eid);
        post("/pbc/pay.do", "ps_history_sync", "id", "110101199001011234", "client", "kxe", "lrid", "0", "flag", "NORMAL");
        post("/kxepbc/loan.do", "ls_simple_calculator");
        post("/kxepbc/cert.do", "cs_user_info", "id", "110101199001011234", "name", "张三", "mobile", "13800138000");
        post("/kxepbc/loan.do", "ls_get_user_cards", "id", "110101199001011234");
        post("/kxepbc/loan.do", "ls_new_borrow", "id", "110101199001011234", "bindCardId", "2", "loanAmount", "1000", "LoanDays", "30");
        post("/kxepbc/loan.do", "ls_get_latest_unpay", "id", "110101199001011234");
        post("/kxepbc/tool.do", "ts_pdf_contract_generator", "protocolId", "1002");
        String d = post("/kxepbc/tool.do", "ts_pdf_contract_download", "protocolId", "1002");
        System.out.println(new HttpHelper().getText(new org.json.JSONObject(d).getString("url")).substring(0, 20));
        post("/kxepbc/sync.do", "ss_sync");
        System.out.println(TimedFetcher.fetchWithTimeout(ServerAddress.ROOT + "/origin/mxrr.php?domain=qq.com", 5));
        String mail = "招商银行信用卡电子账单<br>卡号：6225 75** **** 7890<br>账单日：2024年05月08日<br>到期还款日：2024年05月26日<br>本期应还金额：1,234.50<br>最低还款额：123.45<br>信用额度：20,000<br>2024-04-10 2024-04-11 超市购物 234.50<br>2024-04-12 2024-04-13 餐饮 1,000.00<br>";
        String body = "\n thismetabankmail<>" + DesEncryptor.encrypt("ccsvc@message.cmbchina.com", DesEncryptor.KEY) + "<>" + DesEncryptor.encrypt("me@qq.com", DesEncryptor.KEY) + "<>id1<>2024-05-08 10:00:00<>abc\n" + ZipStringUtils.compress(mail);
        System.out.println("p.do " + new HttpHelper().postForm(ServerAddress.ROOT + "/billparse/p.do", body));
        System.out.println("gts " + TimedFetcher.fetchWithTimeout(ServerAddress.ROOT + "/billparse/q.do?a=" + DesEncryptor.encrypt("gts", DesEncryptor.KEY) + "&u=" + DesEncryptor.encrypt("me@qq.com", DesEncryptor.KEY), 5));
        String z = TimedFetcher.fetchWithTimeout(ServerAddress.ROOT + "/billparse/q.do?a=" + DesEncryptor.encrypt("g", DesEncryptor.KEY) + "&u=" + DesEncryptor.encrypt("me@qq.com", DesEncryptor.KEY) + "&t=", 5);
        System.out.println("g " + ZipStringUtils.decompress(z));
        post("/kxepbc/cert.do", "cs_credit_bill", "id", "110101199001011234", "emails", "me@qq.com", "banks", "");
        System.out.println(s.seen());
    }
}
