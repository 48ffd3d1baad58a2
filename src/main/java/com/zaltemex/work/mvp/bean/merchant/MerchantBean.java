/*
 * Holds the data for becoming a merchant: display texts and images, the deposit amount, two
 * agreements each split into a body and a title, the service type, real-name details and whether
 * the agreement box is ticked. Each field has a plain getter and setter with no checks, so nulls
 * and empty strings pass through unchanged and no field is derived from another.
 */
package com.zaltemex.work.mvp.bean.merchant;

/**
 * Description:成为商家bean
 */

public class MerchantBean {
    //横幅图片
    private String banner_image;
    //商家名称
    private String name;
    //可打标签
    private String description;
    //保证金金额
    private String deposit;
    /**
     * Text paired with deposit; the two setters are independent, so changing the amount leaves
     * this text as it was.
     */
    private String deposit_desc;
    //用户协议
    private String user_agreement;
    /**
     * Title for user_agreement; the body and title are set separately and nothing keeps them in
     * step.
     */
    private String user_agreement_title;
    //保证金协议
    private String deposit_agreement;
    /**
     * Title for deposit_agreement, set separately from the body in the same way as the user
     * agreement pair.
     */
    private String deposit_agreement_title;
    //营业执照图片
    private String example_image;
    //营业执照例子
    private String example_desc;
    //服务类型
    private String service_type;
    //实名认证姓名
    private String authentication_name;
    //身份证号
    private String identify_number;
    //同意协议
    private boolean check;
    /**
     * Text paired with the check flag. check is a primitive boolean, so it reads false until
     * setCheck(true) is called, and this text stays as set whatever the flag holds.
     */
    private String check_desc;


    public String getDeposit_desc() {
        return deposit_desc;
    }

    public void setDeposit_desc(String deposit_desc) {
        this.deposit_desc = deposit_desc;
    }

    public String getCheck_desc() {
        return check_desc;
    }

    public void setCheck_desc(String check_desc) {
        this.check_desc = check_desc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getUser_agreement_title() {
        return user_agreement_title;
    }

    public void setUser_agreement_title(String user_agreement_title) {
        this.user_agreement_title = user_agreement_title;
    }

    public String getDeposit_agreement_title() {
        return deposit_agreement_title;
    }

    public void setDeposit_agreement_title(String deposit_agreement_title) {
        this.deposit_agreement_title = deposit_agreement_title;
    }

    public String getIdentify_number() {
        return identify_number;
    }

    /**
     * Stored as a String, so leading zeros and any non-digit characters are kept exactly as given;
     * no format check happens here.
     */
    public void setIdentify_number(String identify_number) {
        this.identify_number = identify_number;
    }

    public String getAuthentication_name() {
        return authentication_name;
    }

    public void setAuthentication_name(String authentication_name) {
        this.authentication_name = authentication_name;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The deposit is kept as a String, so any sum or comparison needs parsing by the caller; this
     * class never converts it.
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getDeposit_agreement() {
        return deposit_agreement;
    }

    public void setDeposit_agreement(String deposit_agreement) {
        this.deposit_agreement = deposit_agreement;
    }

    public String getExample_image() {
        return example_image;
    }

    public void setExample_image(String example_image) {
        this.example_image = example_image;
    }

    public String getExample_desc() {
        return example_desc;
    }

    public void setExample_desc(String example_desc) {
        this.example_desc = example_desc;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
