package com.fenbenix.com.model;

/**
 * A points-for-membership exchange rule from capi/getConvertRule: so many points for so many days.
 */
public class YSIntegralRuleBean {

    /**
     * Filled only by Gson; with no setters, keys missing from the JSON leave these at 0 or null.
     */
    private int id;
    private String title;
    private int integral;
    private int day;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public int getDay() {
        return day;
    }
}
