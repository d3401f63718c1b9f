/*
 * Builds a Base$BaseRequest through its builder, carrying an action name, a label and two version
 * strings. The one-argument form always uses KxeCoreNG. The two-argument form picks one of six
 * labels from an integer code and falls back to KxeCoreNG for any other code.
 */
package com.calnovex.ca.activity;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;

/**
 * 说明： 生成BaseRequest 工具
 */
public class GenerateBaseRequest {

    /**
     * 生成默认的BaseRequest 默认调用 KxeCoreNG
     */
    public static Base$BaseRequest generate(String act) {
        // Same result as generate(act, 0): action version 0.0.1, label KxeCoreNG, label version
        // 0.0.2.
        Base$BaseRequest.Builder br = Base$BaseRequest.newBuilder();
        br.setAction(act);
        br.setActVersion("0.0.1");
        br.setNgLabel("KxeCoreNG");
        br.setNgVersion("0.0.2");
        return br.build();
    }

    /**
     * @param NG  0-KxeCoreNG
     *            1-SmsNG
     *            2-SnNG
     *            3-SuDaiCore
     *            4-SdSptNG
     *            5-Common
     *            其他值-KxeCoreNG
     */
    public static Base$BaseRequest generate(String act, int NG) {
        // Only the label and its version differ between branches; the action version is 0.0.1 in
        // all seven. Example: NG 1 gives SmsNG with 0.0.1, while NG 7 or -1 reaches the else
        // branch and matches generate(act).
        Base$BaseRequest.Builder br = Base$BaseRequest.newBuilder();
        br.setAction(act);
        if (NG == 0) {
            br.setNgLabel("KxeCoreNG");
            br.setNgVersion("0.0.2");
            br.setActVersion("0.0.1");
        } else if (1 == NG) {
            br.setNgLabel("SmsNG");
            br.setNgVersion("0.0.1");
            br.setActVersion("0.0.1");
        } else if (2 == NG) {
            br.setNgLabel("SnNG");
            br.setNgVersion("0.0.2");
            br.setActVersion("0.0.1");
        } else if (3 == NG) {
            br.setNgLabel("SuDaiCore");
            br.setNgVersion("0.0.1");
            br.setActVersion("0.0.1");
        } else if (4 == NG) {
            br.setNgLabel("SdSptNG");
            br.setNgVersion("0.0.1");
            br.setActVersion("0.0.1");
        } else if (5 == NG) {
            br.setNgLabel("Common");
            br.setNgVersion("0.0.1");
            br.setActVersion("0.0.1");
        } else {
            br.setNgLabel("KxeCoreNG");
            br.setNgVersion("0.0.2");
            br.setActVersion("0.0.1");
        }

        return br.build();
    }
}
