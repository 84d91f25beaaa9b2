package cn.norterex.tinkframe.event;

/**
 * Posted when a new keyword is set, so the result lists search again.
 */
public class SearchEvent {
}
