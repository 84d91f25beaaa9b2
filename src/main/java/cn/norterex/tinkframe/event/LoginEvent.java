package cn.norterex.tinkframe.event;

/**
 * Posted after login or a profile update, once the user info is cached.
 */
public class LoginEvent {
}
