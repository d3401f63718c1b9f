package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view of the QueryCardsRequest fields. The has methods distinguish an unset string from one
 * set to its default. cardStatus is repeated and has no has method; its count tells whether any
 * entries exist.
 */
public  interface KxeCmCore$QueryCardsRequestOrBuilder extends
        MessageLiteOrBuilder {

  // optional .BaseRequest baseRequest = 1;
  /**
   * <code>optional .BaseRequest baseRequest = 1;</code>
   */
  boolean hasBaseRequest();
  /**
   * <code>optional .BaseRequest baseRequest = 1;</code>
   */
  Base$BaseRequest getBaseRequest();

  // optional string userId = 11;
  /**
   * <code>optional string userId = 11;</code>
   */
  boolean hasUserId();
  /**
   * <code>optional string userId = 11;</code>
   */
  String getUserId();

  // repeated .CardStatus cardStatus = 12;
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  List<KxeDbBase.CardStatus> getCardStatusList();
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  int getCardStatusCount();
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  KxeDbBase.CardStatus getCardStatus(int index);

  // optional string idNo = 13;
  /**
   * <code>optional string idNo = 13;</code>
   */
  boolean hasIdNo();
  /**
   * <code>optional string idNo = 13;</code>
   */
  String getIdNo();
}
