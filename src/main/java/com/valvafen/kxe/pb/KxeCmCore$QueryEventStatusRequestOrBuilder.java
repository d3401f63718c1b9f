/*
 * Read-only accessors shared by QueryEventStatusRequest and its Builder for baseRequest and
 * eventId, each with a presence check.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;

public interface KxeCmCore$QueryEventStatusRequestOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
  
  // optional BaseRequest baseRequest = 1;
  boolean hasBaseRequest();
  Base$BaseRequest getBaseRequest();
  
  // optional int32 eventId = 11;
  boolean hasEventId();
  int getEventId();
}
