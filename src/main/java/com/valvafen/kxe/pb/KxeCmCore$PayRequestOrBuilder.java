package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder, so code can read either one without
 * building.
 */
public  interface KxeCmCore$PayRequestOrBuilder extends
        MessageLiteOrBuilder {

    // optional BaseRequest baseRequest = 1;
    boolean hasBaseRequest();
    /**
     * When hasBaseRequest is false, getBaseRequest returns the default instance rather than null.
     */
    Base$BaseRequest getBaseRequest();

    // optional string userId = 11;
    boolean hasUserId();
    /**
     * The string getters return "" for an unset field; use the matching has* method to tell unset
     * from empty.
     */
    String getUserId();

    // optional IdType idType = 12;
    boolean hasIdType();
    KxeDbBase.IdType getIdType();

    // optional string idNo = 13;
    boolean hasIdNo();
    String getIdNo();

    // optional string mobile = 14;
    boolean hasMobile();
    String getMobile();

    // optional string dCardNo = 15;
    boolean hasDCardNo();
    String getDCardNo();

    // optional string cCardNo = 16;
    boolean hasCCardNo();
    String getCCardNo();

    // optional string requestFingerPrint = 17;
    boolean hasRequestFingerPrint();
    String getRequestFingerPrint();

    // optional string realName = 18;
    boolean hasRealName();
    String getRealName();

    // optional string dBankLocation = 19;
    boolean hasDBankLocation();
    String getDBankLocation();

    // optional int32 amount = 20;
    boolean hasAmount();
    /**
     * Returns 0 when unset, the same as an explicit 0; only hasAmount tells them apart.
     */
    int getAmount();

    // repeated int32 overrideEventIds = 21;
    List getOverrideEventIdsList();
    /**
     * The repeated field has no has* method; a count of 0 means it is absent.
     */
    int getOverrideEventIdsCount();
    int getOverrideEventIds(int index);

    // optional string cBankLocation = 22;
    boolean hasCBankLocation();
    String getCBankLocation();

    // optional string imei = 23;
    boolean hasImei();
    String getImei();

    // optional string smsVerCode = 24;
    boolean hasSmsVerCode();
    String getSmsVerCode();

    // optional SpeedMode speedMode = 25;
    boolean hasSpeedMode();
    KxeDbBase.SpeedMode getSpeedMode();
}
