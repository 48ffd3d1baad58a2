/*
 * User profile snapshot: tokens, customer and group ids, name, phone with its province and city,
 * avatar, licence, parent, meta and super status, all as strings. It also holds nested objects for
 * order data, share text, a group-centre link and two page entries. Every member is a getter, so
 * callers only read it, and a field that was never filled comes back null. Share, GroupCenter and
 * Entry are static nested classes, so they can be built and held without an outer instance.
 */
package com.zaltemex.work.mvp.bean.user;

import com.zaltemex.work.mvp.bean.order.OrderNum;

public class UserInforBean {

    private String access_token;
    private String wechat_bind_token;
    private String customer_id;
    private String customer_group_id;
    private String fullname;
    private String telephone;
    private String telephone_province;
    private String telephone_city;
    private String avatar;
    private String lisence;
    private String parent;
    private String meta;
    private String super_status;
    private OrderNum order;
    private Share share;
    private GroupCenter group_center;
    /**
     * leader_apply and service_center share the Entry shape, so both are read the same way.
     */
    private Entry leader_apply;
    private Entry service_center;

    public String getAccess_token() {
        return access_token;
    }

    public String getWechat_bind_token() {
        return wechat_bind_token;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_group_id() {
        return customer_group_id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephone_province() {
        return telephone_province;
    }

    public String getTelephone_city() {
        return telephone_city;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLisence() {
        return lisence;
    }

    public String getParent() {
        return parent;
    }

    public String getMeta() {
        return meta;
    }

    public String getSuper_status() {
        return super_status;
    }

    public OrderNum getOrder() {
        return order;
    }

    public Share getShare() {
        return share;
    }

    public GroupCenter getGroup_center() {
        return group_center;
    }

    public Entry getLeader_apply() {
        return leader_apply;
    }

    public Entry getService_center() {
        return service_center;
    }

    /**
     * Share payload: a title, body text and the url to share.
     */
    public static class Share {

        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Group-centre data: a deposit amount kept as a string, and a url.
     */
    public static class GroupCenter {

        private String deposit;
        private String url;

        public String getDeposit() {
            return deposit;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A "My" page entry; type 0 opens it, 1 shows desc, anything else opens url.
     */
    public static class Entry {

        private String icon;
        private String title;
        private String desc;
        private String url;
        /**
         * Selects the tap action described above; an unset int field defaults to 0, which is the
         * first case.
         */
        private int type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }
}
