/*
 * Holds a two-level list: introList holds IntroListBean entries, each with a desc, a key and its
 * own templateList of TemplateListBean entries. Setters store the given List reference without
 * copying, so later changes made through that list show up in the bean.
 */
package com.fenbenix.com.model;

import java.util.List;

public class YSIndexInfo {

    /**
     * introList is null until set, so iterating over getIntroList() before then throws
     * NullPointerException.
     */
    private List<IntroListBean> introList;

    public List<IntroListBean> getIntroList() {
        return introList;
    }

    public void setIntroList(List<IntroListBean> introList) {
        this.introList = introList;
    }

    public static class IntroListBean {
        private String desc;
        private String key;
        private List<TemplateListBean> templateList;

        public String getDesc() {
            return desc;
        }

        public String getKey() {
            return key;
        }

        public List<TemplateListBean> getTemplateList() {
            return templateList;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTemplateList(List<TemplateListBean> templateList) {
            this.templateList = templateList;
        }

        /**
         * Despite the shared simple name, this TemplateListBean is a different class from
         * YSTempInfo.TemplateListBean and carries only four fields. Which one a reference means
         * depends on its import or qualifier.
         */
        public static class TemplateListBean {

            private Integer vipLevel;
            private String iconUrl;
            private String key;
            private String ulTag;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getKey() {
                return key;
            }

            public String getUlTag() {
                return ulTag;
            }

            public Integer getVipLevel() {
                return vipLevel;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setUlTag(String ulTag) {
                this.ulTag = ulTag;
            }

            public void setVipLevel(Integer vipLevel) {
                this.vipLevel = vipLevel;
            }
        }
    }
}
