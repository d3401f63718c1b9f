package com.calnovex.ca.activity;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Folder;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class MailScratch {
    @Test public void run() throws Exception {
        GreenMail gm = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3S));
        gm.start();
        int port = gm.getPop3s().getPort();
        gm.setUser("me@bill.test", "me@bill.test", "pw");
        System.out.println("port " + port);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) { ks.load(in, "changeit".toCharArray()); }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        Properties props = new Properties();
        props.setProperty("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.setProperty("mail.pop3.socketFactory.fallback", "false");
        props.setProperty("mail.pop3.port", "" + port);
        props.setProperty("mail.pop3.socketFactory.port", "" + port);
        Store st = Session.getInstance(props).getStore("pop3");
        st.connect("127.0.0.1", port, "me@bill.test", "pw");
        Folder f = st.getFolder("INBOX"); f.open(Folder.READ_ONLY);
        System.out.println("count " + f.getMessageCount());
        try { Store s2 = Session.getInstance(props).getStore("pop3"); s2.connect("127.0.0.1", port, "me@bill.test", "bad"); System.out.println("no fail?"); }
        catch (javax.mail.AuthenticationFailedException e) { System.out.println("auth failed ok " + e); }
        gm.stop();
    }
}
