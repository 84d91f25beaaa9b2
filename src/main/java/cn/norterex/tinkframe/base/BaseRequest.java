package cn.norterex.tinkframe.base;

/**
 * Base of the request classes a view model holds: each sends its ServerApi calls and publishes the
 * outcome in LiveData of its own.
 */
public abstract class BaseRequest {
}
