/*
 * Holds the extra block of a push message. getExtra never returns null: when none is set it hands
 * back a new Extra whose action state is "-1".
 */
package com.solladex.lorvivo.umhelper;

/**
 * 友盟推送消息的原始 json 中 PushHelper 读取的部分：{"extra": {"actionState": "1"}}
 */
public class UMPushBean {
    private Extra extra;

    public Extra getExtra() {
        return extra == null ? new Extra() : extra;
    }

    public static class Extra {
        /** "1" 账号在其他设备登录（强制下线），"3" 打开押题资料 */
        private String actionState = "-1";

        public String getActionState() {
            return actionState;
        }
    }
}
