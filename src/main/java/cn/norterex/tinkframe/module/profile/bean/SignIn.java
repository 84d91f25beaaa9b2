package cn.norterex.tinkframe.module.profile.bean;

/**
 * The result of a daily sign-in.
 */
public class SignIn {
    private Integer integral; // 本次签到获得的积分

    public Integer getIntegral() {
        return integral;
    }
}
