package com.rensarix.gear;

/**
 * @Title: Constants
 * @Package com.rensarix.gear
 */
public interface Constants {

    /**
     * SharedPreferences配置文件名
     */
    String SP_NAME = "RensaRixHouse";

}
