package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view of the PayResponse fields. The has methods tell an unset field from one set to its
 * default value. The repeated field has no has method, so an empty list means absent.
 */
public  interface KxeCmCore$PayResponseOrBuilder extends
        MessageLiteOrBuilder {

  // optional .BaseResponse baseResponse = 1;
  /**
   * <code>optional .BaseResponse baseResponse = 1;</code>
   */
  boolean hasBaseResponse();
  /**
   * <code>optional .BaseResponse baseResponse = 1;</code>
   */
  Base$BaseResponse getBaseResponse();

  // optional int32 eventId = 11;
  /**
   * <code>optional int32 eventId = 11;</code>
   */
  boolean hasEventId();
  /**
   * <code>optional int32 eventId = 11;</code>
   */
  int getEventId();

  // repeated string similarEventsDetail = 12;
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  List<String>
  getSimilarEventsDetailList();
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  int getSimilarEventsDetailCount();
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  String getSimilarEventsDetail(int index);
}
