/*
 * Holds a record's creation time as unparsed text, its only field.
 */
package cn.norterex.tinkframe.module.profile.bean;

/**
 * One points record.
 */
public class IntegralBean {
    private String createTime; // yyyy-MM-ddTHH:mm:ss

    public String getCreateTime() {
        return createTime;
    }
}
