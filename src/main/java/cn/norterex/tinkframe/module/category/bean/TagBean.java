/*
 * Declares an empty public bean class with no fields or methods.
 */
package cn.norterex.tinkframe.module.category.bean;

public class TagBean {
}
