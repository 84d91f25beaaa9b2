package cn.norterex.tinkframe.event;

/**
 * Posted after a follow or unfollow, so user info is loaded again.
 */
public class RefreshUserInfoEvent {
}
