/*
 * Holds the credit-page reply: flat fields for a single gift or exchange, nested Task and History
 * wrappers, and lists of MailGoodsBean and Products. Fields absent from a given reply stay null, 0
 * or false, so each reader has to null-check what it takes.
 */
package com.zaltemex.work.mvp.bean.mail;

import com.zaltemex.work.mvp.bean.other.AddressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One reply shape for the credit pages: sign-in, gifts, gift detail, history and exchange detail.
 * Each page reads only its own fields.
 */
public class MailBean implements Serializable {

    private String credit;
    private String avatar;
    private Sgin sign;
    private Task task;
    /**
     * data is a top-level ArrayList of MailGoodsBean, while list.data below is a separate List of
     * MailHistoryList; the two are different fields.
     */
    private ArrayList<MailGoodsBean> data;
    private String id;
    private String title;
    private String price;
    private String cover;
    private int quantity;
    /**
     * freight is a float while price is a String, so combining them needs price parsed first.
     */
    private float freight;
    private ArrayList<String> description;
    private List<String> images;
    private String status;
    private String order_no;
    private String created_at;
    private String shipping_no;
    /**
     * This AddressBean comes from the other package, a single flat address, not order.AddressBean
     * with its list of items.
     */
    private AddressBean address;
    private List<Products> products;
    /**
     * last_page is an int, so it reads 0 when no value was filled in.
     */
    private int last_page;
    private History list;

    public String getCredit() {
        return credit;
    }

    public String getAvatar() {
        return avatar;
    }

    public Sgin getSign() {
        return sign;
    }

    public Task getTask() {
        return task;
    }

    public ArrayList<MailGoodsBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getFreight() {
        return freight;
    }

    public ArrayList<String> getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<Products> getProducts() {
        return products;
    }

    public int getLast_page() {
        return last_page;
    }

    public History getList() {
        return list;
    }

    /**
     * Groups received and uncollected as Strings with the list of TaskList rows.
     */
    public static class Task implements Serializable {

        private String received;
        private String uncollected;
        private List<TaskList> list;

        public String getReceived() {
            return received;
        }

        public String getUncollected() {
            return uncollected;
        }

        public List<TaskList> getList() {
            return list;
        }
    }

    /**
     * Only wraps its data list, so history rows are reached through getList().getData(), and
     * either call can return null.
     */
    public static class History implements Serializable {

        private List<MailHistoryList> data;

        public List<MailHistoryList> getData() {
            return data;
        }
    }
}
