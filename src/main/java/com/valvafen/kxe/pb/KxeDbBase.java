/*
 * Groups seven enums that give fixed integer codes to card, event, ID, speed-mode and task states
 * for protobuf lite messages. Each enum has the same shape. A constant is built from a declaration
 * index and a wire number, but only the number is kept and returned by getNumber. valueOf(int)
 * maps a number back to its constant through a switch. A per-enum EnumLiteMap hands the protobuf
 * runtime that same lookup, and the outer class only holds these types.
 */
package com.valvafen.kxe.pb;

public final class KxeDbBase {
    /**
     * The private constructor keeps the holder class from being instantiated outside itself, since
     * it carries only nested types and a static method.
     */
    private KxeDbBase() {}
    /**
     * The body is empty because these types declare no extensions, so the registry passed in is
     * left untouched.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

  /**
   * Card states are numbered from 1, so no constant here answers to 0.
   */
  public enum CardStatus
      implements com.google.protobuf.Internal.EnumLite {

    CS_VERIFIED(0, 1),

    CS_VERIFIED_DELETED(1, 2),

    CS_NOT_VERIFIED(2, 3),

    CS_NOT_VERIFIED_DELETED(3, 4),
    ;
    /**
     * These compile-time constants repeat the numbers passed to the constructors, which lets them
     * serve as switch case labels. They must be kept equal to those numbers and to the cases in
     * valueOf.
     */
    public static final int CS_VERIFIED_VALUE = 1;
    public static final int CS_VERIFIED_DELETED_VALUE = 2;
    public static final int CS_NOT_VERIFIED_VALUE = 3;
    public static final int CS_NOT_VERIFIED_DELETED_VALUE = 4;


    /**
     * This returns the stored wire number, not ordinal(). For example, CS_VERIFIED gives 1
     * although its ordinal is 0.
     */
    public final int getNumber() { return value; }

    /**
     * This overload takes a wire number, unlike the built-in valueOf(String) that takes a constant
     * name. An unmatched number returns null instead of throwing. For example, valueOf(2) gives
     * CS_VERIFIED_DELETED, while valueOf(0) or valueOf(5) give null.
     */
    public static CardStatus valueOf(int value) {
      switch (value) {
        case 1: return CS_VERIFIED;
        case 2: return CS_VERIFIED_DELETED;
        case 3: return CS_NOT_VERIFIED;
        case 4: return CS_NOT_VERIFIED_DELETED;
        default: return null;
      }
    }

    /**
     * This exposes the shared lookup object, so callers holding only the map interface can resolve
     * numbers for this type.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<CardStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single instance is created when the enum class is initialised, and every lookup goes
     * through valueOf, so it also yields null for unknown numbers.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<CardStatus>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CardStatus>() {
            @Override
            public CardStatus findValueByNumber(int value) {
              return CardStatus.valueOf(value);
            }
          };

    /**
     * This holds the wire number. The index argument of the constructor is not stored anywhere.
     */
    private final int value;

    /**
     * The index parameter is ignored. Only value matters for getNumber and the _VALUE constants.
     */
    private CardStatus(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Only two card kinds exist, numbered 1 and 2.
   */
  public enum CardType
      implements com.google.protobuf.Internal.EnumLite {

    CREDIT_CARD(0, 1),

    DEBIT_CARD(1, 2),
    ;

    public static final int CREDIT_CARD_VALUE = 1;
    public static final int DEBIT_CARD_VALUE = 2;


    public final int getNumber() { return value; }

    /**
     * For example, valueOf(1) gives CREDIT_CARD, while 0 or 3 fall to the default and return null.
     */
    public static CardType valueOf(int value) {
      switch (value) {
        case 1: return CREDIT_CARD;
        case 2: return DEBIT_CARD;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CardType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<CardType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CardType>() {
            @Override
            public CardType findValueByNumber(int value) {
              return CardType.valueOf(value);
            }
          };

    private final int value;

    private CardType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * These event states use the same numbers, 1 to 4, as the task states below, but the two are
   * distinct types and a constant of one cannot stand in for the other.
   */
  public enum EventStatus
      implements com.google.protobuf.Internal.EnumLite {

    ES_READY(0, 1),

    ES_PROCESSING(1, 2),

    ES_SUCCESSED(2, 3),

    ES_FAILED(3, 4),
    ;
    public static final int ES_READY_VALUE = 1;
    public static final int ES_PROCESSING_VALUE = 2;
    public static final int ES_SUCCESSED_VALUE = 3;
    public static final int ES_FAILED_VALUE = 4;


    public final int getNumber() { return value; }

    /**
     * A stored code of 4 comes back as ES_FAILED. Any code outside 1–4 gives null, so callers must
     * check for it before use.
     */
    public static EventStatus valueOf(int value) {
      switch (value) {
        case 1: return ES_READY;
        case 2: return ES_PROCESSING;
        case 3: return ES_SUCCESSED;
        case 4: return ES_FAILED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EventStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<EventStatus>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EventStatus>() {
            @Override
            public EventStatus findValueByNumber(int value) {
              return EventStatus.valueOf(value);
            }
          };

    private final int value;

    private EventStatus(int index, int value) {
      this.value = value;
    }
  }

  /**
   * The ID kinds are numbered 1 to 4 in declaration order.
   */
  public enum IdType
      implements com.google.protobuf.Internal.EnumLite {

    PEOPLE(0, 1),

    MILITARY(1, 2),

    PASSPORT(2, 3),

    TAIWAN(3, 4),
    ;
    public static final int PEOPLE_VALUE = 1;
    public static final int MILITARY_VALUE = 2;
    public static final int PASSPORT_VALUE = 3;
    public static final int TAIWAN_VALUE = 4;


    public final int getNumber() { return value; }

    /**
     * For example, valueOf(3) gives PASSPORT, and 0 gives null.
     */
    public static IdType valueOf(int value) {
      switch (value) {
        case 1: return PEOPLE;
        case 2: return MILITARY;
        case 3: return PASSPORT;
        case 4: return TAIWAN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<IdType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<IdType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<IdType>() {
            @Override
            public IdType findValueByNumber(int value) {
              return IdType.valueOf(value);
            }
          };

    private final int value;

    private IdType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * This is the only enum here that starts at 0, so each constant's index and number are equal.
   */
  public enum SpeedMode
      implements com.google.protobuf.Internal.EnumLite {

    SM_UNKNOWN(0, 0),

    SM_REAL_TIME(1, 1),

    SM_FAST(2, 2),

    SM_NORMAL(3, 3),
    ;
    public static final int SM_UNKNOWN_VALUE = 0;
    public static final int SM_REAL_TIME_VALUE = 1;
    public static final int SM_FAST_VALUE = 2;
    public static final int SM_NORMAL_VALUE = 3;


    public final int getNumber() { return value; }

    /**
     * Here 0 is a real code that returns SM_UNKNOWN, unlike in the other enums. Only numbers
     * outside 0–3, such as 4 or -1, return null.
     */
    public static SpeedMode valueOf(int value) {
      switch (value) {
        case 0: return SM_UNKNOWN;
        case 1: return SM_REAL_TIME;
        case 2: return SM_FAST;
        case 3: return SM_NORMAL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SpeedMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<SpeedMode>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SpeedMode>() {
            @Override
            public SpeedMode findValueByNumber(int value) {
              return SpeedMode.valueOf(value);
            }
          };

    private final int value;

    private SpeedMode(int index, int value) {
      this.value = value;
    }
  }

  /**
   * The task states follow the same 1–4 scheme as the event states.
   */
  public enum TaskStatus
      implements com.google.protobuf.Internal.EnumLite {

    TS_READY(0, 1),

    TS_PROCESSING(1, 2),

    TS_SUCCESSED(2, 3),

    TS_FAILED(3, 4),
    ;
    public static final int TS_READY_VALUE = 1;
    public static final int TS_PROCESSING_VALUE = 2;
    public static final int TS_SUCCESSED_VALUE = 3;
    public static final int TS_FAILED_VALUE = 4;


    public final int getNumber() { return value; }

    /**
     * For example, valueOf(2) gives TS_PROCESSING, and 0 gives null.
     */
    public static TaskStatus valueOf(int value) {
      switch (value) {
        case 1: return TS_READY;
        case 2: return TS_PROCESSING;
        case 3: return TS_SUCCESSED;
        case 4: return TS_FAILED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TaskStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<TaskStatus>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TaskStatus>() {
            @Override
            public TaskStatus findValueByNumber(int value) {
              return TaskStatus.valueOf(value);
            }
          };

    private final int value;

    private TaskStatus(int index, int value) {
      this.value = value;
    }
  }

  /**
   * The task kinds use the three codes 1, 2 and 3.
   */
  public enum TaskType
      implements com.google.protobuf.Internal.EnumLite {

    TT_INCOME(0, 1),

    TT_PAY(1, 2),

    TT_RETURN(2, 3),
    ;
    public static final int TT_INCOME_VALUE = 1;
    public static final int TT_PAY_VALUE = 2;
    public static final int TT_RETURN_VALUE = 3;


    public final int getNumber() { return value; }

    /**
     * For example, valueOf(3) gives TT_RETURN, and 4 or 0 give null.
     */
    public static TaskType valueOf(int value) {
      switch (value) {
        case 1: return TT_INCOME;
        case 2: return TT_PAY;
        case 3: return TT_RETURN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TaskType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<TaskType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TaskType>() {
            @Override
            public TaskType findValueByNumber(int value) {
              return TaskType.valueOf(value);
            }
          };

    private final int value;

    /**
     * As in the other enums, the index is dropped and only the wire number is kept for getNumber.
     */
    private TaskType(int index, int value) {
      this.value = value;
    }
  }
}
