package com.fenbenix.com.model;

import java.util.List;

/** The template categories that capi/getTeTypeList answers (also kept as JSON in the TagInfo setting). */
public class YSTagInfo {

    /**
     * Null, not an empty list, when the answer has no categoryList key.
     */
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Gson maps fields by name, so renaming key or desc breaks parsing.
     */
    public static class CategoryListBean {
        private String key;
        private String desc;

        public String getKey() {
            return key;
        }

        public String getDesc() {
            return desc;
        }
    }
}
