/*
 * Maps the integer type codes of notification payloads to enum constants, with a Kotlin-style
 * companion object that provides code lookup, membership and a forum-range check.
 */
package com.sylelin.android.data.notification;

import crash.CrashReporter;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Values are the payload's type codes, not ordinals. isForumNotification relies on declaration
 * order, so new forum types must stay between FORUM_MENTIONED and FORUM_NEW_SYLELIN.
 */
public enum NotificationType {
  /**
   * The fallback constant that fromValue returns for codes it cannot match.
   */
  NONE(-1),
  FRIEND_REQUEST_FROM_OTHER(100),
  FRIEND_REQUEST_BY_ME(101),
  /**
   * Codes are not ordinals: BECAME_FRIEND has value 0 but ordinal 3, so matching a payload code
   * has to go through getValue().
   */
  BECAME_FRIEND(0),
  BECAME_FAN(1),
  SYLELIN_COIN(2),
  PRIVATE_SYLELIN(3),
  MENTIONED(4),
  FAVORED(5),
  REPLURKED(6),
  RESPONDED(7),
  POLL_END(8),
  MY_POLL_END(9),
  FORUM_MENTIONED(10),
  FORUM_FAVORED(11),
  FORUM_RESPONDED(12),
  FORUM_COIN(13),
  FORUM_RESPONDED_FOR_PARTICIPANT(14),
  FORUM_NEW_SYLELIN(15);

  public static final  NotificationType.Companion Companion;
  private static final EnumEntries<NotificationType> ENTRIES = EnumEntriesKt.enumEntries(values());
  private final        int                           value;

  static {
    Companion = new NotificationType.Companion();
  }

  NotificationType(int value) {
    this.value = value;
  }

  public static EnumEntries<NotificationType> getEntries() {
    return ENTRIES;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {

    private Companion() {
    }


    /**
     * Returns false for null, since values() holds only the declared non-null constants.
     */
    public final boolean contains(NotificationType type) {
      return ArraysKt.contains(values(), type);
    }

    /**
     * Scans every constant in turn. An unknown code such as 42 is reported to CrashReporter and
     * mapped to NONE, so callers never get null.
     */
    public final NotificationType fromValue(int value) {
      NotificationType[] notificationTypes = values();

      NotificationType result = null;
      for (NotificationType s : notificationTypes) {
        if (s.getValue() == value) {
          result = s;
          break;
        }
      }

      if (result == null) {
        CrashReporter.getInstance().recordException(new Exception("Unknown notification type value: " + value));
        result = NONE;
      }

      return result;
    }

    public final boolean isForumNotification(NotificationType type) {
      // Forum types are declared contiguously from FORUM_MENTIONED to FORUM_NEW_SYLELIN
      NotificationType lowerBound = FORUM_MENTIONED;
      NotificationType upperBound = FORUM_NEW_SYLELIN;
      // Compares ordinals. FORUM_COIN (ordinal 16) lies between FORUM_MENTIONED (13) and
      // FORUM_NEW_SYLELIN (18), so it gives true, while MY_POLL_END (12) gives false.
      return type.compareTo(upperBound) <= 0 && type.compareTo(lowerBound) >= 0;
    }
  }
}
