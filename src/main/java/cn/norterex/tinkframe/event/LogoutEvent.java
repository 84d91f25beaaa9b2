package cn.norterex.tinkframe.event;

/**
 * Posted after the stored user info has been cleared.
 */
public class LogoutEvent {
}
