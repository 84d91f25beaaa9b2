package cn.norterex.core.event;

/**
 * Posted on the EventBus when the server answers code 401, i.e. the user has to log in.
 */
public class BaseLoginEvent {
}
