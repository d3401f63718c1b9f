/*
 * Read-only accessors shared by QueryCardsResponse and its Builder, so callers can inspect
 * baseResponse and user cards in either.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;

public interface KxeCmCore$QueryCardsResponseOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
  
  // optional BaseResponse baseResponse = 1;
  boolean hasBaseResponse();
  Base$BaseResponse getBaseResponse();
  
  // repeated UserCard userCards = 11;
  java.util.List<KxeDbCore$UserCard> 
      getUserCardsList();
  KxeDbCore$UserCard getUserCards(int index);
  int getUserCardsCount();
}
